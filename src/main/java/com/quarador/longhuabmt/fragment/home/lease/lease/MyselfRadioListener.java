/*
 * On any click, checks the lease fragment's myself radio and unchecks its bailor radio, so the two
 * stay mutually exclusive.
 */
package com.quarador.longhuabmt.fragment.home.lease.lease;

import android.view.View;

class MyselfRadioListener implements View.OnClickListener
{
    final LeaseFragment fragment;

    MyselfRadioListener(LeaseFragment frag)
    {
        this.fragment = frag;
    }

    @Override
    public void onClick(View v)
    {
        fragment.myselfRadio.setChecked(true);
        fragment.bailorRadio.setChecked(false);
    }
}
