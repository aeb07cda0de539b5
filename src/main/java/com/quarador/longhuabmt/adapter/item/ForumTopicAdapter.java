/*
 * List adapter for forum topics that renders each row in one of two forms, chosen by the topic's
 * status. Status 0 shows the full topic: avatar, author, time, board, optional thumbnail, title,
 * and reply and like counts. Status 1 shows only the title in the top layout. Rows are recycled
 * through a holder stored in the view's tag, and each branch sets the visibility of both layouts
 * so a reused row never shows the other form. setTopics swaps the backing list and refreshes the
 * view.
 */
package com.quarador.longhuabmt.adapter.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.http.HttpRequester;
import com.quarador.longhuabmt.application.BMTApplication;
import com.quarador.longhuabmt.bean.gbsqbean.ForumTopicBean;
import com.quarador.longhuabmt.utils.DateUtil;
import com.quarador.longhuabmt.views.CircleImageView;
import com.lonsdsdise.longhuabmt.R;

import java.util.List;

public class ForumTopicAdapter extends BaseAdapter {

    private Context context;
    private List<ForumTopicBean> topics;
    private HttpRequester http;

    public ForumTopicAdapter(Context context, HttpRequester http,
                             List<ForumTopicBean> topics) {
        this.context = context;
        this.http = http;
        this.topics = topics;
    }

    /**
     * Loads through the application singleton's shared displayImage.
     */
    private void loadImage(ImageView imageView, String url, int defaultImageId) {
        BMTApplication.getInstance().displayImage(
                url, imageView);
    }

    public ForumTopicBean getTopic(int position) {
        return topics == null ? null : topics.get(position);
    }

    /**
     * A null argument is ignored. Otherwise the list is kept by reference and the view refreshes.
     */
    public void setTopics(List<ForumTopicBean> topics) {
        if (topics != null) {
            this.topics = topics;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return topics == null ? 0 : topics.size();
    }

    @Override
    public Object getItem(int position) {
        return getTopic(position);
    }

    @Override
    public long getItemId(int position) {
        // Position serves as the id, so ids change whenever setTopics replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ForumTopicHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the root layout parameters from the row layout are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_posts, null);
            holder = new ForumTopicHolder(this);
            holder.topLayout = (LinearLayout) convertView
                    .findViewById(R.id.ll_posts_top);
            holder.topText = (TextView) convertView
                    .findViewById(R.id.tv_interaction_top_text);
            holder.contentLayout = (LinearLayout) convertView
                    .findViewById(R.id.ll_item_news);

            holder.avatar = (CircleImageView) convertView
                    .findViewById(R.id.iv_posts_avatar);
            holder.name = (TextView) convertView
                    .findViewById(R.id.tv_item_posts_name);
            holder.time = (TextView) convertView
                    .findViewById(R.id.tv_item_posts_time);
            holder.source = (TextView) convertView
                    .findViewById(R.id.tv_item_posts_from);
            holder.picture = (ImageView) convertView
                    .findViewById(R.id.iv_item_posts_picture);
            holder.title = (TextView) convertView
                    .findViewById(R.id.tv_item_posts_title);
            holder.followCount = (TextView) convertView
                    .findViewById(R.id.tv_item_posts_follow);
            holder.praiseCount = (TextView) convertView
                    .findViewById(R.id.tv_item_posts_praise);

            convertView.setTag(holder);
        } else {
            holder = (ForumTopicHolder) convertView.getTag();
        }

        // Only positions below getCount arrive here, so a null list never reaches this line.
        ForumTopicBean topic = getTopic(position);

        // Any status other than these two falls to default, which touches no view, so a recycled
        // row keeps whatever the previous row left in it.
        final int TOP = 1;
        final int TOPIC = 0;

        switch (topic.getStatus()) {
            case TOPIC:
                holder.topLayout.setVisibility(View.GONE);
                holder.contentLayout.setVisibility(View.VISIBLE);

                // A missing avatar URL falls back to the bundled default drawable. This also
                // replaces any avatar left behind by a recycled row.
                if (!TextUtils.isEmpty(topic.getAuthorAvatarUrl())) {
                    loadImage(holder.avatar, topic.getAuthorAvatarUrl(),
                            R.drawable.ic_default_avatar);
                } else {
                    holder.avatar
                            .setImageResource(R.drawable.ic_default_avatar);
                }
                holder.name.setText(topic.getAuthorNickName());
                holder.time.setText(DateUtil.formatPublishTime(topic.getDate()));
                holder.source.setText(topic.getFromBoard());

                // Thumbnail visibility is set in both branches so a recycled row does not keep a
                // stale picture.
                if (!TextUtils.isEmpty(topic.getThumbUrl())) {
                    holder.picture.setVisibility(View.VISIBLE);
                    loadImage(holder.picture, topic.getThumbUrl(),
                            R.drawable.ic_default_avatar);
                } else {
                    holder.picture.setVisibility(View.GONE);
                }

                holder.title.setText(topic.getTitle());
                // Concatenating with an empty string makes the count text, so setText does not
                // treat the number as a resource id.
                holder.followCount.setText("" + topic.getReplies());
                holder.praiseCount.setText("" + topic.getLikes());
                break;

            case TOP:
                holder.topLayout.setVisibility(View.VISIBLE);
                holder.contentLayout.setVisibility(View.GONE);
                // The top form reuses the topic title as its only text and leaves the full-topic
                // views hidden.
                holder.topText.setText(topic.getTitle());
                break;

            default:
                break;
        }

        return convertView;
    }

}
