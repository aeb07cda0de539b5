package com.quarador.longhuabmt.fragment.me.realnameauth;

import android.view.View;

// Referenced classes of package com.quarador.longhuabmt.fragment.me.realnameauth:
//            ConfirmInfoFragment

class SubmitClickListener implements View.OnClickListener {
    final ConfirmInfoFragment fragment;

    SubmitClickListener(ConfirmInfoFragment confirminfofragment)
    {
        fragment = confirminfofragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.submit();
    }
}
