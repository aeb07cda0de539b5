/*
 * Handles the first load or a pulled refresh of the community news list. It replaces the
 * activity's shared newsList, shows the empty view when nothing came back, and updates the
 * load-more container. The refreshing flag records whether a pull gesture started the load, and
 * only then is the refresh header completed.
 */
package com.quarador.longhuabmt.activity.community;

import android.view.View;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.bean.gbsqbean.CommNewsListBean;
import com.quarador.longhuabmt.biz.a.CommunityCallback;

class NewsListRefreshCallback implements CommunityCallback {
	final CommNewsListActivity activity;
	final boolean refreshing;

	NewsListRefreshCallback(CommNewsListActivity activity, boolean refreshing) {
		this.activity = activity;
		this.refreshing = refreshing;
	}

	@Override
	public void onSuccess(Object result, int resultType) {
		// The loading view is hidden on every outcome.
		activity.getLoadingView().setVisibility(View.GONE);
		if (resultType == 0) {
			CommNewsListBean resultItems = (CommNewsListBean) result;
			// Clearing before filling makes a refresh replace the old rows instead of appending to
			// them.
			activity.newsList.clear();
			// A positive count that arrives with a null array still takes the empty branch.
			if (resultItems.getDataCount() > 0 && resultItems.getDataArray() != null) {
				activity.newsList.addAll(resultItems.getDataArray());
				activity.loadMoreContainer.loadMoreFinish(resultItems.getDataCount() == 0, !resultItems.isDataEnd());
			} else {
				activity.getEmptyView().setVisibility(View.VISIBLE);
				// The further-pages flag is passed as false here, because an empty result has
				// nothing to page past.
				activity.loadMoreContainer.loadMoreFinish(resultItems.getDataCount() == 0, false);
			}
			activity.adapter.setNews(activity.newsList);
		}
		if (refreshing) {
			activity.refreshLayout.refreshComplete();
		}
	}

	@Override
	public void onError(String msg) {
		activity.getLoadingView().setVisibility(View.GONE);
		activity.loadMoreContainer.loadMoreFinish(true, false);
		if (refreshing) {
			activity.refreshLayout.refreshComplete();
		}
		// The empty view appears only when no earlier rows exist, so a failed refresh keeps the
		// old list on screen.
		if (activity.newsList == null || activity.newsList.size() <= 0) {
			activity.getEmptyView().setVisibility(View.VISIBLE);
		}
		ToastUtils.show(activity.getBaseContext(), msg);
	}
}
