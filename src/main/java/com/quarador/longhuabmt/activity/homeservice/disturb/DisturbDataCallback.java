/*
 * Applies a house-list response to DisturbActivity: it hides the loading view, stores the list on
 * the activity, toggles the empty view and passes the list to the adapter. When the load came from
 * pull-to-refresh, it also ends the refresh.
 */
package com.quarador.longhuabmt.activity.homeservice.disturb;

import android.view.View;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.bean.disturb.AvoidDisturbItemBean;
import com.quarador.longhuabmt.biz.disturb.DisturbCallback;

class DisturbDataCallback implements DisturbCallback {
    final DisturbActivity activity;
    final boolean refresh;

    DisturbDataCallback(DisturbActivity activity, boolean isRefresh) {
        this.activity = activity;
        refresh = isRefresh;
    }

    @Override
    public void onResult(Object obj) {
        activity.getLoadingView().setVisibility(View.GONE);
        // The response is cast without a check, so DisturbBiz must deliver an AvoidDisturbItemBean
        // to this callback.
        AvoidDisturbItemBean bean = (AvoidDisturbItemBean) obj;
        activity.avoidDisturbItems = bean.getDataArray();
        // On an empty or null list the adapter drops its old rows.
        if (activity.avoidDisturbItems == null || activity.avoidDisturbItems.size() == 0) {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.adapter.setItems(activity.avoidDisturbItems);
        } else {
            activity.emptyView.setVisibility(View.GONE);
            activity.adapter.setItems(activity.avoidDisturbItems);
        }
        // Only a refresh started by DisturbPtrHandler has a running header to end.
        if (refresh)
            activity.ptrLayout.refreshComplete();
    }

    @Override
    public void onError(String message) {
        activity.getLoadingView().setVisibility(View.GONE);
        // On error the list and adapter keep their old rows; only the loading state is cleared and
        // the message shown.
        if (refresh)
            activity.ptrLayout.refreshComplete();
        ToastUtils.show(activity.getApplicationContext(), message);
    }
}
