/*
 * Shows a menu of two school levels and opens DegreeSchoolActivity for the tapped one, passing the
 * level as the schoolType extra. BaseActivity calls the overridden hooks. initComponents finds the
 * two rows before binding this activity as their click listener. The title bar's back action goes
 * through DegreeHomeBackListener, and page views are reported to Umeng analytics under a fixed
 * page name.
 */
package com.quarador.longhuabmt.activity.homeservice.degree;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.quarador.longhuabmt.activity.BaseActivity;
import com.lonsdsdise.longhuabmt.R;
import com.umeng.analytics.MobclickAgent;

public class DegreeHomeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Umeng page name; onResume and onPause must pass the same string so the page start and end
     * pair up.
     */
    private final String title = "学位资源主页";

    /**
     * Set to this activity by initContext and used as the Intent source in onClick.
     */
    private Context context;
    private RelativeLayout primarySchoolLayout, middleSchoolLayout;

    private void initContext() {
        context = this;
    }

    private void initViews() {
        primarySchoolLayout = (RelativeLayout) findViewById(R.id.rl_primary_school);
        middleSchoolLayout = (RelativeLayout) findViewById(R.id.rl_middle_school);
    }

    private void initData() {

    }

    private void bindListeners() {
        primarySchoolLayout.setOnClickListener(this);
        middleSchoolLayout.setOnClickListener(this);
    }

    @Override
    public void initTitleBar() {
        setTitleText("学位资源");
        setLeftText("返回");
        setLeftClickListener(new DegreeHomeBackListener(this));
        showTitleBar();
    }

    @Override
    public void initComponents() {
        initContext();
        initViews();
        initData();
        bindListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_degree_home;
    }

    @Override
    public void onClick(View v) {
        // Stays null for any view id other than the two rows, so the check below opens nothing on
        // other clicks.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.rl_primary_school:
                intent = new Intent(context, DegreeSchoolActivity.class);
                // DegreeSchoolActivity shows the primary-school image only for "s"; any other
                // value, such as "m" below, gets the second image.
                intent.putExtra("schoolType", "s");
                break;
            case R.id.rl_middle_school:
                intent = new Intent(context, DegreeSchoolActivity.class);
                intent.putExtra("schoolType", "m");
                break;
            default:
                break;
        }
        if (intent != null) {
            openActivity(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(title);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(title);
        MobclickAgent.onResume(this);
    }
}
