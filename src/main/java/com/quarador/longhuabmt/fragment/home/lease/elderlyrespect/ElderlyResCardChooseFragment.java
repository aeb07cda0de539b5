/*
 * First screen of the elderly concession flow, offering three card types as tappable layouts. Each
 * layout gets its own listener, which opens the applicant chooser with cardType "blue", "yellow"
 * or "ride"; the info form later maps these to rctype 0, 1 and 2. Resuming this screen sets the
 * host ElderlyRespectActivity to step 0 and starts analytics timing that onPause ends.
 */
package com.quarador.longhuabmt.fragment.home.lease.elderlyrespect;

import android.widget.LinearLayout;

import com.quarador.longhuabmt.activity.homeservice.elderlyrespect.ElderlyRespectActivity;
import com.quarador.longhuabmt.fragment.BaseFragment;
import com.lonsdsdise.longhuabmt.R;
import com.umeng.analytics.MobclickAgent;

/**
 * <p/>
 * 敬老优待卡类选择
 */
public class ElderlyResCardChooseFragment extends BaseFragment {

    private final String pageTitle = "敬老优待卡类选择";

    // views
    private LinearLayout blueCardLayout;
    private LinearLayout yellowCardLayout;
    private LinearLayout rideCardLayout;

    private void initActionBar() {

    }

    private void findViews() {
        blueCardLayout = (LinearLayout) getRootView().findViewById(R.id.ll_card_blue);
        yellowCardLayout = (LinearLayout) getRootView().findViewById(R.id.ll_card_orange);
        rideCardLayout = (LinearLayout) getRootView().findViewById(R.id.ll_card_ride);
    }

    private void initState() {


    }

    private void bindClickListeners() {
        blueCardLayout.setOnClickListener(new BlueCardClickListener(this));
        yellowCardLayout.setOnClickListener(new YellowCardClickListener(this));
        rideCardLayout.setOnClickListener(new RideCardClickListener(this));
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initActionBar();
        // initActionBar and initState do nothing. The order that matters is findViews before
        // bindClickListeners, which dereferences the three layouts.
        findViews();
        initState();
        bindClickListeners();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_respect_card_choose;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageTitle);
        ((ElderlyRespectActivity) getActivity()).setStep(0);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageTitle);
    }
}
