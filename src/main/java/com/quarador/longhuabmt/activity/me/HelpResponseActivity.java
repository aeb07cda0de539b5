/*
 * Collects feedback text and a contact phone number and sends them through HelpApi.queryHelp.
 * Setup loads the stored phone number and puts it in the contact field when it is non-empty, and
 * the commit button gets a HelpCommitClickListener. submitFeedback checks both fields locally,
 * shows a progress dialog and passes the reply to a HelpResponseSubmitCallback built with this
 * activity.
 */
package com.quarador.longhuabmt.activity.me;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.base.http.HttpRequester;
import com.base.util.ToastUtils;
import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.biz.help.HelpApi;
import com.quarador.longhuabmt.utils.UserInfoUtils;
import com.lonsdsdise.longhuabmt.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class HelpResponseActivity extends BaseActivity {

    private final String title="帮助与反馈";
    private String userPhone;

    private EditText responseInput;
    private EditText contactInput;
    private Button submitButton;

    private void loadUserPhone() {
        userPhone= UserInfoUtils.getPhoneNum(this.getBaseContext());
    }//得到用户的手机号

    private void findViews() {
        responseInput=(EditText)findViewById(R.id.et_help_response);
        contactInput=(EditText)findViewById(R.id.et_help_contact_number);
        submitButton=(Button)findViewById(R.id.bt_help_commit);
    }//寻找views

    private void fillContact() {
        if(!TextUtils.isEmpty(userPhone))
        {
            contactInput.setText(userPhone);
        }
    }//填入用户手机号

    private void setListeners() {
        HelpCommitClickListener submitListener=new HelpCommitClickListener(this);
        submitButton.setOnClickListener(submitListener);
    }//设置监听器

    @Override
    public void initTitleBar() {
        setTitleText(title);
        setLeftText("返回");
        setLeftClickListener(new HelpResponseClickListener(this));
        showTitleBar();
    }

    @Override
    public void initComponents() {
        // loadUserPhone and findViews must both precede fillContact, which reads userPhone and
        // writes to contactInput.
        loadUserPhone();
        findViews();
        fillContact();
        setListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_response;
    }

    @Override
    public void onPause(){
        super.onPause();
        MobclickAgent.onPageEnd("帮助与反馈");
        MobclickAgent.onPause(this);
    }
    @Override
    public void onResume(){
        super.onResume();
        MobclickAgent.onPageStart("帮助与反馈");
        MobclickAgent.onResume(this);}

    public void submitFeedback() {
        String responseText=responseInput.getText().toString();
        String phoneNum=contactInput.getText().toString();
        // The length is counted after trimming, so "  abc  " counts as 3 and is rejected. Inner
        // spaces still count.
        if (responseText.trim().length()<5)
        {
            ToastUtils.show(getBaseContext(), "请多写一点意见吧");
            return;
        }
        // Only the trimmed length is checked, and it must be exactly 11. A 10-character entry is
        // rejected, while 11 non-digit characters pass.
        if (phoneNum.trim().length()!=11)
        {
            ToastUtils.show(getBaseContext(), "手机号好像有错哦");
            return;
        }
        getProgressDialog().setMessage("正在提交...");
        getProgressDialog().show();

        // The untrimmed texts are sent as typed; userId comes from the stored user info, and
        // appType is fixed at "1".
        HashMap<String, String> params=new HashMap<>();
        params.put("userId",UserInfoUtils.getUserId(this));
        params.put("appType","1");
        params.put("responseText", responseText);
        params.put("phoneNum", phoneNum);

        // The same class-name string serves as both the requester key and the tag passed to
        // queryHelp.
        HttpRequester requester=getRequester("com.quarador.longhuabmt.activity.me.HelpResponseActivity");
        HelpApi helpApi=new HelpApi();
        helpApi.queryHelp(
                requester,
                params,
                "com.quarador.longhuabmt.activity.me.HelpResponseActivity",
                new HelpResponseSubmitCallback(this)
        );
    }
}
