/*
 * Handles a tap on a row in a SendPostsActivity popup list. It copies the value stored under key
 * in the tapped row's map into the activity's boardName view, then closes the popup.
 */
package com.quarador.longhuabmt.activity.community;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.HashMap;

class PopupItemSelectListener implements AdapterView.OnItemClickListener {

    final SendPostsActivity activity;

    final ArrayList items;

    final String key;

    final PopupWindow popupWindow;

    PopupItemSelectListener(SendPostsActivity activity, ArrayList items, String key, PopupWindow popupWindow) {
        this.activity = activity;
        this.items = items;
        this.key = key;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes items directly, so items must be the same list, in the same order,
        // that the popup's adapter shows.
        this.activity.boardName.setText((CharSequence) ((HashMap) this.items.get(position)).get(this.key));
        this.popupWindow.dismiss();
    }
}
