/*
 * Passes the load-more container's request for another page to the news list activity's
 * loadMoreNews method; the container argument is not used.
 */
package com.quarador.longhuabmt.activity.community;

import com.base.views.ptr.loadmore.LoadMoreContainer;
import com.base.views.ptr.loadmore.LoadMoreHandler;

class NewsLoadMoreListener implements LoadMoreHandler {
	final CommNewsListActivity activity;

	NewsLoadMoreListener(CommNewsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore(LoadMoreContainer container) {
		activity.loadMoreNews();
	}
}
