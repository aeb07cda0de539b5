/*
 * Right title-bar button on the community tab; it asks the community fragment to pick an area, at
 * most once until the flag is cleared.
 */
package com.quarador.longhuabmt.activity;

import android.view.View;

import com.quarador.longhuabmt.fragment.CommunityFragment;

class CommunityClickListener implements View.OnClickListener {

    final MainActivity activity;

    CommunityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The flag stays true after the first tap and is reset only in MainActivity.onResume, so
        // repeated taps before then do nothing.
        if(!activity.communityLoading){
            activity.communityLoading = true;
            ((CommunityFragment) activity.fragments.get(2)).selectArea();
        }
    }

}
