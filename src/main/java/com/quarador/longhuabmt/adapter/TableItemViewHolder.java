package com.quarador.longhuabmt.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches one table row's views plus its helper and text watcher, so a recycled row can drop its
 * old watcher.
 */
class TableItemViewHolder {
    TableItemHelper typeHelper;
    ContentTextWatcher textWatcher;

    View rootView;
    LinearLayout leftLayout;
    TextView leftLabel;
    TextView hintLabel;
    EditText hintInput;
    TextView unitLabel;
    LinearLayout middleLayout;
    LinearLayout inputLayout;
    TextView valueText;
    EditText valueInput;
    LinearLayout rightLayout;
    TextView rightLabel;
    TextView subLabel;
    ImageView rightIcon;
    ImageView leftIcon;
}
