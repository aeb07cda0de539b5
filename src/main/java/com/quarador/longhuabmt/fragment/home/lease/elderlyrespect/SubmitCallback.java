/*
 * Handles the reply to the concession application sent by ElderlyResInfoFragment.submit. On
 * success it swaps the done screen into the host's content container and moves the host to step 3.
 * On failure it shows the returned text after a fixed failure prefix. Both paths dismiss the
 * progress dialog that submit opened.
 */
package com.quarador.longhuabmt.fragment.home.lease.elderlyrespect;

import android.os.Bundle;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.activity.homeservice.elderlyrespect.ElderlyRespectActivity;
import com.quarador.longhuabmt.biz.ResultListener;
import com.quarador.longhuabmt.fragment.DoneFragment;
import com.lonsdsdise.longhuabmt.R;

class SubmitCallback implements ResultListener {
    final ElderlyResInfoFragment fragment;

    SubmitCallback(ElderlyResInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object submitObj) {
        fragment.getProgressDialog().dismiss();

        Bundle doneBundle = new Bundle();
        doneBundle.putString("info", "信息提交成功，我们的工作人员会在15个工作日之内对资料进行审核。");

        DoneFragment doneFragment = new DoneFragment();
        doneFragment.setArguments(doneBundle);

        ElderlyRespectActivity host = (ElderlyRespectActivity) fragment.getActivity();
        // This transaction is not added to the back stack, so the back key cannot undo the swap to
        // the done screen.
        host.getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_base_sub_content_page, doneFragment, "com.quarador.longhuabmt.fragment.DoneFragment")
                .commit();
        host.setStep(3);
    }

    @Override
    public void onResultText(String text) {
        fragment.getProgressDialog().dismiss();
        ToastUtils.show(fragment.getContext(), "提交信息失败  " + text);
    }
}
