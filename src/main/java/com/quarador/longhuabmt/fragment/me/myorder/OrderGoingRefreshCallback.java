/*
 * Applies a first-page order response to MyOrderGoingFragment by clearing and refilling the
 * fragment's orders list, where the load callback appends instead. On success it always ends the
 * refresh spinner; on an error text it ends the spinner only when stopLoading is set.
 */
package com.quarador.longhuabmt.fragment.me.myorder;

import android.view.View;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.bean.order.OrderBean;
import com.quarador.longhuabmt.biz.ResultListener;

class OrderGoingRefreshCallback implements ResultListener {

    final MyOrderGoingFragment fragment;
    /**
     * 若是刷新页面则关闭刷新的转轮
     * 若不是刷新页面不做任何操作
     **/
    final boolean stopLoading;

    OrderGoingRefreshCallback(MyOrderGoingFragment fragment, boolean stopLoading) {
        this.fragment = fragment;
        this.stopLoading = stopLoading;
    }

    @Override
    public void onResult(Object result) {
        fragment.getProgressBar().setVisibility(View.GONE);
        OrderBean bean = (OrderBean) result;
        fragment.orders.clear();
        // A non-positive count or a null array counts as empty; with a count of 0 the footer gets
        // (true, false), so no further page is offered.
        if (bean.getDataCount() <= 0 || bean.getDataArray() == null) {
            fragment.getNoOrderView().setVisibility(View.VISIBLE);
            fragment.loadMoreContainer.loadMoreFinish(bean.getDataCount() == 0, false);
        } else {
            fragment.getNoOrderView().setVisibility(View.GONE);
            fragment.orders.addAll(bean.getDataArray());
            fragment.loadMoreContainer.loadMoreFinish(bean.getDataCount() == 0, !bean.isDataEnd());
        }
        fragment.adapter.setOrders(fragment.orders);
        fragment.refreshLayout.refreshComplete();
    }

    @Override
    public void onResultText(String result) {
        fragment.getProgressBar().setVisibility(View.GONE);
        fragment.loadMoreContainer.loadMoreFinish(true, false);
        if (stopLoading) {
            fragment.refreshLayout.refreshComplete();
        }
        // A failed reload keeps the rows already listed, and the no-order view appears only when
        // there are none.
        if (fragment.orders == null || fragment.orders.size() <= 0) {
            fragment.getNoOrderView().setVisibility(View.VISIBLE);
        }
        ToastUtils.show(fragment.getBaseActivity(), result);
    }
}
