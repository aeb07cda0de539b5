/*
 * Form screen of the elderly concession flow: it collects the applicant's personal data, validates
 * it and posts it through ElderlyService, with SubmitCallback handling the reply. The arguments
 * isMyself and cardType come from the applicant chooser; cardType decides which options are shown
 * and which numeric card code is sent. IdNumberWatcher fills the birthday and sex fields from a
 * typed 18-character ID number. The commit button is bound to an ElderlyInfoClickListener, and
 * recognizeIdCard starts an ID card OCR request whose result goes to an IdCardOcrCallback. These
 * helpers reach the package-private view fields and submit directly.
 */
package com.quarador.longhuabmt.fragment.home.lease.elderlyrespect;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.activity.homeservice.elderlyrespect.ElderlyRespectActivity;
import com.quarador.longhuabmt.activity.homeservice.receipt.ReceiptActivity;
import com.quarador.longhuabmt.application.BMTApplication;
import com.quarador.longhuabmt.biz.b.ElderlyService;
import com.quarador.longhuabmt.biz.ocr.OcrApi;
import com.quarador.longhuabmt.biz.ocr.callback.ResultCodeCallback;
import com.quarador.longhuabmt.fragment.BaseFragment;
import com.quarador.longhuabmt.utils.IdCardParser;
import com.quarador.longhuabmt.utils.SecurityUtil;
import com.quarador.longhuabmt.utils.UserInfoUtils;
import com.lonsdsdise.longhuabmt.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;

/**
 * <p/>
 * 敬老优待信息
 */
public class ElderlyResInfoFragment extends BaseFragment implements View.OnClickListener {

    private final String pageTitle = "敬老优待提交信息";

    /**
     * 宿主Context
     */
    Context hostContext;

    private boolean isMyself;
    private String cardType;

    // views
    EditText nameEdit;
    EditText idNumberEdit;
    EditText sexEdit;
    private RadioButton maleRadio;
    private RadioButton femaleRadio;
    EditText addressEdit;
    EditText birthdayEdit;
    private EditText receiptEdit;
    private EditText telEdit;
    private Button commitButton;
    private LinearLayout currentAddressLayout;
    private LinearLayout idPhotoLayout;
    private Button scanReceiptButton;

    // ocr
    private ResultCodeCallback idCardCallback = new IdCardOcrCallback(this);

    private void readArguments() {
        // hostContext is captured once here and used for every toast and user-info lookup in
        // submit, so readArguments must run before submit is used.
        hostContext = getContext();
        isMyself = getArguments().getBoolean("isMyself");
        cardType = getArguments().getString("cardType");
    }

