/*
 * Handles the agent-apply button. It opens ElderlyAllInfoFragment with isMyself false and moves
 * the host activity to step 1.
 */
package com.quarador.longhuabmt.fragment.home.lease.elderlyallowance;

import android.os.Bundle;
import android.view.View;

import com.quarador.longhuabmt.activity.homeservice.elderlyallowance.ElderlyAllowanceActivity;

/**
 * 代申请按钮监听器
 */
class AgentApplyClickListener implements View.OnClickListener {
    final ElderlyAllApplicantChooseFragment fragment;

    AgentApplyClickListener(ElderlyAllApplicantChooseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // ElderlyAllInfoFragment reads this flag in readArguments. Bundle.getBoolean would also
        // give false if the key were absent.
        bundle.putBoolean("isMyself", false);
        ElderlyAllInfoFragment infoFragment = new ElderlyAllInfoFragment();
        infoFragment.setArguments(bundle);
        // These are the same elderlyrespect-package strings SelfApplyClickListener uses. The first
        // one is also the tag ElderlyAllInfoFragment gives its HTTP task.
        this.fragment.addFragment(infoFragment, "com.quarador.longhuabmt.fragment.home.lease.elderlyrespect.ElderlyAllInfoFragment",
                "com.quarador.longhuabmt.fragment.home.lease.elderlyrespect.ElderlyAllApplicantChooseFragment");
        ((ElderlyAllowanceActivity) this.fragment.getActivity()).setStep(1);
    }
}
