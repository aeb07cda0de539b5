/*
 * Forwards clicks on the profile page back control to that activity's goBack method.
 */
package com.quarador.longhuabmt.activity.community;

import android.view.View;

class ProfileBackClickListener implements View.OnClickListener{
	final CommProfileActivity activity;
	ProfileBackClickListener(CommProfileActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.goBack();
	}
}
