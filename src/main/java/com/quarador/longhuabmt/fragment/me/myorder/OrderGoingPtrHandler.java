/*
 * Drives pull-to-refresh for MyOrderGoingFragment: starting a refresh calls loadOrders(true), and
 * a pull may start only when the list can be pulled down.
 */
package com.quarador.longhuabmt.fragment.me.myorder;

import android.view.View;

import com.base.views.ptr.PtrDefaultHandler;
import com.base.views.ptr.PtrFrameLayout;
import com.base.views.ptr.PtrHandler;

class OrderGoingPtrHandler implements PtrHandler {

    final MyOrderGoingFragment fragment;

    OrderGoingPtrHandler(MyOrderGoingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.loadOrders(true);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Tests the fragment's listView rather than the content view passed in.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, fragment.listView, header);
    }
}
