/*
 * Click listener that calls ConfirmInfoFragment.submit on every click of the view it is registered
 * on.
 */
package com.quarador.longhuabmt.fragment.me.realnameauth;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final ConfirmInfoFragment fragment;

    SubmitClickListener(ConfirmInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.submit();
    }
}
