/*
 * Handles the "apply for someone else" button of the applicant chooser. It opens the info form
 * with isMyself set to false and the card type the chooser received, then marks step 1 on the host
 * activity. The host must be ElderlyRespectActivity, or the cast throws ClassCastException.
 */
package com.quarador.longhuabmt.fragment.home.lease.elderlyrespect;

import android.os.Bundle;
import android.view.View;

import com.quarador.longhuabmt.activity.homeservice.elderlyrespect.ElderlyRespectActivity;

class AgentApplyClickListener implements View.OnClickListener {
    final ElderlyResApplicantChooseFragment fragment;

    AgentApplyClickListener(ElderlyResApplicantChooseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Bundle agentBundle = new Bundle();
        agentBundle.putBoolean("isMyself", false);
        agentBundle.putString("cardType", fragment.cardType);

        // go to page of filling content
        ElderlyResInfoFragment infoFragment = new ElderlyResInfoFragment();
        infoFragment.setArguments(agentBundle);
        fragment.addFragment(infoFragment, "com.quarador.longhuabmt.fragment.home.lease.elderlyrespect.ElderlyResInfoFragment", "com.quarador.longhuabmt.fragment.home.lease.elderlyrespect.ElderlyResApplicantChooseFragment");

        ((ElderlyRespectActivity) (fragment.getActivity())).setStep(1);
    }
}
