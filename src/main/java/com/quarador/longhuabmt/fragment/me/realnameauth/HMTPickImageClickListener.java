package com.quarador.longhuabmt.fragment.me.realnameauth;

import android.view.View;

// Referenced classes of package com.quarador.longhuabmt.fragment.me.realnameauth:
//            HMTConfirmInfoFragment

class HMTPickImageClickListener implements View.OnClickListener {
    final HMTConfirmInfoFragment fragment;

    HMTPickImageClickListener(HMTConfirmInfoFragment hmtconfirminfofragment)
    {
        fragment = hmtconfirminfofragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.showPickDialog();
    }
}
