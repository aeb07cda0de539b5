/*
 * Connects the pull-to-refresh layout to the all-orders fragment. A pull starts a page-1 reload
 * flagged as a pull refresh, and pulling is allowed only when the library's default check finds
 * that the fragment's list view can be pulled down, meaning it is not scrolled away from the top.
 */
package com.quarador.longhuabmt.fragment.me.myorder;

import android.view.View;

import com.base.views.ptr.PtrDefaultHandler;
import com.base.views.ptr.PtrFrameLayout;
import com.base.views.ptr.PtrHandler;

class OrderAllRefreshHandler implements PtrHandler
{
    final MyOrderAllFragment fragment;

    OrderAllRefreshHandler(MyOrderAllFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame)
    {
        fragment.loadOrders(true);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
    {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, fragment.listView, header);
    }
}