    private void findViews() {
        currentAddressLayout = (LinearLayout) getRootView().findViewById(R.id.ll_current_address);
        nameEdit = (EditText) getRootView().findViewById(R.id.et_name);
        idNumberEdit = (EditText) getRootView().findViewById(R.id.et_idnumber);
        sexEdit = (EditText) getRootView().findViewById(R.id.et_sex);
        maleRadio = (RadioButton) getRootView().findViewById(R.id.rb_male);
        femaleRadio = (RadioButton) getRootView().findViewById(R.id.rb_female);
        addressEdit = (EditText) getRootView().findViewById(R.id.et_address);
        birthdayEdit = (EditText) getRootView().findViewById(R.id.et_birthday);
        receiptEdit = (EditText) getRootView().findViewById(R.id.et_receipt);
        telEdit = (EditText) getRootView().findViewById(R.id.et_tel);
        commitButton = (Button) getRootView().findViewById(R.id.bt_commit);
        idPhotoLayout = (LinearLayout) getRootView().findViewById(R.id.ll_id_photo);
        scanReceiptButton = (Button) getRootView().findViewById(R.id.btn_scanning_receipt);
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast. Only when
     * all checks pass and the age rule holds does it show the progress dialog and send the
     * request; no failure path sends anything.
     */
    final void submit() {
        String name = nameEdit.getText().toString();
        String idNumber = idNumberEdit.getText().toString();
        // The sex code comes from the radio buttons: 1 when male is checked, otherwise 0. The sex
        // text field that IdNumberWatcher fills is not read here.
        Integer sex = maleRadio.isChecked() ? 1 : 0;
        String receipt = receiptEdit.getText().toString();
        String birthday = birthdayEdit.getText().toString();
        String tel = telEdit.getText().toString();
        String address = addressEdit.getText().toString();
        String realName = "";

        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(hostContext, "请输入姓名");
        } else if (!SecurityUtil.isValidIdCard(idNumber)) {
            ToastUtils.show(hostContext, "请检查身份证号");
        } else if (!maleRadio.isChecked() && !femaleRadio.isChecked()) {
            ToastUtils.show(hostContext, "请选择性别");
        } else if (TextUtils.isEmpty(receipt)) {
            ToastUtils.show(hostContext, "请输入数码回执编号");
        } else if (TextUtils.isEmpty(birthday)) {
            ToastUtils.show(hostContext, "请输入出生年月");
        } else if (TextUtils.isEmpty(tel)) {
            ToastUtils.show(hostContext, "请输入手机号");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtils.show(hostContext, "请输入现居住地");
        } else {
            // This length check runs only after SecurityUtil.isValidIdCard has accepted the
            // number. A number it accepts that is not 18 characters long is still stopped here,
            // before IdCardParser reads it.
            if (idNumber.length() != 18) {
                ToastUtils.show(hostContext, "请输入正确的身份证号");
                return;
            }

            int age = IdCardParser.getAge(idNumber);
            String gender = IdCardParser.getGender(idNumber);
            // Any age of 60 or more passes this test. For example, age 59 of either gender falls
            // to the age toast at the end.
            if (age >= 60 || (gender.equals("F") && age >= 65)) {

                // creator stays empty when the typed name equals the stored real name, as in a
                // self application. When a different name is typed, creator carries the logged-in
                // user's stored real name.
                if (!name.equals(UserInfoUtils.getRealName(hostContext))) {
                    realName = UserInfoUtils.getRealName(hostContext);
                }

                // Maps the card type string: "yellow" gives 1, "blue" gives 0, and anything else,
                // such as "ride", gives 2.
                int cardTypeNum = cardType.equals("yellow") ? 1 : cardType.equals("blue") ? 0 : 2;

                // Card code 2 is refused when the typed address contains the Shenzhen city name,
                // matching the toast that only people without a Shenzhen household registration
                // may apply for the free ride card.
                if (cardTypeNum == 2 && address.contains("深圳市")) {
                    ToastUtils.show(hostContext, "非深户才能申请免费乘车证哦");
                    return;
                }

                // The keys are the request field names sent to the service. sex and rctype travel
                // as decimal strings, for example "1" and "2".
                HashMap<String, String> infoMap = new HashMap<>();
                infoMap.put("userId", UserInfoUtils.getUserId(hostContext));
                infoMap.put("name", name);
                infoMap.put("sex", sex + "");
                infoMap.put("birth", birthday);
                infoMap.put("idcard", idNumber);
                infoMap.put("receiptnum", receipt);
                infoMap.put("tel", tel);
                infoMap.put("nowaddr", address);
                infoMap.put("rctype", cardTypeNum + "");
                infoMap.put("creator", realName);

                // SubmitCallback dismisses the dialog opened here on both success and failure.
                getProgressDialog().setMessage("正在提交...");
                getProgressDialog().show();

                ElderlyService elderlyService = new ElderlyService();
                elderlyService.submitRespectApply(getHttpTask("com.quarador.longhuabmt.fragment.home.lease.elderlyrespect.ElderlyResInfoFragment"), infoMap, "com.quarador.longhuabmt.fragment.home.lease.elderlyrespect.ElderlyResInfoFragment", new SubmitCallback(this));

            } else {
                ToastUtils.show(hostContext, "您的年龄还未达到申请敬老优待的要求哦");
            }
        }

    }

    private void hideOptionalViews() {
        idPhotoLayout.setVisibility(View.GONE);
        currentAddressLayout.setVisibility(View.GONE);

        // A blue card hides the male option and preselects female, so submit sends sex 0 for it.
        if (cardType.equals("blue")) {
            femaleRadio.setChecked(true);
            maleRadio.setVisibility(View.GONE);
        }
    }

    private void bindListeners() {
        idNumberEdit.addTextChangedListener(new IdNumberWatcher(this));

        commitButton.setOnClickListener(new ElderlyInfoClickListener(this));

        scanReceiptButton.setOnClickListener(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Order matters: the arguments must be read before hideOptionalViews, which reads
        // cardType, and the views must be found before any listener is bound.
        readArguments();
        findViews();
        hideOptionalViews();
        bindListeners();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_elderly_info;
    }

    /**
     * OCR识别身份证
     */
    public void recognizeIdCard(String picPath) {
        getProgressDialog().setMessage("正在识别...");
        getProgressDialog().show();

        // The picture file at picPath is sent over the application's secondary request queue, and
        // idCardCallback receives the outcome.
        OcrApi ocrApi = new OcrApi();
        File picFile = new File(picPath);
        ocrApi.recognizeIdCard(BMTApplication.getInstance().getSecondaryRequestQueue(), picFile, idCardCallback, "com.quarador.longhuabmt.fragment.home.lease.elderlyrespect.ElderlyResInfoFragment", true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the receipt scan button has this fragment as its listener; a tap opens
            // ReceiptActivity through launchActivity.
            case R.id.btn_scanning_receipt:
                launchActivity(new Intent(getActivity(), ReceiptActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Step 2 is set on every resume, after the chooser's listener has set step 1 on the way
        // in.
        MobclickAgent.onPageStart(pageTitle);
        ((ElderlyRespectActivity) getActivity()).setStep(2);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageTitle);
    }
}
