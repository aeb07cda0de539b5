package com.quarador.longhuabmt.fragment.me.realnameauth;

import android.view.View;

// Referenced classes of package com.quarador.longhuabmt.fragment.me.realnameauth:
//            HMTConfirmInfoFragment

class HMTShowChooserClickListener implements View.OnClickListener {
    /**
     * Despite the class name, a click here calls checkAndSubmit and does not open a chooser.
     */
    final HMTConfirmInfoFragment fragment;

    HMTShowChooserClickListener(HMTConfirmInfoFragment hmtconfirminfofragment)
    {
        fragment = hmtconfirminfofragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.checkAndSubmit();
    }
}
