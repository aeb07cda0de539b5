/*
 * Appends the next page of community news to the list adapter and tells the load-more container
 * whether the page was empty and whether more pages remain.
 */
package com.quarador.longhuabmt.activity.community;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.bean.gbsqbean.CommNewsListBean;
import com.quarador.longhuabmt.biz.a.CommunityCallback;

class NewsListLoadMoreCallback implements CommunityCallback {
	final CommNewsListActivity activity;

	NewsListLoadMoreCallback(CommNewsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result, int resultType) {
		if (resultType == 0) {
			CommNewsListBean resultItems = (CommNewsListBean) result;
			activity.adapter.addNews(resultItems.getDataArray());
			// A zero count reports an empty result, and the second argument is the negation of
			// isDataEnd.
			activity.loadMoreContainer.loadMoreFinish(resultItems.getDataCount() == 0, !resultItems.isDataEnd());
		}
	}

	@Override
	public void onError(String msg) {
		// On failure the load is reported as empty with no further pages.
		activity.loadMoreContainer.loadMoreFinish(true, false);
		ToastUtils.show(activity.getBaseContext(), msg);
	}
}
