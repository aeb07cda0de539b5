/*
 * On any click, checks the lease fragment's renter radio and unchecks its landlord radio, so the
 * two stay mutually exclusive.
 */
package com.quarador.longhuabmt.fragment.home.lease.lease;

import android.view.View;

class RenterRadioListener implements View.OnClickListener
{
    final LeaseFragment fragment;

    RenterRadioListener(LeaseFragment frag)
    {
        this.fragment = frag;
    }

    @Override
    public void onClick(View v)
    {
        fragment.landlordRadio.setChecked(false);
        fragment.renterRadio.setChecked(true);
    }
}
