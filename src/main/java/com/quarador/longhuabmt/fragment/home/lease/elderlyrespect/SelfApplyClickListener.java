/*
 * Handles the "apply in person" button, which the chooser hides when the user is not eligible. It
 * opens the info form with isMyself set to true and the chooser's card type, then marks step 1 on
 * the host. The host must be ElderlyRespectActivity, or the cast throws ClassCastException.
 */
package com.quarador.longhuabmt.fragment.home.lease.elderlyrespect;

import android.os.Bundle;
import android.view.View;

import com.quarador.longhuabmt.activity.homeservice.elderlyrespect.ElderlyRespectActivity;

class SelfApplyClickListener implements View.OnClickListener {
    final ElderlyResApplicantChooseFragment fragment;

    SelfApplyClickListener(ElderlyResApplicantChooseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Bundle selfBundle = new Bundle();
        selfBundle.putBoolean("isMyself", true);
        selfBundle.putString("cardType", fragment.cardType);

        // go to page of filling content
        ElderlyResInfoFragment infoFragment = new ElderlyResInfoFragment();
        infoFragment.setArguments(selfBundle);
        fragment.addFragment(infoFragment, "com.quarador.longhuabmt.fragment.home.lease.elderlyrespect.ElderlyResInfoFragment", "com.quarador.longhuabmt.fragment.home.lease.elderlyrespect.ElderlyResApplicantChooseFragment");

        ((ElderlyRespectActivity) (fragment.getActivity())).setStep(1);
    }
}
