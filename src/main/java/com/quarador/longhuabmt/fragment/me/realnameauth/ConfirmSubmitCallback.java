/*
 * Receives the result of a ConfirmInfoFragment submission. On success it closes the progress
 * dialog, highlights step 2 on the hosting RealNameAuthActivity and replaces the content container
 * with a DoneFragment whose "info" argument holds a fixed message. On a text result it closes the
 * dialog and toasts a fixed prefix followed by the returned text.
 */
package com.quarador.longhuabmt.fragment.me.realnameauth;

import android.os.Bundle;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.activity.me.realnameauth.RealNameAuthActivity;
import com.quarador.longhuabmt.biz.ResultListener;
import com.quarador.longhuabmt.fragment.DoneFragment;
import com.lonsdsdise.longhuabmt.R;

class ConfirmSubmitCallback implements ResultListener {
    final ConfirmInfoFragment fragment;

    ConfirmSubmitCallback(ConfirmInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object obj)
    {
        fragment.getProgressDialog().dismiss();
        RealNameAuthActivity activity = (RealNameAuthActivity)fragment.getActivity();
        activity.highlightStep(2);
        DoneFragment doneFragment = new DoneFragment();
        Bundle bundle = new Bundle();
        bundle.putString("info", "\u5B9E\u540D\u8BA4\u8BC1\u4FE1\u606F\u5DF2\u63D0\u4EA4\uFF0C\u8BF7\u7B49\u5F85\u5BA1\u6838\u3002");
        doneFragment.setArguments(bundle);
        // The transaction is not added to the back stack, and the tag equals DoneFragment's class
        // name so findFragmentByTag can locate it.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.activity_base_sub_content_page, doneFragment, "com.quarador.longhuabmt.fragment.DoneFragment").commit();
    }

    @Override
    public void onResultText(String text)
    {
        fragment.getProgressDialog().dismiss();
        ToastUtils.show(fragment.getBaseActivity(), "\u63D0\u4EA4\u4FE1\u606F\u5931\u8D25  " + text);
    }
}
