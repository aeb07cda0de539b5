/*
 * Home screen for the motor-vehicle document services, with three entry rows. Each row opens
 * EmsAgreeActivity with an int "pageCode" extra of 0, 1 or 2 that tells the next screen which
 * service was chosen. Page start and end are reported to analytics under a fixed page name as the
 * activity resumes and pauses.
 */
package com.quarador.longhuabmt.activity.homeservice.ems.vehiclelicense;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.activity.homeservice.ems.EmsAgreeActivity;
import com.lonsdsdise.longhuabmt.R;
import com.umeng.analytics.MobclickAgent;

/**
 * @className: VehicleHomeActivity
 * @description: 机动车证件主页
 */

public class VehicleHomeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Page name passed to MobclickAgent in both onResume and onPause, so both calls use the same
     * name.
     */
    private final String title = "机动车证件主页";
    private Context context;

    private RelativeLayout conformityMarkLayout, travelLicenseLayout, drivingLicenseChangeLayout;

    @Override
    public void initTitleBar() {
        setTitleText("机动车证件");
        setLeftText("返回");
        setLeftClickListener(new VehicleHomeBackClickListener(this));
        showTitleBar();
    }

    @Override
    public void initComponents() {
        bindContext();
        findViews();
        initData();
        bindListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ems_vehicle_home;
    }

    private void bindContext() {
        context = this;
    }

    private void findViews() {
        drivingLicenseChangeLayout = (RelativeLayout) findViewById(R.id.rl_driving_license_change);
        travelLicenseLayout = (RelativeLayout) findViewById(R.id.rl_travel_license);
        conformityMarkLayout = (RelativeLayout) findViewById(R.id.rl_conformity_mark);
    }

    private void initData() {

    }

    private void bindListeners() {
        drivingLicenseChangeLayout.setOnClickListener(this);
        travelLicenseLayout.setOnClickListener(this);
        conformityMarkLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Stays null for any view id that no case matches, and then nothing is opened.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.rl_driving_license_change:
                intent = new Intent(context, EmsAgreeActivity.class);
                // Each row sends a different pageCode: 0 for the driving-licence row, 1 for travel
                // licence and 2 for conformity mark.
                intent.putExtra("pageCode", 0);
                break;
            case R.id.rl_travel_license:
                intent = new Intent(context, EmsAgreeActivity.class);
                intent.putExtra("pageCode", 1);
                break;
            case R.id.rl_conformity_mark:
                intent = new Intent(context, EmsAgreeActivity.class);
                intent.putExtra("pageCode", 2);
                break;
        }
        if (intent != null) {
            ((BaseActivity) context).openActivity(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page is ended before the session pause, the reverse of the order used in onResume.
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
