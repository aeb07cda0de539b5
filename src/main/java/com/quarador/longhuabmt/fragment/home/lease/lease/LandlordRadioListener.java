package com.quarador.longhuabmt.fragment.home.lease.lease;

import android.view.View;

/**
 * On any click, checks the lease fragment's landlord radio and unchecks its renter radio, so the
 * two stay mutually exclusive.
 */
class LandlordRadioListener implements View.OnClickListener
{
    final LeaseFragment fragment;

    LandlordRadioListener(LeaseFragment frag)
    {
        this.fragment = frag;
    }

    @Override
    public void onClick(View v)
    {
        fragment.landlordRadio.setChecked(true);
        fragment.renterRadio.setChecked(false);
    }
}
