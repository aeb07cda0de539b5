/*
 * Opens the applicant chooser when the yellow card layout is tapped, passing cardType "yellow",
 * which the info form sends as rctype 1. Step 1 is then set on the host, which must be
 * ElderlyRespectActivity, or the cast throws ClassCastException.
 */
package com.quarador.longhuabmt.fragment.home.lease.elderlyrespect;

import android.os.Bundle;
import android.view.View;

import com.quarador.longhuabmt.activity.homeservice.elderlyrespect.ElderlyRespectActivity;

class YellowCardClickListener implements View.OnClickListener {
    final ElderlyResCardChooseFragment fragment;

    YellowCardClickListener(ElderlyResCardChooseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Bundle yellowBundle = new Bundle();
        yellowBundle.putString("cardType", "yellow");

        ElderlyResApplicantChooseFragment applicantFragment = new ElderlyResApplicantChooseFragment();
        applicantFragment.setArguments(yellowBundle);

        fragment.addFragment(applicantFragment, "com.quarador.longhuabmt.fragment.home.lease.elderlyrespect.ElderlyResApplicantChooseFragment", "com.quarador.longhuabmt.fragment.home.lease.elderlyrespect.ElderlyResCardChooseFragment");
        ((ElderlyRespectActivity) fragment.getActivity()).setStep(1);
    }
}
