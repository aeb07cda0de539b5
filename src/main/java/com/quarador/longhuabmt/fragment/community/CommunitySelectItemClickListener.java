/*
 * Handles a tap on a community row. When moduleCode is "community", it returns the row's name and
 * id to the calling activity with RESULT_OK and finishes it; with any other moduleCode the screen
 * stays open and no result is set.
 */
package com.quarador.longhuabmt.fragment.community;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class CommunitySelectItemClickListener implements AdapterView.OnItemClickListener {
   final CommunitySelectFragment selectFragment;

   CommunitySelectItemClickListener(CommunitySelectFragment fragment) {
      this.selectFragment = fragment;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // position indexes communityList directly, which lines up with the rows because the adapter
      // was built on this same list.
      HashMap<String, String> item = this.selectFragment.communityList.get(position);
      if(this.selectFragment.moduleCode.equals("community")) {
         String community = item.get("community");
         String communityId = item.get("communityId");
         Intent intent = new Intent();
         intent.putExtra("community", community);
         intent.putExtra("communityId", communityId);
         this.selectFragment.setActivityResult(Activity.RESULT_OK, intent);
         this.selectFragment.finishActivity();
      } else {
         boolean isPersonal = this.selectFragment.moduleCode.equals("personal");
      }

   }
}
