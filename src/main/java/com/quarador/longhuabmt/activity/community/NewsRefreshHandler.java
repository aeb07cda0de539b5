/*
 * Pull-to-refresh handler for the news list: a pull is allowed only when the activity's list view
 * is at its top, and a started refresh reloads news with the refreshing flag set.
 */
package com.quarador.longhuabmt.activity.community;

import android.view.View;

import com.base.views.ptr.PtrDefaultHandler;
import com.base.views.ptr.PtrFrameLayout;
import com.base.views.ptr.PtrHandler;

class NewsRefreshHandler implements PtrHandler {
	final CommNewsListActivity activity;

	NewsRefreshHandler(CommNewsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		// The activity's own listView is tested, not the content view passed in.
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.listView, header);
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		activity.loadNews(true);
	}
}
