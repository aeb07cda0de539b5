/*
 * Displays a zoomable map image for the school level named by the schoolType extra that
 * DegreeHomeActivity sends. initComponents must read the intent before loadSchoolImage. That
 * method uses the extra to pick both the image URL and the analytics page name, then hands the URL
 * to BMTApplication to draw into the TouchImageView.
 */
package com.quarador.longhuabmt.activity.homeservice.degree;

import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.application.BMTApplication;
import com.quarador.longhuabmt.views.TouchImageView;
import com.lonsdsdise.longhuabmt.R;
import com.umeng.analytics.MobclickAgent;

public class DegreeSchoolActivity extends BaseActivity {

    /**
     * Umeng page name; loadSchoolImage replaces it, so onResume and onPause report the name set
     * there, and until then the initial value.
     */
    private String schoolTitle = "";
    private String schoolType;
    private TouchImageView imageView;

    private void readIntent() {
        schoolType = getIntent().getStringExtra("schoolType");
    }

    private void initImageView() {
        imageView = (TouchImageView) findViewById(R.id.img);
    }

    private void loadSchoolImage() {
        String url;
        // Only "s" selects the first image and page name; every other value falls through to the
        // else branch, so "m" and any unexpected value show the second map.
        if (schoolType.equals("s")) {
            url = "http://bbs.forum.example/JYBBS/templates/default/editor/jsp/upload/20151020/99141445325088222.jpg";
            schoolTitle = "小学学位资源学区图";
        } else {
            url = "http://bbs.forum.example/JYBBS/templates/default/editor/jsp/upload/20151020/74811445325034187.jpg";
            schoolTitle = "初中学位资源学区图";
        }
        BMTApplication.getInstance().displayImage(url, imageView);
    }

    private void initExtra() {

    }

    @Override
    public void initTitleBar() {
        setTitleText("学位资源");
        setLeftText("返回");
        setLeftClickListener(new DegreeSchoolBackListener(this));
        showTitleBar();
    }

    @Override
    public void initComponents() {
        readIntent();
        initImageView();
        loadSchoolImage();
        initExtra();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_degree;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(schoolTitle);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(schoolTitle);
        MobclickAgent.onResume(this);
    }
}
