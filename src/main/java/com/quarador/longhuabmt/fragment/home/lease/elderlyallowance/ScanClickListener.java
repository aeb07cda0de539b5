package com.quarador.longhuabmt.fragment.home.lease.elderlyallowance;

import android.content.Intent;
import android.view.View;

import com.quarador.longhuabmt.zxing.CaptureActivity;

class ScanClickListener implements View.OnClickListener {
    final ElderlyAllInfoFragment fragment;
    ScanClickListener(ElderlyAllInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Starts the scanner screen; ElderlyAllowanceActivity's onActivityResult reads every
        // result that is not a picture as this house scan and fills the current address.
        Intent scanIntent = new Intent();
        scanIntent.setClass(this.fragment.getActivity(), CaptureActivity.class);
        this.fragment.launchForResult(scanIntent, 4353);
    }
}
