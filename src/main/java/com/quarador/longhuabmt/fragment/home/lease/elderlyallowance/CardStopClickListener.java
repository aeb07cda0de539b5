/*
 * Handles the gray card row on the card choice page. It pushes ElderlyAllApplicantChooseFragment
 * with cardType "stop" and sets the host activity's step to 1.
 */
package com.quarador.longhuabmt.fragment.home.lease.elderlyallowance;

import android.os.Bundle;
import android.view.View;

import com.quarador.longhuabmt.activity.homeservice.elderlyallowance.ElderlyAllowanceActivity;

/**
 * 停卡按钮监听器
 */
class CardStopClickListener implements View.OnClickListener {
    final ElderlyAllCardChooseFragment fragment;

    CardStopClickListener(ElderlyAllCardChooseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // This is the only value that differs from the apply and change listeners.
        bundle.putString("cardType", "stop");
        ElderlyAllApplicantChooseFragment applicantChooseFragment = new ElderlyAllApplicantChooseFragment();
        applicantChooseFragment.setArguments(bundle);
        // The pushed page again sets step 1 in its onResume, so the step matches whenever that
        // page is shown.
        this.fragment.addFragment(applicantChooseFragment, "com.quarador.longhuabmt.fragment.home.lease.elderlyrespect.ElderlyAllApplicantChooseFragment",
                "com.quarador.longhuabmt.fragment.home.lease.elderlyallowance.ElderlyAllCardChooseFragment");
        ((ElderlyAllowanceActivity) this.fragment.getActivity()).setStep(1);
    }
}
