/*
 * Handles the self-apply button. It opens ElderlyAllInfoFragment with isMyself true and moves the
 * host activity to step 1.
 */
package com.quarador.longhuabmt.fragment.home.lease.elderlyallowance;

import android.os.Bundle;
import android.view.View;

import com.quarador.longhuabmt.activity.homeservice.elderlyallowance.ElderlyAllowanceActivity;

/**
 * 本人申请按钮监听器
 */
class SelfApplyClickListener implements View.OnClickListener {
    final ElderlyAllApplicantChooseFragment fragment;

    SelfApplyClickListener(ElderlyAllApplicantChooseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // This is the only difference from AgentApplyClickListener, which passes false.
        bundle.putBoolean("isMyself", true);
        ElderlyAllInfoFragment infoFragment = new ElderlyAllInfoFragment();
        infoFragment.setArguments(bundle);
        // The new page's onResume later sets step 2, replacing the 1 set just after this push.
        this.fragment.addFragment(infoFragment, "com.quarador.longhuabmt.fragment.home.lease.elderlyrespect.ElderlyAllInfoFragment",
                "com.quarador.longhuabmt.fragment.home.lease.elderlyrespect.ElderlyAllApplicantChooseFragment");
        ((ElderlyAllowanceActivity) this.fragment.getActivity()).setStep(1);
    }
}
