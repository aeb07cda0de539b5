/*
 * Receives the outcome of the allowance request that ElderlyAllInfoFragment sends. Both paths
 * dismiss the progress dialog the fragment showed. On success, onResult replaces the page content
 * with a DoneFragment carrying the review notice and sets step 3. On failure, onResultText shows
 * the failure text in a toast.
 */
package com.quarador.longhuabmt.fragment.home.lease.elderlyallowance;

import android.os.Bundle;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.activity.homeservice.elderlyallowance.ElderlyAllowanceActivity;
import com.quarador.longhuabmt.biz.ResultListener;
import com.quarador.longhuabmt.fragment.DoneFragment;
import com.lonsdsdise.longhuabmt.R;

class UploadResultCallback implements ResultListener {
    final ElderlyAllInfoFragment fragment;

    UploadResultCallback(ElderlyAllInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result) {
        fragment.getProgressDialog().dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("info",
                "信息提交成功，我们的工作人员会在15个工作日之内对资料进行审核。");
        DoneFragment doneFragment = new DoneFragment();
        doneFragment.setArguments(bundle);
        ElderlyAllowanceActivity activity = (ElderlyAllowanceActivity) fragment.getActivity();
        // The transaction makes no addToBackStack call, so this replacement is not recorded for
        // back navigation.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_base_sub_content_page, doneFragment, "com.quarador.longhuabmt.fragment.DoneFragment")
                .commit();
        activity.setStep(3);
    }

    @Override
    public void onResultText(String json) {
        fragment.getProgressDialog().dismiss();
        // The raw response text is appended to the message.
        ToastUtils.show(fragment.getBaseActivity(), "提交信息失败  " + json);
    }
}
