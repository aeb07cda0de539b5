/*
 * Appends each next page of orders for MyOrderGoingFragment to its adapter and finishes the
 * load-more footer; an error text ends loading and is shown as a toast.
 */
package com.quarador.longhuabmt.fragment.me.myorder;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.bean.order.OrderBean;
import com.quarador.longhuabmt.biz.ResultListener;

class OrderGoingLoadCallback implements ResultListener {

    final MyOrderGoingFragment fragment;

    OrderGoingLoadCallback(MyOrderGoingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result) {
        OrderBean bean = (OrderBean) result;
        fragment.adapter.addOrders(bean.getDataArray());
        // A count of 0 marks the page empty, and more pages are offered until isDataEnd returns
        // true.
        fragment.loadMoreContainer.loadMoreFinish(bean.getDataCount() == 0, !bean.isDataEnd());
    }

    @Override
    public void onResultText(String result) {
        fragment.loadMoreContainer.loadMoreFinish(true, false);
        ToastUtils.show(fragment.getBaseActivity(), result);
    }
}
