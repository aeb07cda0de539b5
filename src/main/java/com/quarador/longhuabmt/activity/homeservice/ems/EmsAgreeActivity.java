/*
 * Shows the notice that comes before an EMS service, chosen by the "pageCode" extra, with a check
 * box the user must tick before going on. initComponents reads the extras, finds the views and
 * fills the title bar and notice text, then attaches listener objects. Those listeners read the
 * package-visible fields context, pageCode, gdRegister and agreeCheckBox directly, so these must
 * be set before any click. Agree moves on to the next form, the service link opens
 * EMSAgreementActivity, and both back and disagree call goBack.
 */
package com.quarador.longhuabmt.activity.homeservice.ems;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.biz.c.AgreementRepository;
import com.lonsdsdise.longhuabmt.R;
import com.umeng.analytics.MobclickAgent;

/**
 * ems公用同意协议页
 */
public class EmsAgreeActivity extends BaseActivity {

    Context context;

    private final String pageTitle = "EMS公用同意协议页";

    private TextView noticeView;
    private TextView titleView;
    private Button agreeButton;
    private Button disagreeButton;
    private ImageView emsImage;
    private TextView serviceView;
    CheckBox agreeCheckBox;

    private AgreementRepository textProvider;

    /**
     * 0 when the extra is absent; EmsAgreeNextListener and EmsAgreeServiceListener read it
     * unchanged.
     */
    int pageCode = 0;

    /**
     * Forwarded by EmsAgreeNextListener only for codes 3 and 4; false when the "isGDRegister"
     * extra is missing.
     */
    boolean gdRegister = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ems_agree_explain;
    }

    @Override
    public void initTitleBar() {
        setTitleText("龙华便民通");
        setLeftText("返回");
        setLeftClickListener(new EmsAgreeBackListener(this));
        showTitleBar();
    }

    @Override
    public void initComponents() {
        initData();
        initView();
        fillContent();
        bindListeners();
    }

    private void initData() {
        context = this;
        pageCode = this.getIntent().getIntExtra("pageCode", 0);
        gdRegister = this.getIntent().getBooleanExtra("isGDRegister", false);
        textProvider = new AgreementRepository();
    }

    private void initView() {
        noticeView = (TextView) findViewById(R.id.tv_ems_agreenotic);
        titleView = (TextView) findViewById(R.id.tv_title);
        agreeButton = (Button) findViewById(R.id.bt_agree);
        disagreeButton = (Button) findViewById(R.id.bt_disagree);
        emsImage = (ImageView) findViewById(R.id.iv_ems);
        serviceView = (TextView) findViewById(R.id.tv_agree_service);
        agreeCheckBox = (CheckBox) findViewById(R.id.cb_auth_agreement);
    }

    private void fillContent() {
        // Codes 0 to 4 all hide the EMS image and centre the notice title, and differ only in
        // title-bar text, with 3 and 4 sharing one. Any other code leaves the image and title-bar
        // text untouched.
        if (pageCode == 3) {
            emsImage.setVisibility(View.GONE);
            titleView.setGravity(Gravity.CENTER);
            setTitleText("港澳通行证");
        } else if (pageCode == 0) {
            emsImage.setVisibility(View.GONE);
            titleView.setGravity(Gravity.CENTER);
            setTitleText("驾驶证换证");
        } else if (pageCode == 1) {
            emsImage.setVisibility(View.GONE);
            titleView.setGravity(Gravity.CENTER);
            setTitleText("补换领行驶证");
        } else if (pageCode == 2) {
            emsImage.setVisibility(View.GONE);
            titleView.setGravity(Gravity.CENTER);
            setTitleText("汽车合格标志");
        } else if (pageCode == 4) {
            emsImage.setVisibility(View.GONE);
            titleView.setGravity(Gravity.CENTER);
            setTitleText("港澳通行证");
        }
        // Sits outside the if chain, so it runs for every code, including unknown ones.
        titleView.setText(AgreementRepository.getNoticeTitle(pageCode));
        noticeView.setText(AgreementRepository.getNoticeContent(pageCode));
    }

    private void bindListeners() {
        // 同意
        agreeButton.setOnClickListener(new EmsAgreeNextListener(this));
        // 不同意
        disagreeButton.setOnClickListener(new EmsAgreeDisagreeListener(this));
        // 服务协议
        serviceView.setOnClickListener(new EmsAgreeServiceListener(this));
    }
    
    @Override
    public void onPause() {
        super.onPause();

        // The page name must match the one given to onPageStart in onResume so that the analytics
        // library can pair the start and end.
        MobclickAgent.onPageEnd("EMS公用同意协议页");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onPageStart("EMS公用同意协议页");
        MobclickAgent.onResume(this);
    }
}
