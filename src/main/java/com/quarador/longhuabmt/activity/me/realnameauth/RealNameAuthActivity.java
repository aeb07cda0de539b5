/*
 * Runs the three-step real-name check. initComponents finds the three step labels, names them
 * 上传证件, 确认信息 and 完成, and loads RealNamePicFragment into the content area as the first step.
 * highlightStep recolors the second and third labels by step number, Umeng session tracking
 * follows onPause and onResume, and the back key is taken over only while a DoneFragment is
 * present.
 */
package com.quarador.longhuabmt.activity.me.realnameauth;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.TextView;

import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.fragment.DoneFragment;
import com.quarador.longhuabmt.fragment.me.realnameauth.RealNamePicFragment;
import com.lonsdsdise.longhuabmt.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 实名认证页面
 */
public class RealNameAuthActivity extends BaseActivity {
    private TextView oneTv, twoTv, threeTv;

    @Override
    public void initTitleBar() {
        setTitleText("实名认证");
        setLeftText("返回");
        setLeftClickListener(new RealNameAuthBackListener(this));
        showTitleBar();
    }

    @Override
    public void initComponents() {
        // The views are looked up before setupSteps, which writes the label text into them.
        initData();
        findViews();
        setupSteps();
        setupListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_three_fragment;
    }

    private void initData() {

    }

    private void findViews() {
        oneTv = (TextView) findViewById(R.id.tv_one);
        twoTv = (TextView) findViewById(R.id.tv_two);
        threeTv = (TextView) findViewById(R.id.tv_three);
    }

    private void setupSteps() {
        oneTv.setText("上传证件");
        twoTv.setText("确认信息");
        threeTv.setText("完成");
        // The fragment is registered under this exact tag string, so any findFragmentByTag lookup
        // for it must use the same string.
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_base_sub_content_page, new RealNamePicFragment(),
                "com.quarador.longhuabmt.fragment.mine.RealNamePicFragment").commit();
    }

    private void setupListeners() {

    }

    /**
     * Step 0 grays both later labels, step 1 colors only the second label orange, and step 2
     * colors both orange. oneTv keeps its color, and other values change nothing. Example:
     * highlightStep(1) gives an orange 确认信息 and a gray 完成.
     */
    public void highlightStep(int step) {
        switch (step) {
        case 0:
            twoTv.setBackgroundColor(getResources().getColor(R.color.gray_b));
            threeTv.setBackgroundColor(getResources().getColor(R.color.gray_b));
            break;
        case 1:
            twoTv.setBackgroundColor(getResources().getColor(R.color.dark_orange));
            threeTv.setBackgroundColor(getResources().getColor(R.color.gray_b));
            break;
        case 2:
            twoTv.setBackgroundColor(getResources().getColor(R.color.dark_orange));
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
        // Back goes to goBack and is consumed only when the fragment found under the DoneFragment
        // tag is a DoneFragment; otherwise the base class handles the key.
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
