/*
 * Static share-app screen: a back listener, a title taken from the share_app string resource, and
 * analytics page tracking.
 */
package com.quarador.longhuabmt.activity.me;

import com.quarador.longhuabmt.activity.BaseActivity;
import com.lonsdsdise.longhuabmt.R;
import com.umeng.analytics.MobclickAgent;

public class SharedAppActivity extends BaseActivity {
    private final String title="应用分享";

    @Override
    public void initTitleBar() {
        setLeftClickListener(new SharedAppClickListener(this));
        setTitleRes(R.string.share_app);
        showTitleBar();
    }

    @Override
    public void initComponents() { }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shared_app;
    }
    @Override
    public void onPause(){
        super.onPause();
        // The page name is a literal matching the title field text, while the bar shows the string
        // resource instead.
        MobclickAgent.onPageEnd("应用分享");
        MobclickAgent.onPause(this);}
    @Override
    public void onResume(){
        super.onResume();
        MobclickAgent.onPageStart("应用分享");
        MobclickAgent.onResume(this);}
}
