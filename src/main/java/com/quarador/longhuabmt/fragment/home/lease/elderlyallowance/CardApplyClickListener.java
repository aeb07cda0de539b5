/*
 * Handles the blue card row on the card choice page. It opens ElderlyAllApplicantChooseFragment
 * with cardType "apply" and sets the host activity's step to 1.
 */
package com.quarador.longhuabmt.fragment.home.lease.elderlyallowance;

import android.os.Bundle;
import android.view.View;

import com.quarador.longhuabmt.activity.homeservice.elderlyallowance.ElderlyAllowanceActivity;

/**
 * 申请按钮监听器
 */
class CardApplyClickListener implements View.OnClickListener {
    final ElderlyAllCardChooseFragment fragment;

    CardApplyClickListener(ElderlyAllCardChooseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // This value is the only difference between this listener and the change and stop
        // listeners.
        bundle.putString("cardType", "apply");
        ElderlyAllApplicantChooseFragment applicantChooseFragment = new ElderlyAllApplicantChooseFragment();
        applicantChooseFragment.setArguments(bundle);
        // The second string is the card choice page's class name in this package, while the first
        // uses the elderlyrespect package.
        this.fragment.addFragment(applicantChooseFragment, "com.quarador.longhuabmt.fragment.home.lease.elderlyrespect.ElderlyAllApplicantChooseFragment",
                "com.quarador.longhuabmt.fragment.home.lease.elderlyallowance.ElderlyAllCardChooseFragment");
        ((ElderlyAllowanceActivity) this.fragment.getActivity()).setStep(1);
    }
}
