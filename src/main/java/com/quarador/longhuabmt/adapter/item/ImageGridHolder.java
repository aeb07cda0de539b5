/*
 * Caches the image and label views of one grid cell for ImageGridAdapter's view recycling.
 */
package com.quarador.longhuabmt.adapter.item;

import android.widget.ImageView;
import android.widget.TextView;

class ImageGridHolder {
    ImageView image;
    TextView label;
    final ImageGridAdapter adapter;

    ImageGridHolder(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }
}
