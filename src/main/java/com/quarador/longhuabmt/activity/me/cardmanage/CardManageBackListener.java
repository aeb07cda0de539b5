/*
 * Title-bar back listener for CardManageActivity that calls its goBack on each click.
 */
package com.quarador.longhuabmt.activity.me.cardmanage;

import android.view.View;

class CardManageBackListener implements View.OnClickListener{

	final CardManageActivity activity;
	CardManageBackListener(CardManageActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.goBack();
	}

}
