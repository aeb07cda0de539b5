/*
 * Collects an applicant's details for the elderly allowance, checks them and posts them through
 * ElderlyService. initData reads the context and isMyself, finds the widgets and shows the
 * current-address row while hiding the receipt row. It then binds three things: an ID-number
 * watcher that fills birthday and gender, the commit button and the scan button. submit checks the
 * fields in a fixed order and shows a toast for the first failure. On success it builds the
 * request map, shows a progress dialog and hands the outcome to UploadResultCallback.
 * recognizeIdCard sends a photo to OcrApi with AllowanceIdCardCallback as its handler.
 */
package com.quarador.longhuabmt.fragment.home.lease.elderlyallowance;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.activity.homeservice.elderlyallowance.ElderlyAllowanceActivity;
import com.quarador.longhuabmt.application.BMTApplication;
import com.quarador.longhuabmt.biz.b.ElderlyService;
import com.quarador.longhuabmt.biz.ocr.OcrApi;
import com.quarador.longhuabmt.biz.ocr.callback.ResultCodeCallback;
import com.quarador.longhuabmt.fragment.BaseFragment;
import com.quarador.longhuabmt.utils.IdCardParser;
import com.quarador.longhuabmt.utils.SecurityUtil;
import com.quarador.longhuabmt.utils.UserInfoUtils;
import com.quarador.longhuabmt.utils.ValidateUtils;
import com.lonsdsdise.longhuabmt.R;

import java.io.File;
import java.util.HashMap;

/**
 * 基本信息
 */
public class ElderlyAllInfoFragment extends BaseFragment {
    /**
     * Set in readArguments; every toast and UserInfoUtils call in submit depends on it.
     */
    Context context;
    private final String pageName = "高龄津贴提交信息";


    /**
     * Fields without private are reached by listener classes in this package; for example,
     * IdCardTextWatcher writes etBirthday, rbMale and rbFemale.
     */
    EditText etName;
    EditText etIdNumber;
    EditText etSex;
    EditText etAddress;
    EditText etBirthday;
    private EditText etReceipt;
    private LinearLayout receiptNumLayout;
    private EditText etTel;
    private Button commitButton;
    RadioButton rbMale;
    RadioButton rbFemale;
    private LinearLayout currentAddressLayout;
    private EditText etCurrentAddress;
    private Button scanButton;

    /**
     * submit sends the current value as photoData, and this class never assigns it itself.
     */
    String photoPath;
    ImageView idPhotoView;
    private boolean isMyself;



    /**
     * getArguments must not be null, so the fragment has to be created with a bundle, as the self
     * and agent listeners do.
     */
    private void readArguments() {
        context = getActivity();
        isMyself = getArguments().getBoolean("isMyself");
    }

    private void findViews() {
        currentAddressLayout = (LinearLayout) getRootView().findViewById(R.id.ll_current_address);
        etCurrentAddress = (EditText) getRootView().findViewById(R.id.et_current_address);


        etName = (EditText) getRootView().findViewById(R.id.et_name);
        etIdNumber = (EditText) getRootView().findViewById(R.id.et_idnumber);
        etSex = (EditText) getRootView().findViewById(R.id.et_sex);
        rbMale = (RadioButton) getRootView().findViewById(R.id.rb_male);
        rbFemale = (RadioButton) getRootView().findViewById(R.id.rb_female);
        etAddress = (EditText) getRootView().findViewById(R.id.et_address);
        etBirthday = (EditText) getRootView().findViewById(R.id.et_birthday);
        etReceipt = (EditText) getRootView().findViewById(R.id.et_receipt);
        etTel = (EditText) getRootView().findViewById(R.id.et_tel);

        commitButton = (Button) getRootView().findViewById(R.id.bt_commit);
        receiptNumLayout = (LinearLayout) getRootView().findViewById(R.id.ll_receipt_num);
        scanButton = (Button) getRootView().findViewById(R.id.btn_scanning);

        idPhotoView = (ImageView) getRootView().findViewById(R.id.iv_id_photo);
    }

    /**
     * The current-address row is forced visible because submit rejects an empty current address.
     */
    private void initLayout() {
        currentAddressLayout.setVisibility(View.VISIBLE);
        receiptNumLayout.setVisibility(View.GONE);
    }

    private void bindListeners() {
        etIdNumber.addTextChangedListener(new IdCardTextWatcher(this));
        commitButton.setOnClickListener(new SubmitClickListener(this));
        scanButton.setOnClickListener(new ScanClickListener(this));
    }

