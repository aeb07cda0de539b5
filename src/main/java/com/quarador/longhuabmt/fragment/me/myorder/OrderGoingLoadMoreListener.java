/*
 * Forwards each end-of-list load request from the load-more container to
 * MyOrderGoingFragment.loadNextPage; the container argument is not used.
 */
package com.quarador.longhuabmt.fragment.me.myorder;

import com.base.views.ptr.loadmore.LoadMoreContainer;
import com.base.views.ptr.loadmore.LoadMoreHandler;

class OrderGoingLoadMoreListener implements LoadMoreHandler {

    final MyOrderGoingFragment fragment;

    OrderGoingLoadMoreListener(MyOrderGoingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        fragment.loadNextPage();
    }
}
