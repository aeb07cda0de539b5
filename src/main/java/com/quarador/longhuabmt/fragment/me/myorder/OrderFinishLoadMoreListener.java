/*
 * Forwards each end-of-list load request from the load-more container to
 * MyOrderFinishFragment.loadNextPage; the container argument is not used.
 */
package com.quarador.longhuabmt.fragment.me.myorder;

import com.base.views.ptr.loadmore.LoadMoreContainer;
import com.base.views.ptr.loadmore.LoadMoreHandler;

class OrderFinishLoadMoreListener implements LoadMoreHandler {

    final MyOrderFinishFragment fragment;

    OrderFinishLoadMoreListener(MyOrderFinishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        fragment.loadNextPage();
    }
}
