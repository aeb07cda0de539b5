/*
 * Caches the icon, label and click container of one home grid cell so HomeModuleAdapter looks them
 * up only once per inflated view.
 */
package com.quarador.longhuabmt.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class HomeModuleViewHolder {
    final HomeModuleAdapter adapter;
    ImageView icon;
    TextView label;
    LinearLayout container;

    HomeModuleViewHolder(HomeModuleAdapter adapter) {
        this.adapter = adapter;
    }
}
