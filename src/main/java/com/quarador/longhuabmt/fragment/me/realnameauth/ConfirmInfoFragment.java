/*
 * Collects identity-card details for real-name verification and submits them. initData reads the
 * two card image paths from the arguments and wires up the views. Each onResume shows a progress
 * dialog and sends the front image to OcrApi with an IdCardOcrCallback. The eight card fields
 * share one InfoTextWatcher, and updateSubmitState enables the submit button only when both image
 * views hold drawables and every card field has text. submit then posts the fields, the phone and
 * the two Base64 image strings through RealNameAuthManager, and ConfirmSubmitCallback receives the
 * reply.
 */
package com.quarador.longhuabmt.fragment.me.realnameauth;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lonsdsdise.longhuabmt.R;
import com.quarador.longhuabmt.application.BMTApplication;
import com.quarador.longhuabmt.biz.ocr.OcrApi;
import com.quarador.longhuabmt.biz.ocr.callback.ResultCodeCallback;
import com.quarador.longhuabmt.biz.realnameauth.RealNameAuthManager;
import com.quarador.longhuabmt.fragment.BaseFragment;
import com.quarador.longhuabmt.utils.UserInfoUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;

public class ConfirmInfoFragment extends BaseFragment {

    EditText nameEdit;
    EditText sexEdit;
    EditText nationEdit;
    EditText birthdayEdit;
    EditText addressEdit;
    EditText idNumberEdit;
    ImageView frontImageView;
    ImageView backImageView;
    /**
     * Neither is assigned anywhere in this class; submit sends whatever they hold when it runs,
     * null included, since HashMap accepts null values.
     */
    String frontImageBase64;
    String backImageBase64;
    EditText issuingEdit;
    EditText validityEdit;
    private EditText telEdit;
    private Button submitButton;
    /**
     * Analytics page name, opened in onResume and closed in onPause so that the two calls stay
     * paired.
     */
    private final String pageTitle = "实名认证提交信息页面";
    private String frontImagePath;
    String backImagePath;

    /**
     * Created together with the fragment, so the same callback instance serves every recognition
     * started from onResume.
     */
    private ResultCodeCallback recognizeCallback = new IdCardOcrCallback(this);
    /**
     * One watcher instance is attached to all eight card fields in bindListeners.
     */
    private TextWatcher textWatcher = new InfoTextWatcher(this);

    /**
     * Both paths come from the arguments bundle under these keys, and a missing key leaves its
     * path null.
     */
    private void readArguments() {
        frontImagePath = getArguments().getString("iDCardFrontImagePath");
        backImagePath = getArguments().getString("iDCardBackImagePath");
    }

    private void findViews() {
        nameEdit = (EditText) getRootView().findViewById(R.id.et_id_card_recognize_name);
        sexEdit = (EditText) getRootView().findViewById(R.id.et_id_card_recognize_sex);
        nationEdit = (EditText) getRootView().findViewById(R.id.et_id_card_recognize_people);
        birthdayEdit = (EditText) getRootView().findViewById(R.id.et_id_card_recognize_birthday);
        addressEdit = (EditText) getRootView().findViewById(R.id.et_id_card_recognize_address);
        idNumberEdit = (EditText) getRootView().findViewById(R.id.et_id_card_recognize_id_number);
        frontImageView = (ImageView) getRootView().findViewById(R.id.iv_idcard_front);
        backImageView = (ImageView) getRootView().findViewById(R.id.iv_idcard_back);
        issuingEdit = (EditText) getRootView().findViewById(R.id.et_id_card_recognize_issuing_authority);
        validityEdit = (EditText) getRootView().findViewById(R.id.et_id_card_recognize_validity);
        telEdit = (EditText) getRootView().findViewById(R.id.et_tel);
        submitButton = (Button) getRootView().findViewById(R.id.bt_submit);
    }

    /**
     * Prefills the stored phone number; the phone field gets no text watcher, so its edits do not
     * reach InfoTextWatcher.
     */
    private void fillPhone() {
        telEdit.setText(UserInfoUtils.getPhoneNum(getContext()));
    }

