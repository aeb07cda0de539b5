/*
 * Click listener that forwards every click on its view to the fragment's showPickDialog.
 */
package com.quarador.longhuabmt.fragment.me.realnameauth;

import android.view.View;

class HMTPickImageClickListener implements View.OnClickListener {
    final HMTConfirmInfoFragment fragment;

    HMTPickImageClickListener(HMTConfirmInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.showPickDialog();
    }
}
