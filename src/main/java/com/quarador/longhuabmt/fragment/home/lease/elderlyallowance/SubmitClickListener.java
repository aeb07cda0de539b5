/*
 * Routes the commit button's click to ElderlyAllInfoFragment.submit, which does all the checking
 * and sending.
 */
package com.quarador.longhuabmt.fragment.home.lease.elderlyallowance;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final ElderlyAllInfoFragment fragment;

    SubmitClickListener(ElderlyAllInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.submit();
    }
}
