/*
 * Shows three card rows, each sending the user to the applicant choice page with a different
 * cardType: blue gives apply, orange gives change and gray gives stop. initData finds the rows
 * before binding the listeners, because binding needs the views. onResume sets the host activity's
 * step to 0 and starts the analytics page that onPause ends.
 */
package com.quarador.longhuabmt.fragment.home.lease.elderlyallowance;

import android.widget.LinearLayout;

import com.quarador.longhuabmt.activity.homeservice.elderlyallowance.ElderlyAllowanceActivity;
import com.quarador.longhuabmt.fragment.BaseFragment;
import com.lonsdsdise.longhuabmt.R;

/**
 * 办卡选择
 */
public class ElderlyAllCardChooseFragment extends BaseFragment {


    private final String pageName = "高龄津贴卡类选择";
    private LinearLayout llCardBlue;
    private LinearLayout llCardOrange;
    private LinearLayout llCardGray;


    private void initActionBar() {
    }

    private void findViews() {
        llCardBlue = (LinearLayout) getRootView().findViewById(R.id.ll_card_blue);
        llCardOrange = (LinearLayout) getRootView().findViewById(R.id.ll_card_orange);
        llCardGray = (LinearLayout) getRootView().findViewById(R.id.ll_card_gray);
    }

    private void initExtra() {
    }

    /**
     * Each listener keeps this fragment, so a click can push the next page from here and reach the
     * host activity.
     */
    private void bindListeners() {
        llCardBlue.setOnClickListener(new CardApplyClickListener(this));
        llCardOrange.setOnClickListener(new CardChangeClickListener(this));
        llCardGray.setOnClickListener(new CardStopClickListener(this));
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initActionBar();
        findViews();
        initExtra();
        // 绑定监听器
        bindListeners();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_allowance_card_choose;
    }

    /**
     * This runs on first show and again when the user comes back. Resetting the step to 0 undoes
     * the 1 that the card listeners set.
     */
    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart(pageName);
        ((ElderlyAllowanceActivity) getActivity()).setStep(0);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(pageName);
    }
}
