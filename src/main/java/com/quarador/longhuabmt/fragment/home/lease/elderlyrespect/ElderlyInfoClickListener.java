/*
 * Forwards any click on the view it is attached to straight to the elderly-info fragment's
 * submit(), keeping that fragment for its whole life.
 */
package com.quarador.longhuabmt.fragment.home.lease.elderlyrespect;

import android.view.View;

class ElderlyInfoClickListener implements View.OnClickListener
{
    final ElderlyResInfoFragment fragment;

    ElderlyInfoClickListener(ElderlyResInfoFragment frag)
    {
        this.fragment = frag;
    }

    @Override
    public void onClick(View v)
    {
        fragment.submit();
    }
}
