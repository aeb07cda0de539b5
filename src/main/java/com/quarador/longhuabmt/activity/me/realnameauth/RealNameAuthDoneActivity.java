/*
 * Shows the outcome of a real-name check from two Intent extras: "info" sets the message text and
 * "type" decides whether a retry button appears. The done button and the title-bar back both call
 * goBack, while retry opens the agreement page and closes this one. onResume and onPause wrap the
 * Umeng page and session calls under a fixed page name.
 */
package com.quarador.longhuabmt.activity.me.realnameauth;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarador.longhuabmt.activity.BaseActivity;
import com.lonsdsdise.longhuabmt.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 实名认证结果页面
 */
public class RealNameAuthDoneActivity extends BaseActivity {
    private TextView doneText;
    private ImageView doneImage;
    private Button doneButton;
    private Button retryButton;
    /**
     * This comes from the "info" extra; when it is null or empty, the layout's own text stays in
     * place.
     */
    private String infoText;
    /**
     * This comes from the "type" extra; only the value "2" shows the retry button.
     */
    private String resultType;
    /**
     * This page name is sent to both onPageStart and onPageEnd; the two calls must use the same
     * string so that they pair up.
     */
    private final String pageName = "RealNameAuthDoneActivity";

    @Override
    public void initTitleBar() {
        setTitleText(getString(R.string.app_name));
        setLeftText("返回");
        setLeftClickListener(new RealNameAuthDoneBackListener(this));
        showTitleBar();
    }

    @Override
    public void initComponents() {
        // The extras are read first because showResult depends on them, and the views are found
        // before showResult and setupListeners touch them.
        readIntentExtras();
        findViews();
        showResult();
        setupListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_done;
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        infoText = intent.getStringExtra("info");
        resultType = intent.getStringExtra("type");
    }

    private void findViews() {
        doneImage = (ImageView) findViewById(R.id.iv_done_image);
        doneText = (TextView) findViewById(R.id.tv_done);
        doneButton = (Button) findViewById(R.id.bt_done);
        retryButton = (Button) findViewById(R.id.bt_retry);
    }

    private void showResult() {
        if (!TextUtils.isEmpty(infoText)) {
            doneText.setText(infoText);
        }
        // For any other type value, the retry button keeps the visibility set in the layout.
        if (resultType.equals("2")) {
            retryButton.setVisibility(View.VISIBLE);
        }
    }

    private void setupListeners() {
        doneButton.setOnClickListener(new RealNameAuthDoneConfirmListener(this));
        retryButton.setOnClickListener(new RealNameAuthDoneRetryListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page end is recorded before the session pause, as the page start is recorded before
        // the session resume in onResume.
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }
}
