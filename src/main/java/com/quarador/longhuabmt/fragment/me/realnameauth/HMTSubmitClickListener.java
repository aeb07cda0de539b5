package com.quarador.longhuabmt.fragment.me.realnameauth;

import android.view.View;

// Referenced classes of package com.quarador.longhuabmt.fragment.me.realnameauth:
//            HMTConfirmInfoFragment

class HMTSubmitClickListener implements View.OnClickListener {
    final HMTConfirmInfoFragment fragment;

    HMTSubmitClickListener(HMTConfirmInfoFragment hmtconfirminfofragment)
    {
        fragment = hmtconfirminfofragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.checkAndSubmit();
    }
}
