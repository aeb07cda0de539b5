package com.quarador.longhuabmt.fragment.me.realnameauth;

import android.view.View;

// Referenced classes of package com.quarador.longhuabmt.fragment.me.realnameauth:
//            ConfirmInfoFragment

class ShowChooserClickListener implements View.OnClickListener {
    /**
     * Despite the class name, a click here calls submit and does not open a chooser.
     */
    final ConfirmInfoFragment fragment;

    ShowChooserClickListener(ConfirmInfoFragment confirminfofragment)
    {
        fragment = confirminfofragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.submit();
    }
}
