/*
 * Shows one EMS service agreement in a title view and a body view, chosen by the "pageCode" intent
 * extra. initComponents reads the extra and creates an AgreementRepository, then finds the two
 * views. Last, showContentByCode picks one of four helpers, and each fetches its title and content
 * from the repository by a fixed code. The title bar is the same for every code.
 */
package com.quarador.longhuabmt.activity.homeservice.ems;

import android.widget.TextView;

import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.biz.c.AgreementRepository;
import com.lonsdsdise.longhuabmt.R;

/**
 * ems公用协议页
 */
public class EMSAgreementActivity extends BaseActivity {

    private final String pageTitle = "EMS公用协议页";
    /**
     * Read once in initData. It defaults to 0 when the extra is missing, so a caller that omits it
     * gets the agreement shown by showLicenseText.
     */
    private int pageCode;

    private AgreementRepository textProvider;

    private TextView titleView;
    private TextView bodyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_emsagreement;
    }

    @Override
    public void initTitleBar() {
        setTitleText("服务条款");
        setLeftText("返回");
        setLeftClickListener(new EmsAgreementBackListener(this));
        showTitleBar();
    }

    @Override
    public void initComponents() {
        // Order matters: showContentByCode writes into the views found by initView and reads from
        // the textProvider created by initData, so calling it earlier would use null fields.
        initData();
        initView();
        showContentByCode();
    }

    private void initData() {
        pageCode = this.getIntent().getIntExtra("pageCode", 0);
        textProvider = new AgreementRepository();
    }

    private void initView() {
        titleView = (TextView) findViewById(R.id.tv_agree_title);
        bodyView = (TextView) findViewById(R.id.tv_agree_body);
    }

    /**
     * Codes 0 to 4 each pick a matching agreement; 3 and 4 share the pass agreement. Any other code
     * leaves both views with their layout text.
     */
    private void showContentByCode() {
        if (pageCode == 3 || pageCode == 4) {
            // Code 4 also passes repository code 3, so codes 3 and 4 show identical text.
            showPassText();
        } else if (pageCode == 0) {
            showLicenseText();
        } else if (pageCode == 1) {
            showReissueText();
        } else if (pageCode == 2) {
            showInspectionText();
        }
    }


    /**
     * 显示港澳通行证服务协议
     */
    private void showPassText() {
        titleView.setText(textProvider.getAgreementTitle(3));
        bodyView.setText(textProvider.getAgreementContent(3));
    }

    /**
     * 显示驾驶证换证服务协议
     */
    private void showLicenseText() {
        titleView.setText(textProvider.getAgreementTitle(0));
        bodyView.setText(textProvider.getAgreementContent(0));
    }

    /**
     * 显示行驶证补换服务协议
     */
    private void showReissueText() {
        titleView.setText(textProvider.getAgreementTitle(1));
        bodyView.setText(textProvider.getAgreementContent(1));
    }

    /**
     * 显示车辆合格标志服务协议
     */
    private void showInspectionText() {
        titleView.setText(textProvider.getAgreementTitle(2));
        bodyView.setText(textProvider.getAgreementContent(2));
    }
}
