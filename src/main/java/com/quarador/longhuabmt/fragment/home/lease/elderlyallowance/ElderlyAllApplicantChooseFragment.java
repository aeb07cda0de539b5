/*
 * Decides from the signed-in user's ID card number whether the user may apply for themselves, and
 * shows matching text and buttons. initData runs the steps in a fixed order: checkEligibility sets
 * eligible, findViews looks up the widgets, updateTexts reads both, and bindListeners wires the
 * agent and self buttons to listeners that open the info form. onResume marks step 1 on the host
 * activity and starts the analytics page that onPause ends.
 */
package com.quarador.longhuabmt.fragment.home.lease.elderlyallowance;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quarador.longhuabmt.activity.homeservice.elderlyallowance.ElderlyAllowanceActivity;
import com.quarador.longhuabmt.fragment.BaseFragment;
import com.quarador.longhuabmt.utils.IdCardParser;
import com.quarador.longhuabmt.utils.UserInfoUtils;
import com.lonsdsdise.longhuabmt.R;

/**
 * 申请人（本人还是代申请）选择
 */
public class ElderlyAllApplicantChooseFragment extends BaseFragment {

    /**
     * Read by updateTexts and set only by checkEligibility, so checkEligibility must run first.
     */
    boolean eligible = false;

    private final String pageName = "高龄津贴确认身份";
    private TextView tvBody;
    private TextView tvNotice;
    private Button btnAgentApply;
    private Button btnSelfApply;


    /**
     * An empty ID number leaves eligible false, so only agent application is offered. For example,
     * age 62 sets eligible true whatever the gender, while age 59 leaves it false.
     */
    private void checkEligibility() {
        String idCardNum = UserInfoUtils.getIdCardNum(getActivity());
        if (!TextUtils.isEmpty(idCardNum)) {
            String gender = IdCardParser.getGender(idCardNum);
            int age = IdCardParser.getAge(idCardNum);
            if (age >= 60 || (gender.equals("F") && age >= 65)) {
                eligible = true;
            }
        }
    }

    private void findViews() {
        tvBody = (TextView) getRootView().findViewById(R.id.tv_body);
        tvNotice = (TextView) getRootView().findViewById(R.id.tv_notice);
        btnAgentApply = (Button) getRootView().findViewById(R.id.bt_choose_one);
        btnSelfApply = (Button) getRootView().findViewById(R.id.bt_choose_two);
    }

    /**
     * When the user is not eligible, the self button is hidden and only agent apply remains. Both
     * button labels are set in either case.
     */
    private void updateTexts() {
        if (eligible) {
            tvBody.setText("根据《深圳市敬老优待证》规定，您符合本人申请要求。");
            tvNotice.setText("您可以本人申请也可以为他人代申请");
        } else {
            tvBody.setText("根据《深圳市敬老优待证》规定，您不符合本人申请要求。");
            tvNotice.setText("您仅可以为他人代申请");
            btnSelfApply.setVisibility(View.GONE);
        }
        btnAgentApply.setText("代申请");
        btnSelfApply.setText("本人申请");
    }

    private void bindListeners() {
        btnAgentApply.setOnClickListener(new AgentApplyClickListener(this));
        btnSelfApply.setOnClickListener(new SelfApplyClickListener(this));
    }

    @Override
    public void initView() {

    }

    /**
     * findViews must run before updateTexts and bindListeners, because both use the widget fields,
     * which are null until it runs.
     */
    @Override
    public void initData() {
        checkEligibility();
        findViews();
        updateTexts();
        // 绑定监听器
        bindListeners();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_elderly_choose;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so the analytics enter
        // and leave calls pair up.
        com.umeng.analytics.MobclickAgent.onPageStart(pageName);
        ((ElderlyAllowanceActivity) getActivity()).setStep(1);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(pageName);
    }
}
