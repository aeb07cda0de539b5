/*
 * Caches the four views of a community news row so CommunityNewsAdapter finds them once per
 * inflated row and reuses them through the view tag.
 */
package com.quarador.longhuabmt.adapter.item;

import android.widget.ImageView;
import android.widget.TextView;

class CommunityNewsHolder {
    TextView title;
    ImageView picture;
    TextView date;
    TextView commentCount;
    final CommunityNewsAdapter adapter;

    CommunityNewsHolder(CommunityNewsAdapter adapter) {
        this.adapter = adapter;
    }
}
