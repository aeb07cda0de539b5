/*
 * Opens one of two elderly-service screens once a result arrives, choosing the screen by the
 * request code fixed at construction and starting it from the adapter's context. The result data
 * is not read, and text results do nothing.
 */
package com.quarador.longhuabmt.adapter;

import android.content.Intent;

import com.quarador.longhuabmt.activity.homeservice.elderlyallowance.ElderlyAllowanceActivity;
import com.quarador.longhuabmt.activity.homeservice.elderlyrespect.ElderlyRespectActivity;
import com.quarador.longhuabmt.biz.ResultListener;

class ElderlyServiceCallback implements ResultListener {
    final int requestCode;
    final ModuleListAdapter adapter;

    ElderlyServiceCallback(ModuleListAdapter adapter, int requestCode) {
        this.adapter = adapter;
        this.requestCode = requestCode;
    }

    @Override
    public void onResult(Object data) {
        Intent openIntent;
        // Only 10001 opens the respect screen. Every other code, including the 10002 used by
        // HomeMenuClickListener, opens the allowance screen.
        if (requestCode == 10001) {
            openIntent = new Intent(adapter.context, ElderlyRespectActivity.class);
        } else {
            openIntent = new Intent(adapter.context, ElderlyAllowanceActivity.class);
        }
        adapter.context.startActivity(openIntent);
    }

    @Override
    public void onResultText(String data) {
    }

}
