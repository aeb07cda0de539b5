/*
 * Opens the applicant chooser when the blue card layout is tapped, passing cardType "blue". The
 * info form sends this as rctype 0 and, for it, preselects female and hides the male option. Step
 * 1 is then set on the host, which must be ElderlyRespectActivity.
 */
package com.quarador.longhuabmt.fragment.home.lease.elderlyrespect;

import android.os.Bundle;
import android.view.View;

import com.quarador.longhuabmt.activity.homeservice.elderlyrespect.ElderlyRespectActivity;

class BlueCardClickListener implements View.OnClickListener {
    final ElderlyResCardChooseFragment fragment;

    BlueCardClickListener(ElderlyResCardChooseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Bundle blueBundle = new Bundle();
        blueBundle.putString("cardType", "blue");

        ElderlyResApplicantChooseFragment applicantFragment = new ElderlyResApplicantChooseFragment();
        applicantFragment.setArguments(blueBundle);

        fragment.addFragment(applicantFragment, "com.quarador.longhuabmt.fragment.home.lease.elderlyrespect.ElderlyResApplicantChooseFragment", "com.quarador.longhuabmt.fragment.home.lease.elderlyrespect.ElderlyResCardChooseFragment");
        ((ElderlyRespectActivity) fragment.getActivity()).setStep(1);
    }
}
