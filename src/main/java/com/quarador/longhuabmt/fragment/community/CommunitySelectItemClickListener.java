package com.quarador.longhuabmt.fragment.community;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

/**
 * Hands the picked community name and id back as the activity result.
 */
class CommunitySelectItemClickListener implements AdapterView.OnItemClickListener {
   final CommunitySelectFragment selectFragment;

   CommunitySelectItemClickListener(CommunitySelectFragment fragment) {
      this.selectFragment = fragment;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      HashMap item = (HashMap)this.selectFragment.streetList.get(position);
      // With moduleCode "community" the choice is returned and the screen closes; other codes
      // return nothing.
      if(this.selectFragment.moduleCode.equals("community")) {
         String community = (String)item.get("community");
         String communityId = (String)item.get("communityId");
         Intent intent = new Intent();
         intent.putExtra("community", community);
         intent.putExtra("communityId", communityId);
         // -1 is the value of Activity.RESULT_OK.
         this.selectFragment.setActivityResult(-1, intent);
         this.selectFragment.finishActivity();
      } else {
         boolean isPersonal = this.selectFragment.moduleCode.equals("personal");
      }

   }
}
