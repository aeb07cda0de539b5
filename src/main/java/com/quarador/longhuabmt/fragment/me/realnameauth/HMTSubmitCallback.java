/*
 * Receives the result of an HMTConfirmInfoFragment submission. On success it dismisses the
 * progress dialog, highlights step 1 on the hosting HMTNameAuthActivity and replaces the content
 * container with a DoneFragment carrying a fixed "info" message. On a text result it dismisses the
 * dialog and toasts a fixed prefix followed by the returned text.
 */
package com.quarador.longhuabmt.fragment.me.realnameauth;

import android.os.Bundle;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.activity.me.realnameauth.HMTNameAuthActivity;
import com.quarador.longhuabmt.biz.ResultListener;
import com.quarador.longhuabmt.fragment.DoneFragment;
import com.lonsdsdise.longhuabmt.R;

class HMTSubmitCallback implements ResultListener {
    final HMTConfirmInfoFragment fragment;

    HMTSubmitCallback(HMTConfirmInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object obj)
    {
        fragment.getProgressDialog().dismiss();
        HMTNameAuthActivity activity = (HMTNameAuthActivity)fragment.getActivity();
        // Step 1 is passed here, whereas the RealNameAuthActivity flow in ConfirmSubmitCallback
        // passes 2.
        activity.highlightStep(1);
        DoneFragment doneFragment = new DoneFragment();
        Bundle bundle = new Bundle();
        bundle.putString("info", "\u5BE6\u540D\u8A8D\u8B49\u4FE1\u606F\u5DF2\u63D0\u4EA4\uFF0C\u8ACB\u7B49\u5F85\u5BE9\u6838\u3002");
        doneFragment.setArguments(bundle);
        // The transaction is not added to the back stack, and the tag string equals DoneFragment's
        // class name.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.activity_base_sub_content_page, doneFragment, "com.quarador.longhuabmt.fragment.DoneFragment").commit();
    }

    @Override
    public void onResultText(String text)
    {
        fragment.getProgressDialog().dismiss();
        ToastUtils.show(fragment.getBaseActivity(), "\u63D0\u4EA4\u5931\u6557  " + text);
    }
}
