/*
 * Static about screen: a titled bar whose left button uses AboutClickListener, a fixed layout, and
 * analytics page start and end reported in onResume and onPause.
 */
package com.quarador.longhuabmt.activity.me;

import com.quarador.longhuabmt.activity.BaseActivity;
import com.lonsdsdise.longhuabmt.R;
import com.umeng.analytics.MobclickAgent;

public class AboutActivity extends BaseActivity {

    private final String title="关于我们";

    @Override
    public void initTitleBar() {
        setLeftClickListener(new AboutClickListener(this));
        setTitleText(title);
        showTitleBar();
    }

    @Override
    public void initComponents() {}

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }
    @Override
    public void onPause(){
        super.onPause();
        // The page name literal matches the title field's text, so keep both the same when
        // renaming.
        MobclickAgent.onPageEnd("关于我们");
        MobclickAgent.onPause(this);}
    @Override
    public void onResume(){
        super.onResume();
        MobclickAgent.onPageStart("关于我们");
        MobclickAgent.onResume(this);}

}