    private void bindListeners() {
        submitButton.setOnClickListener(new SubmitClickListener(this));
        nameEdit.addTextChangedListener(textWatcher);
        sexEdit.addTextChangedListener(textWatcher);
        nationEdit.addTextChangedListener(textWatcher);
        birthdayEdit.addTextChangedListener(textWatcher);
        addressEdit.addTextChangedListener(textWatcher);
        idNumberEdit.addTextChangedListener(textWatcher);
        issuingEdit.addTextChangedListener(textWatcher);
        validityEdit.addTextChangedListener(textWatcher);
    }

    /**
     * Builds the request map from the current field texts under fixed server keys. It replaces the
     * progress dialog message, which onResume set to the recognizing text, and shows the dialog.
     * It then sends the map tagged with this class's name.
     */
    final void submit() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserInfoUtils.getUserId(getBaseActivity()));
        params.put("name", nameEdit.getText().toString());
        params.put("sex", sexEdit.getText().toString());
        params.put("nation", nationEdit.getText().toString());
        params.put("birthday", birthdayEdit.getText().toString());
        params.put("address", addressEdit.getText().toString());
        params.put("idNum", idNumberEdit.getText().toString());
        params.put("issuing", issuingEdit.getText().toString());
        params.put("validity", validityEdit.getText().toString());
        params.put("tel", telEdit.getText().toString());
        try {
            params.put("front", frontImageBase64);
            params.put("back", backImageBase64);
        } catch (Exception e) {
            e.printStackTrace();
        }
        getProgressDialog().setMessage("正在提交...");
        getProgressDialog().show();
        new RealNameAuthManager().submitRealNameAuth(
                getHttpTask("com.quarador.longhuabmt.fragment.me.realnameauth.ConfirmInfoFragment"), params,
                "com.quarador.longhuabmt.fragment.me.realnameauth.ConfirmInfoFragment",
                new ConfirmSubmitCallback(this));
    }

    /**
     * Enables the button only if both image views have a drawable and all eight card fields are
     * non-empty; the phone field does not count. Any missing piece switches the button to the gray
     * background and disables it, e.g. an empty address keeps it gray even with both images shown.
     */
    final void updateSubmitState() {
        if (frontImageView.getDrawable() != null && backImageView.getDrawable() != null &&
                !TextUtils.isEmpty(nameEdit.getText().toString()) &&
                !TextUtils.isEmpty(sexEdit.getText().toString()) &&
                !TextUtils.isEmpty(nationEdit.getText().toString()) &&
                !TextUtils.isEmpty(birthdayEdit.getText().toString()) &&
                !TextUtils.isEmpty(addressEdit.getText().toString()) &&
                !TextUtils.isEmpty(idNumberEdit.getText().toString()) &&
                !TextUtils.isEmpty(idNumberEdit.getText().toString()) &&
                !TextUtils.isEmpty(issuingEdit.getText().toString()) &&
                !TextUtils.isEmpty(validityEdit.getText().toString())) {
            submitButton.setBackgroundResource(R.drawable.button_default_red);
            submitButton.setEnabled(true);
        } else {
            submitButton.setBackgroundResource(R.drawable.button_background_gray);
            submitButton.setEnabled(false);
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Order matters: findViews must come before fillPhone and bindListeners, which use the
        // view fields it sets, and readArguments supplies the frontImagePath that onResume reads.
        readArguments();
        findViews();
        fillPhone();
        bindListeners();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_realname_info;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageTitle);
        // Recognition starts again on every resume, not only the first, and reads the image file
        // at frontImagePath.
        getProgressDialog().setMessage("正在识别...");
        getProgressDialog().show();
        new OcrApi().recognizeIdCard(BMTApplication.getInstance().getSecondaryRequestQueue(), new File(frontImagePath),
                recognizeCallback, "com.quarador.longhuabmt.fragment.me.realnameauth.ConfirmInfoFragment", true);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageTitle);
    }
}
