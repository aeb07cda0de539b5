package com.base.views.ptr.loadmore;

/**
 * Loads the next page when the list has been scrolled to its end.
 */
public interface LoadMoreHandler {

	/**
	 * Called from onScroll at the list's end; the container stays loading until loadMoreFinish.
	 */
	void onLoadMore(LoadMoreContainer container);
}
