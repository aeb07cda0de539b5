/*
 * Caches the views of one forum row for ForumTopicAdapter: topLayout and topText for the top form,
 * and contentLayout plus the remaining fields for the full topic, looked up once per inflated row.
 */
package com.quarador.longhuabmt.adapter.item;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarador.longhuabmt.views.CircleImageView;

class ForumTopicHolder {
    LinearLayout topLayout;
    TextView topText;
    LinearLayout contentLayout;
    CircleImageView avatar;
    TextView name;
    TextView time;
    TextView source;
    ImageView picture;
    TextView title;
    TextView followCount;
    TextView praiseCount;
    final ForumTopicAdapter adapter;

    ForumTopicHolder(ForumTopicAdapter adapter) {
        this.adapter = adapter;
    }
}
