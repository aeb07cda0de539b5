/*
 * Opens the applicant chooser when the ride card layout is tapped, passing cardType "ride". The
 * info form maps this to rctype 2 and refuses it when the address contains the Shenzhen city name.
 * Step 1 is then set on the host, which must be ElderlyRespectActivity.
 */
package com.quarador.longhuabmt.fragment.home.lease.elderlyrespect;

import android.os.Bundle;
import android.view.View;

import com.quarador.longhuabmt.activity.homeservice.elderlyrespect.ElderlyRespectActivity;

class RideCardClickListener implements View.OnClickListener {
    final ElderlyResCardChooseFragment fragment;

    RideCardClickListener(ElderlyResCardChooseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Bundle rideBundle = new Bundle();
        rideBundle.putString("cardType", "ride");

        ElderlyResApplicantChooseFragment applicantFragment = new ElderlyResApplicantChooseFragment();
        applicantFragment.setArguments(rideBundle);

        fragment.addFragment(applicantFragment, "com.quarador.longhuabmt.fragment.home.lease.elderlyrespect.ElderlyResApplicantChooseFragment", "com.quarador.longhuabmt.fragment.home.lease.elderlyrespect.ElderlyResCardChooseFragment");
        ((ElderlyRespectActivity) fragment.getActivity()).setStep(1);
    }
}
