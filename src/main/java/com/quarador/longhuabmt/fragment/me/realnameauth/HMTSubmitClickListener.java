/*
 * Click listener that calls the fragment's checkAndSubmit on every click, leaving any checks to
 * that method.
 */
package com.quarador.longhuabmt.fragment.me.realnameauth;

import android.view.View;

class HMTSubmitClickListener implements View.OnClickListener {
    final HMTConfirmInfoFragment fragment;

    HMTSubmitClickListener(HMTConfirmInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.checkAndSubmit();
    }
}
