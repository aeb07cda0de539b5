/*
 * Connects the pull-to-refresh layout to DisturbActivity: starting a refresh reloads the list with
 * isRefresh true, and a pull is allowed only when PtrDefaultHandler reports that the list view can
 * be pulled down.
 */
package com.quarador.longhuabmt.activity.homeservice.disturb;

import android.view.View;

import com.base.views.ptr.PtrDefaultHandler;
import com.base.views.ptr.PtrFrameLayout;
import com.base.views.ptr.PtrHandler;

class DisturbPtrHandler implements PtrHandler {
    final DisturbActivity activity;

    DisturbPtrHandler(DisturbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.loadData(true);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.listView, header);
    }
}
