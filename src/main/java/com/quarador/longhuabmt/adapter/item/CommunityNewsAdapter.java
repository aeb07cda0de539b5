/*
 * List adapter that shows community news rows, each with an optional picture, a title, a formatted
 * date and a comment count. Recycled rows are reused through a holder kept in the view's tag.
 * setNews replaces the backing list and addNews appends to it, and both refresh the list. getCount
 * treats a null list as empty, so getView is never asked for a row then.
 */
package com.quarador.longhuabmt.adapter.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarador.longhuabmt.application.BMTApplication;
import com.quarador.longhuabmt.bean.gbsqbean.CommNewsBean;
import com.quarador.longhuabmt.utils.DateUtil;
import com.lonsdsdise.longhuabmt.R;

import java.util.List;

public class CommunityNewsAdapter extends BaseAdapter {

    private Context context;
    private List<CommNewsBean> newsList;

    public CommunityNewsAdapter(Context context, List<CommNewsBean> newsList) {
        this.context = context;
        this.newsList = newsList;
    }

    /**
     * Delegates to the application singleton's displayImage, so loading and caching behaviour is
     * configured there rather than here.
     */
    private void loadImage(ImageView imageView, String url) {
        BMTApplication.getInstance().displayImage(url, imageView);
    }

    public CommNewsBean getNews(int position) {
        return newsList == null ? null : newsList.get(position);
    }

    /**
     * A null argument is ignored and the old list stays. A non-null list is kept by reference, so
     * later changes the caller makes to it show up here after the next refresh.
     */
    public void setNews(List<CommNewsBean> newsList) {
        if (newsList != null) {
            this.newsList = newsList;
            this.notifyDataSetChanged();
        }
    }

    /**
     * Appends into the current list in place, so that list must already be non-null and support
     * addAll; a fixed-size list would reject it.
     */
    public void addNews(List<CommNewsBean> newsList) {
        if (newsList != null) {
            this.newsList.addAll(newsList);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return newsList == null ? 0 : newsList.size();
    }

    @Override
    public Object getItem(int position) {
        return getNews(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids change when setNews swaps in a different list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommunityNewsHolder holder;
        if (convertView == null) {
            holder = new CommunityNewsHolder(this);
            // Inflated with a null parent, so the root layout parameters from the row layout are
            // not applied.
            convertView = LayoutInflater.from(this.context).inflate(
                    R.layout.item_community_list, null);
            holder.commentCount = (TextView) convertView
                    .findViewById(R.id.tv_item_community_comment_count);
            holder.date = (TextView) convertView
                    .findViewById(R.id.tv_item_community_date);
            holder.title = (TextView) convertView
                    .findViewById(R.id.tv_item_community_title);
            holder.picture = (ImageView) convertView
                    .findViewById(R.id.iv_item_community_picture);
            convertView.setTag(holder);
        } else {
            holder = (CommunityNewsHolder) convertView.getTag();
        }

        CommNewsBean news = getNews(position);
        // A null or empty URL hides the picture. Visibility is set in both branches because a
        // recycled row may still hold the previous row's setting.
        if (TextUtils.isEmpty(news.getPicUrl())) {
            holder.picture.setVisibility(View.GONE);
        } else {
            holder.picture.setVisibility(View.VISIBLE);
            loadImage(holder.picture, news.getPicUrl());
        }
        holder.title.setText(news.getTitle());
        holder.date.setText(DateUtil.formatDate(news.getDate()));
        // Converted to text first, since setText given a plain int would look it up as a string
        // resource id.
        holder.commentCount.setText(String.valueOf(news.getCommentCount()));

        return convertView;
    }

}
