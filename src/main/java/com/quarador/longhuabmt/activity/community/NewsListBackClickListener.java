/*
 * Routes clicks on the news list's back control to the list activity's goBack method.
 */
package com.quarador.longhuabmt.activity.community;

import android.view.View;

class NewsListBackClickListener implements View.OnClickListener {
	final CommNewsListActivity activity;

	NewsListBackClickListener(CommNewsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goBack();
	}
}