    /**
     * 提交申请
     */
    final void submit() {
        // Only the first failing check in the chain gives a toast, and nothing is sent unless
        // every check passes.
        String name = etName.getText().toString();
        String idnumber = etIdNumber.getText().toString();
        // Sex is 1 only when male is checked; female and no choice both give 0.
        Integer sex = rbMale.isChecked() ? 1 : 0;
        String address = etAddress.getText().toString();
        String birthday = etBirthday.getText().toString();
        String currentAddress = etCurrentAddress.getText().toString();
        String tel = etTel.getText().toString();
        // Agent stays empty unless the entered name differs from the signed-in user's real name.
        String agent = "";
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(context, "请输入姓名");
        } else if (!SecurityUtil.isValidIdCard(idnumber)) {
            ToastUtils.show(context, "请检查身份证号");
        } else {
            // 未选性别时只提示，不中断提交
            if (!rbMale.isChecked() && !rbFemale.isChecked()) {
                ToastUtils.show(context, "请选择性别");
            }
            if (TextUtils.isEmpty(address)) {
                ToastUtils.show(context, "请输入身份证地址");
            } else if (TextUtils.isEmpty(birthday)) {
                ToastUtils.show(context, "请输入出生年月");
            } else if (TextUtils.isEmpty(currentAddress)) {
                ToastUtils.show(context, "请输入现居住地");
            } else if (!ValidateUtils.isValidPhone(tel)) {
                ToastUtils.show(context, "请输入11位手机号");
            } else if (IdCardParser.getAge(idnumber) < 65) {
                ToastUtils.show(context, "您的年龄还未达到申请高龄津贴的要求哦");
            } else {
                // For example, if the user's real name differs from the name typed in the form,
                // that real name is sent as agent.
                if (!name.equals(UserInfoUtils.getRealName(context))) {
                    agent = UserInfoUtils.getRealName(context);
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("userId", UserInfoUtils.getUserId(context));
                map.put("name", name);
                map.put("idcard", idnumber);
                // Sex is sent as the string "1" or "0".
                map.put("sex", "" + sex);
                map.put("homeaddr", address);
                map.put("birth", birthday);
                map.put("nowaddr", currentAddress);
                map.put("tel", tel);
                map.put("agent", agent);
                // agenttel is always the signed-in user's phone, even when the agent field is
                // empty.
                map.put("agenttel", UserInfoUtils.getPhoneNum(context));
                try {
                    map.put("photoData", photoPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // UploadResultCallback dismisses this dialog on both its success and its error
                // path.
                getProgressDialog().setMessage("正在提交...");
                getProgressDialog().show();
                // The same elderlyrespect-package string tags both the HTTP task and the request.
                new ElderlyService()
                        .submitAllowanceApply(getHttpTask("com.quarador.longhuabmt.fragment.home.lease.elderlyrespect.ElderlyAllInfoFragment"), map,
                                "com.quarador.longhuabmt.fragment.home.lease.elderlyrespect.ElderlyAllInfoFragment",
                                new UploadResultCallback(this));
            }
        }

    }

    @Override
    public void initView() {
    }

    /**
     * readArguments runs first so context is set before any click can reach submit. findViews must
     * come before initLayout and bindListeners, which use the found widgets.
     */
    @Override
    public void initData() {
        readArguments();
        findViews();

        initLayout();
        // 绑定监听器
        bindListeners();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_elderly_info;
    }

    /**
     * The progress dialog is shown before the request, which goes on the application's secondary
     * request queue. ocrCallback receives the result.
     */
    public void recognizeIdCard(String photoPath) {
        getProgressDialog().setMessage("正在识别...");
        getProgressDialog().show();
        OcrApi ocrApi = new OcrApi();
        ocrApi.recognizeIdCard(BMTApplication.getInstance().getSecondaryRequestQueue(), new File(photoPath), ocrCallback,
                "com.quarador.longhuabmt.fragment.home.lease.elderlyrespect.ElderlyAllInfoFragment", true);
    }

    /**
     * This initializer runs when the fragment is constructed, so the callback exists before
     * recognizeIdCard can be called.
     */
    private ResultCodeCallback ocrCallback = new AllowanceIdCardCallback(this);

    /**
     * Needs findViews to have run first, or etCurrentAddress is still null.
     */
    public void setCurrentAddress(String currentAddress) {
        etCurrentAddress.setText(currentAddress);
    }

    /**
     * Sets step 2 for this form page; UploadResultCallback later moves the step to 3 on success.
     */
    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart(pageName);
        ((ElderlyAllowanceActivity) getActivity()).setStep(2);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(pageName);
    }
}
