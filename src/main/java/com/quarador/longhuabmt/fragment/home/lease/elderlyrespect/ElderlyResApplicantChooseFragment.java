/*
 * Second screen of the elderly concession flow. From the logged-in user's stored ID number it
 * decides whether the user may apply in person, shows the matching hint, and routes its two
 * buttons to the info form with isMyself false or true. initData must run its steps in order,
 * because the hints read the eligibility flag and the listeners need the views to be found first.
 * cardType comes from the card chooser's arguments and is forwarded unchanged.
 */
package com.quarador.longhuabmt.fragment.home.lease.elderlyrespect;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quarador.longhuabmt.activity.homeservice.elderlyrespect.ElderlyRespectActivity;
import com.quarador.longhuabmt.fragment.BaseFragment;
import com.quarador.longhuabmt.utils.IdCardParser;
import com.quarador.longhuabmt.utils.UserInfoUtils;
import com.lonsdsdise.longhuabmt.R;
import com.umeng.analytics.MobclickAgent;

/**
 * <p/>
 * 敬老优待确认身份
 */
public class ElderlyResApplicantChooseFragment extends BaseFragment {

    private final String pageTitle = "敬老优待确认身份";

    /**
     * 卡类
     */
    String cardType;

    /**
     * 资格
     */
    boolean eligible = false;

    // views
    private TextView bodyText;
    private TextView noticeText;
    private Button agentButton;
    private Button selfButton;

    private void readCardTypeAndEligibility() {
        cardType = getArguments().getString("cardType");

        // With no stored ID number the age check is skipped and eligible stays false, so the user
        // is offered only the agent option.
        String idNumber = UserInfoUtils.getIdCardNum(getActivity());
        if (!TextUtils.isEmpty(idNumber)) {
            String sex = IdCardParser.getGender(idNumber);
            int age = IdCardParser.getAge(idNumber);
            // Example: age 62 of either gender gives true, as on the info form. Age 59 gives false.
            if (age >= 60 || (sex.equals("F") && age >= 65)) {
                eligible = true;
            }
        }
    }

    private void findViews() {
        bodyText = (TextView) getRootView().findViewById(R.id.tv_body);
        noticeText = (TextView) getRootView().findViewById(R.id.tv_notice);

        agentButton = (Button) getRootView().findViewById(R.id.bt_choose_one);
        selfButton = (Button) getRootView().findViewById(R.id.bt_choose_two);
    }

    private void showHints() {
        if (eligible) {
            bodyText.setText("根据《深圳市敬老优待证》规定，您符合本人申请要求。");
            noticeText.setText("您可以本人申请也可以为他人代申请");
        } else {
            bodyText.setText("根据《深圳市敬老优待证》规定，您不符合本人申请要求。");
            noticeText.setText("您仅可以为他人代申请");
            // Hiding the self button leaves the agent button as the only way forward for a user
            // who is not eligible.
            selfButton.setVisibility(View.GONE);
        }

        agentButton.setText("代申请");
        selfButton.setText("本人申请");
    }

    private void bindClickListeners() {
        // The listeners read cardType from this fragment when clicked, so it must already be set
        // by readCardTypeAndEligibility.
        agentButton.setOnClickListener(new AgentApplyClickListener(this));
        selfButton.setOnClickListener(new SelfApplyClickListener(this));
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        readCardTypeAndEligibility();
        findViews();
        showHints();
        bindClickListeners();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_elderly_choose;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics page timing started here is closed in onPause. Step 1 is applied again on
        // every resume, including on return from the info form.
        MobclickAgent.onPageStart(pageTitle);
        ((ElderlyRespectActivity) getActivity()).setStep(1);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageTitle);
    }
}
