/*
 * View holder for one home tile's icon, title and container, tied to the ModuleListAdapter that
 * creates it.
 */
package com.quarador.longhuabmt.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class HomeItemHolder {
    ImageView icon;
    TextView title;
    LinearLayout container;
    final ModuleListAdapter adapter;

    HomeItemHolder(ModuleListAdapter adapter) {
        this.adapter = adapter;
    }
}
