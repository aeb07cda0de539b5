/*
 * Receives the outcome of OrderAdapter.completeOrder. Both methods hide the progress bar that
 * completeOrder showed; onResult confirms with a toast and sends a broadcast with the
 * com.quarador.ACTION_ORDER_UPDATE action, while onResultText shows the message it is given.
 */
package com.quarador.longhuabmt.adapter;

import android.content.Intent;
import android.view.View;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.biz.ResultListener;

class OrderCompleteCallback implements ResultListener {
    final OrderAdapter adapter;

    OrderCompleteCallback(OrderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResult(Object result) {
        adapter.fragment.getProgressBar().setVisibility(View.GONE);
        ToastUtils.show(adapter.fragment.getBaseActivity(), "自助完成成功。");
        //发送广播通知订单页面刷新状态
        Intent intent = new Intent();
        intent.setAction("com.quarador.ACTION_ORDER_UPDATE");
        adapter.fragment.getActivity().sendBroadcast(intent);
    }

    @Override
    public void onResultText(String message) {
        adapter.fragment.getProgressBar().setVisibility(View.GONE);
        ToastUtils.show(adapter.fragment.getBaseActivity(), message);
    }
}
