/*
 * Connects the load-more container to the all-orders fragment: each time the container asks for
 * more, the fragment requests its next page.
 */
package com.quarador.longhuabmt.fragment.me.myorder;

import com.base.views.ptr.loadmore.LoadMoreContainer;
import com.base.views.ptr.loadmore.LoadMoreHandler;

class OrderAllLoadMoreHandler implements LoadMoreHandler
{
    final MyOrderAllFragment fragment;

    OrderAllLoadMoreHandler(MyOrderAllFragment fragment)
    {
        this.fragment = fragment;

    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer)
    {
        fragment.loadNextPage();
    }
}
