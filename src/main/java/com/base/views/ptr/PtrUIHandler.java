package com.base.views.ptr;

/**
 * Follows the pull and the refresh of a PtrFrameLayout, e.g. to draw the header.
 */
public interface PtrUIHandler {

	/**
	 * Called as the pull moves the header; MaterialHeader redraws here.
	 */
	void onUIPositionChange(PtrFrameLayout frame);

	void onUIRefreshBegin(PtrFrameLayout frame);

	void onUIRefreshComplete(PtrFrameLayout frame);
}
