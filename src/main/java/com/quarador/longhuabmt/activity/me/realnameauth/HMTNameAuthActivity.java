/*
 * Runs a two-step real-name check whose title bar reads 港澳台實名認證. The base activity's hooks supply
 * the layout and the title bar, and initComponents labels the step bar, hides the first step and
 * loads HMTConfirmInfoFragment into the content area. highlightStep recolors the step labels,
 * Umeng session tracking follows onPause and onResume, and the back key is taken over only once a
 * DoneFragment is present.
 */
package com.quarador.longhuabmt.activity.me.realnameauth;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.fragment.DoneFragment;
import com.quarador.longhuabmt.fragment.me.realnameauth.HMTConfirmInfoFragment;
import com.lonsdsdise.longhuabmt.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 港澳台实名认证页面
 */
public class HMTNameAuthActivity extends BaseActivity {
    /**
     * These are the step labels; oneTv is hidden in findViews, so only the second and third labels
     * show in this flow.
     */
    private TextView oneTv, twoTv, threeTv;

    @Override
    public void initTitleBar() {
        setTitleText("港澳台實名認證");
        setLeftText("返回");
        setLeftClickListener(new HMTNameAuthBackListener(this));
        showTitleBar();
    }

    @Override
    public void initComponents() {
        // Order matters here: the views must be found before setupSteps writes text and colors
        // into them.
        initData();
        findViews();
        setupSteps();
        setupListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hmtname_auth;
    }

    private void initData() {

    }

    private void findViews() {
        oneTv = (TextView) findViewById(R.id.tv_one);
        oneTv.setVisibility(View.GONE);
        twoTv = (TextView) findViewById(R.id.tv_two);
        threeTv = (TextView) findViewById(R.id.tv_three);
    }

    private void setupSteps() {
        twoTv.setText("確認信息");
        threeTv.setText("完成");
        highlightStep(0);
        // This replaces whatever is in the content area with the confirm-info fragment under a
        // fixed tag string. The commit is asynchronous, so the fragment is not yet attached when
        // this method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_base_sub_content_page, new HMTConfirmInfoFragment(), "com.quarador.longhuabmt.fragment.mine.RealNamePicFragment")
                .commit();
    }

    private void setupListeners() {

    }

    /**
     * Step 0 colors the second label orange and the third gray. Step 1 colors oneTv and threeTv
     * orange. Any other value leaves the colors unchanged.
     */
    public void highlightStep(int step) {
        switch (step) {
        case 0:
            twoTv.setBackgroundColor(getResources().getColor(R.color.dark_orange));
            threeTv.setBackgroundColor(getResources().getColor(R.color.gray_b));
            break;
        case 1:
            oneTv.setBackgroundColor(getResources().getColor(R.color.dark_orange));
            threeTv.setBackgroundColor(getResources().getColor(R.color.dark_orange));
            break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and sent to goBack only when the fragment under the DoneFragment tag
        // exists and is a DoneFragment; otherwise the base class handles the key.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("com.quarador.longhuabmt.fragment.DoneFragment");
            if (fragment != null && fragment instanceof DoneFragment) {
                goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
