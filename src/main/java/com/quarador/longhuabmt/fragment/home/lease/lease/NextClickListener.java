/*
 * Advances the lease flow: on any click it sets the hosting LeaseActivity to step 1 and then adds
 * an AgreementFragment through the lease fragment, passing the same text as both string arguments.
 */
package com.quarador.longhuabmt.fragment.home.lease.lease;

import android.view.View;

import com.quarador.longhuabmt.activity.homeservice.lease.LeaseActivity;

class NextClickListener implements View.OnClickListener
{
    final LeaseFragment fragment;

    NextClickListener(LeaseFragment frag)
    {
        this.fragment = frag;
    }

    @Override
    public void onClick(View v)
    {
        ((LeaseActivity) fragment.getActivity()).setStep(1);
        fragment.addFragment(new AgreementFragment(),
                "com.quarador.longhuabmt.fragment.home.lease.LeaseFragment",
                "com.quarador.longhuabmt.fragment.home.lease.LeaseFragment");
    }
}
