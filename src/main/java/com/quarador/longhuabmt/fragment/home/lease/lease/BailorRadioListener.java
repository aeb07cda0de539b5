package com.quarador.longhuabmt.fragment.home.lease.lease;

import android.view.View;

/**
 * On any click, checks the lease fragment's bailor radio and unchecks its myself radio, so the two
 * stay mutually exclusive.
 */
class BailorRadioListener implements View.OnClickListener
{
    final LeaseFragment fragment;

    BailorRadioListener(LeaseFragment frag)
    {
        this.fragment = frag;
    }

    @Override
    public void onClick(View v)
    {
        fragment.myselfRadio.setChecked(false);
        fragment.bailorRadio.setChecked(true);
    }
}
