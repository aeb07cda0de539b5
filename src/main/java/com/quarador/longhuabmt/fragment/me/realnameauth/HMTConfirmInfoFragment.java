/*
 * Lets the user supply one card image and typed identity details, then submits them for real-name
 * verification. initData caches the context, finds the views, prefills the phone and binds the
 * listeners. The pick dialog is built lazily on the first showPickDialog and sends its album,
 * camera and cancel clicks to this fragment's onClick. The chosen photo returns through
 * onActivityResult, which compresses it, shows it and records its path. checkAndSubmit validates
 * the form in a fixed order and, once everything passes, submit Base64-encodes the stored image
 * and posts the fields through RealNameAuthManager with an HMTSubmitCallback.
 */
package com.quarador.longhuabmt.fragment.me.realnameauth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.base.util.ToastUtils;
import com.lonsdsdise.longhuabmt.R;
import com.quarador.longhuabmt.biz.realnameauth.RealNameAuthManager;
import com.quarador.longhuabmt.fragment.BaseFragment;
import com.quarador.longhuabmt.utils.Base64Util;
import com.quarador.longhuabmt.utils.ImageUtils;
import com.quarador.longhuabmt.utils.UserInfoUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class HMTConfirmInfoFragment extends BaseFragment implements View.OnClickListener {

    private LinearLayout frontLayout;
    private ImageView frontImageView;
    private EditText nameEdit;
    private EditText birthdayEdit;
    private EditText idNumberEdit;
    private EditText telEdit;
    private RadioButton maleRadio;
    private RadioButton femaleRadio;
    private Button submitButton;
    private final String pageTitle = "港澳台实名认证提交信息页面";
    /**
     * Cached by initContext and used for the validation toasts and as the dialog's context, so it
     * must be set before either is reached.
     */
    private Context context;
    /**
     * Path of the compressed image now shown; only a pick that loads successfully replaces it.
     */
    private String frontImagePath;
    /**
     * Null until showPickDialog first runs; after that the same dialog is reused.
     */
    private Dialog pickDialog;

    private void initContext() {
        context = getContext();
    }

    private void findViews() {
        frontLayout = (LinearLayout) getRootView().findViewById(R.id.ll_idcard_front);
        nameEdit = (EditText) getRootView().findViewById(R.id.et_id_card_recognize_name);
        birthdayEdit = (EditText) getRootView().findViewById(R.id.et_id_card_recognize_birthday);
        idNumberEdit = (EditText) getRootView().findViewById(R.id.et_id_card_recognize_id_number);
        telEdit = (EditText) getRootView().findViewById(R.id.et_tel);
        maleRadio = (RadioButton) getRootView().findViewById(R.id.rb_male);
        femaleRadio = (RadioButton) getRootView().findViewById(R.id.rb_female);
        submitButton = (Button) getRootView().findViewById(R.id.bt_submit);
        frontImageView = (ImageView) getRootView().findViewById(R.id.iv_idcard_front);
    }

    private void fillPhone() {
        telEdit.setText(UserInfoUtils.getPhoneNum(getContext()));
    }

    /**
     * The submit button checks and submits and the front area opens the chooser.
     */
    private void bindListeners() {
        submitButton.setOnClickListener(new HMTSubmitClickListener(this));
        frontLayout.setOnClickListener(new HMTPickImageClickListener(this));
    }

    /**
     * Reached only from checkAndSubmit, after every check has passed.
     */
    private void submit() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserInfoUtils.getUserId(getBaseActivity()));
        params.put("name", nameEdit.getText().toString());
        // Sex is sent as text: "0" when the male button is checked, otherwise "1"; checkAndSubmit
        // has already required one of the two to be checked.
        params.put("sex", (maleRadio.isChecked() ? 0 : 1) + "");
        params.put("birthday", birthdayEdit.getText().toString());
        params.put("idNum", idNumberEdit.getText().toString());
        params.put("tel", telEdit.getText().toString());
        // If encoding throws, the stack trace is printed and the request still goes out without a
        // "front" entry.
        try {
            params.put("front", Base64Util.encodeFile(frontImagePath));
        } catch (Exception e) {
            e.printStackTrace();
        }
        getProgressDialog().setMessage("正在提交...");
        getProgressDialog().show();
        new RealNameAuthManager().submitRealNameAuth(
                getHttpTask("com.quarador.longhuabmt.fragment.me.realnameauth.HMTConfirmInfoFragment"), params,
                "com.quarador.longhuabmt.fragment.me.realnameauth.HMTConfirmInfoFragment",
                new HMTSubmitCallback(this));
    }

    /**
     * Checks run from top to bottom and only the first failure is shown as a toast, e.g. with no
     * image and an empty name only the image message appears; submit runs when all six checks
     * pass.
     */
    final void checkAndSubmit() {
        if (frontImageView.getDrawable() == null) {
            ToastUtils.show(context, "請添加您的證件正面");
        } else if (TextUtils.isEmpty(nameEdit.getText().toString())) {
            ToastUtils.show(context, "請輸入您的姓名");
        } else if (!maleRadio.isChecked() && !femaleRadio.isChecked()) {
            ToastUtils.show(context, "請選擇您的性別");
        } else if (TextUtils.isEmpty(birthdayEdit.getText().toString())) {
            ToastUtils.show(context, "請輸入您的出生日期");
        } else if (TextUtils.isEmpty(idNumberEdit.getText().toString())) {
            ToastUtils.show(context, "請輸入您的證件號碼");
        } else if (TextUtils.isEmpty(telEdit.getText().toString())) {
            ToastUtils.show(context, "請輸入您的手機號碼");
        } else {
            submit();
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // initContext comes first because the dialog and the toasts use context; findViews must
        // come before fillPhone and bindListeners, which use the views.
        initContext();
        findViews();
        fillPhone();
        bindListeners();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_hmtconfirm_info;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Any other request code leaves imagePath null for the steps below.
            String imagePath = null;
            switch (requestCode) {
                // picked from the album
                case 31221:
                    imagePath = ImageUtils.getPathFromUri(getContext(), data.getData());
                    break;
                // taken with the camera
                case 31222:
                    imagePath = ImageUtils.getCameraImagePath();
                    break;
                // image returned in the result intent
                case 31223:
                    imagePath = ImageUtils.saveImage(ImageUtils.extractImage(data));
                    break;
            }
            // The compressed copy is the one displayed and stored, while the validity check below
            // loads the original path; on failure frontImagePath keeps its previous value.
            String filePath = ImageUtils.compressImage(imagePath);
            if (ImageUtils.loadBitmap(imagePath) == null) {
                ToastUtils.show(getBaseActivity().getApplicationContext(), "選擇圖片有誤，請重新選擇");
            } else {
                frontImageView.setImageBitmap(BitmapFactory.decodeFile(filePath));
                frontImagePath = filePath;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every branch dismisses the dialog; the camera and album branches first launch their
        // picker.
        switch (v.getId()) {
            case R.id.btn_camera:
                ImageUtils.openCamera(this, true);
                pickDialog.dismiss();
                break;

            case R.id.btn_album:
                ImageUtils.openAlbum(this);
                pickDialog.dismiss();
                break;

            case R.id.btn_cancel:
                pickDialog.dismiss();
                break;
        }
    }

    final void showPickDialog() {
        createPickDialog();
        pickDialog.show();
    }

    /**
     * Builds the dialog once: a full-width, content-height window anchored to the bottom of the
     * screen that closes on an outside touch.
     */
    private void createPickDialog() {
        if (pickDialog == null) {
            View dialogView = LayoutInflater.from(getContext())
                    .inflate(R.layout.view_image_choose_dialog, null);
            Button albumBtn = (Button) dialogView.findViewById(R.id.btn_album);
            Button cameraBtn = (Button) dialogView.findViewById(R.id.btn_camera);
            Button cancelBtn = (Button) dialogView.findViewById(R.id.btn_cancel);
            // The fragment itself is the click listener, so these three buttons are handled in
            // onClick.
            albumBtn.setOnClickListener(this);
            cameraBtn.setOnClickListener(this);
            cancelBtn.setOnClickListener(this);
            pickDialog = new Dialog(context, R.style.DialogBottomTransparent);
            pickDialog.setContentView(dialogView);
            Window dialogWindow = pickDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            pickDialog.setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the analytics page named by pageTitle, which onPause closes.
        MobclickAgent.onPageStart(pageTitle);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageTitle);
    }
}
