package com.base.views.ptr;

import android.view.View;

/**
 * Decides whether a pull may start and does the reload when it does.
 */
public interface PtrHandler {

	/**
	 * @return true if a downward pull on the content may start a refresh now
	 */
	boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

	/**
	 * Starts the reload once frame begins refreshing.
	 */
	void onRefreshBegin(PtrFrameLayout frame);
}
