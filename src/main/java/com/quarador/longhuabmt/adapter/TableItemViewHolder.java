/*
 * Caches the views of one custom-table row, covering its header, select and common layouts,
 * together with the two text watchers tied to that row.
 */
package com.quarador.longhuabmt.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class TableItemViewHolder {
    /**
     * Kept on the holder so the watcher instances belonging to the row can be reached from it when
     * the row is rebound.
     */
    ContentEditWatcher contentWatcher;
    ContentTextWatcher textWatcher;

    View bottomMargin;
    LinearLayout headLayout;
    TextView headText;
    TextView notNullMark;
    EditText contentEdit;
    TextView prefixText;
    LinearLayout itemLayout;
    LinearLayout selectLayout;
    TextView selectText;
    EditText selectEdit;
    LinearLayout commonLayout;
    TextView titleText;
    TextView suffixText;
    ImageView selectImage;
    ImageView selectIcon;
}
