/*
 * Handles a tap in either popup of CompleteHomeInfoActivity and writes the choice into that
 * activity's fields. The anchor view tells the two popups apart: the street popup sets streetName
 * and loads that street's communities, while the community popup sets the community name and id.
 */
package com.quarador.longhuabmt.activity.community.homeaccount;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.HashMap;

class HomeInfoPopupItemListener implements AdapterView.OnItemClickListener {

    final CompleteHomeInfoActivity activity;

    final View anchor;

    final ArrayList items;

    final String key;

    final PopupWindow popupWindow;

    HomeInfoPopupItemListener(CompleteHomeInfoActivity activity, View anchor, ArrayList items, String key, PopupWindow popupWindow) {
        this.activity = activity;
        this.anchor = anchor;
        this.items = items;
        this.key = key;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Any anchor other than streetView is treated as the community popup.
        if (this.anchor.equals(this.activity.streetView)) {
            this.activity.streetName = ((HashMap) this.items.get(position)).get(this.key).toString();
            this.activity.streetView.setText(this.activity.streetName);
            // Choosing a street replaces the community list but leaves communityName and
            // communityId as they were, so an earlier community choice stays until another is
            // picked.
            this.activity.communityList = this.activity.areaDao.getCommunities(this.activity.streetName);
        } else {
            this.activity.communityName = ((HashMap) this.items.get(position)).get(this.key).toString();
            // The id is always read under the fixed "communityId" key, whatever key the popup
            // displays, so every community row must carry that entry.
            this.activity.communityId = ((HashMap) this.items.get(position)).get("communityId").toString();
            this.activity.communityView.setText(this.activity.communityName);
        }
        this.popupWindow.dismiss();
    }
}
