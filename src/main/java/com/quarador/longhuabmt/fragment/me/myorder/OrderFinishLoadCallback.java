package com.quarador.longhuabmt.fragment.me.myorder;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.bean.order.OrderBean;
import com.quarador.longhuabmt.biz.ResultListener;

/**
 * Appends one further page of finished orders; a failure closes paging.
 */
class OrderFinishLoadCallback implements ResultListener {

    final MyOrderFinishFragment fragment;

    OrderFinishLoadCallback(MyOrderFinishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result) {
        OrderBean list = (OrderBean) result;
        fragment.adapter.addOrders(list.getDataArray());
        // Paging stays open only while the bean says more data remains.
        fragment.loadMoreContainer.loadMoreFinish(list.getDataCount() == 0, !list.isDataEnd());
    }

    @Override
    public void onResultText(String result) {
        fragment.loadMoreContainer.loadMoreFinish(true, false);
        ToastUtils.show(fragment.getBaseActivity(), result);
    }
}
