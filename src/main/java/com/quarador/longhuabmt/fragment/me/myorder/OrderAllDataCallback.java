/*
 * Handles the reply to a page-1 load of the all-orders tab. On success it replaces the fragment's
 * list with the returned orders, toggles the empty view, updates the load-more state and closes
 * the refresh header. On failure it closes load-more, closes the header only for a pull refresh,
 * shows the empty view when no orders are held and displays the error text.
 */
package com.quarador.longhuabmt.fragment.me.myorder;

import android.view.View;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.bean.order.OrderBean;
import com.quarador.longhuabmt.biz.ResultListener;

class OrderAllDataCallback implements ResultListener
{
    final MyOrderAllFragment fragment;
    /**
     * True when the load came from a pull refresh.
     */
    final boolean stopLoading;

    OrderAllDataCallback(MyOrderAllFragment fragment, boolean stopLoading)
    {
        this.fragment = fragment;
        this.stopLoading = stopLoading;
    }

    @Override
    public void onResult(Object result)
    {
        fragment.getProgressBar().setVisibility(View.GONE);
        OrderBean bean = (OrderBean) result;

        // Cleared before the check, so an empty reply leaves an empty list and shows the empty
        // view.
        fragment.orders.clear();

        if (bean.getDataCount() > 0 && null != bean.getDataArray())
        {
            fragment.getNoOrderView().setVisibility(View.GONE);
            fragment.orders.addAll(bean.getDataArray());
            // Inside this branch the count is above 0, so the first flag is false, and more pages
            // are offered while the data-end flag is unset.
            fragment.loadMoreContainer.loadMoreFinish(bean.getDataCount() == 0, !bean.isDataEnd());
        }
        else
        {
            fragment.getNoOrderView().setVisibility(View.VISIBLE);
            fragment.loadMoreContainer.loadMoreFinish(bean.getDataCount() == 0, false);
        }
        fragment.adapter.setOrders(fragment.orders);
        fragment.refreshLayout.refreshComplete();
    }

    @Override
    public void onResultText(String errorStr)
    {
        fragment.getProgressBar().setVisibility(View.GONE);
        fragment.loadMoreContainer.loadMoreFinish(true, false);
        if (stopLoading)
        {
            fragment.refreshLayout.refreshComplete();
        }
        if (null == fragment.orders || fragment.orders.size() <= 0)
        {
            fragment.getNoOrderView().setVisibility(View.VISIBLE);
        }
        ToastUtils.show(fragment.getBaseActivity(), errorStr);
    }
}
