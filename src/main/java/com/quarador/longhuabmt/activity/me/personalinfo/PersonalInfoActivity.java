/*
 * Shows the user's avatar, nickname and phone number from UserInfoUtils and starts edits. Nickname
 * and phone rows open PersonalInfoInputActivity under request code 11, whose OK result refreshes
 * the text from local data. The avatar row opens a bottom chooser; the picked image returns to
 * onActivityResult, is compressed, Base64-encoded and uploaded as modifyType 0.
 * AvatarUploadCallback then refetches the profile, which UserInfoCallback saves.
 */
package com.quarador.longhuabmt.activity.me.personalinfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.http.HttpRequester;
import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.activity.me.login.ForgotPasswordActivity;
import com.quarador.longhuabmt.application.BMTApplication;
import com.quarador.longhuabmt.biz.account.AccountBiz;
import com.quarador.longhuabmt.biz.account.AccountCallback;
import com.quarador.longhuabmt.views.CircleImageView;
import com.quarador.longhuabmt.utils.Base64Util;
import com.quarador.longhuabmt.utils.ImageUtils;
import com.quarador.longhuabmt.utils.UserInfoUtils;
import com.lonsdsdise.longhuabmt.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 个人资料界面,展示用户头像、昵称、手机号码
 */
public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Request handle taken in initData and used for the avatar upload.
     */
    private HttpRequester requester;
    /**
     * Package-visible so AvatarUploadCallback can show the uploaded image.
     */
    CircleImageView avatarView;

    private RelativeLayout avatarLayout;
    private RelativeLayout nicknameLayout;
    private RelativeLayout mobileLayout;
    private RelativeLayout passwordLayout;

    // 头像选择弹出框
    private Dialog chooseDialog;

    private TextView nicknameText;
    private TextView mobileNumberText;



    /**
     * Page name for the analytics start and end calls in onResume and onPause.
     */
    private final String pageName = "个人资料";
    /**
     * Set in initData; UserInfoCallback skips its work while this is null, and fetchUserInfo reads
     * the user id through it.
     */
    Context context;


    /**
     * Receives the reply of fetchUserInfo.
     */
    public AccountCallback userInfoListener = new UserInfoCallback(this);

    private void initData() {
        context = this;
        requester = getRequester("com.quarador.longhuabmt.activity.mine.personalinfo.PersonalInfoActivity");
    }

    private void initViews() {
        avatarLayout = (RelativeLayout)findViewById(R.id.rl_info_avatar);
        nicknameLayout = (RelativeLayout)findViewById(R.id.rl_info_nickname);
        mobileLayout = (RelativeLayout)findViewById(R.id.rl_info_mobile_number);
        passwordLayout = (RelativeLayout)findViewById(R.id.rl_info_rest_passward);

        nicknameText = (TextView)findViewById(R.id.tv_info_nickname);
        mobileNumberText = (TextView)findViewById(R.id.tv_info_mobile_number);
        avatarView = (CircleImageView)findViewById(R.id.iv_info_avatar);
    }

    /**
     * The first load redraws the avatar but does not set RESULT_OK, since nothing has changed yet.
     */
    private void loadInfo() {
        refreshInfo(true, false);
    }

    /**
     * @param hasBitmap 需要刷新头像
     * @param isModifySuccess 修改成功
     */
    public void refreshInfo(boolean hasBitmap,
                            boolean isModifySuccess) {
        // The avatar URL is loaded through the application's image loader; with no stored URL the
        // default avatar drawable is shown.
        if(hasBitmap) {
            if(!TextUtils.isEmpty(UserInfoUtils.getAvatarUrl(getBaseContext()))) {
                BMTApplication.getInstance().displayImage(UserInfoUtils.getAvatarUrl(getBaseContext()),
                        avatarView);
            }else {
                avatarView.setImageResource(R.drawable.ic_default_avatar);
            }
        }
        // An empty stored nickname or phone number leaves the text view as it is, so this method
        // never clears old text.
        if(!TextUtils.isEmpty(UserInfoUtils.getNickname(getBaseContext()))) {
            nicknameText.setText(UserInfoUtils.getNickname(getBaseContext()));
        }
        if(!TextUtils.isEmpty(UserInfoUtils.getPhoneNum(getBaseContext()))) {
            mobileNumberText.setText(UserInfoUtils.getPhoneNum(getBaseContext()));
        }
        // Sets RESULT_OK on this page so its own caller learns a field changed; used when the
        // input page returns OK.
        if(isModifySuccess) {
            setResult(RESULT_OK);
        }
    }

    /**
     * All four rows share this activity's onClick, which tells them apart by view id.
     */
    private void bindListeners() {
        avatarLayout.setOnClickListener(this);
        nicknameLayout.setOnClickListener(this);
        mobileLayout.setOnClickListener(this);
        passwordLayout.setOnClickListener(this);

    }

    /**
     * 显示选择头像的弹出框
     */
    private void showAvatarDialog() {
        createAvatarDialog();
        chooseDialog.show();
    }

    /**
     * 创建选择头像弹出框
     */
    private void createAvatarDialog() {
        // The dialog is built once and reused; later calls only show it again. Its three buttons
        // also route to this activity's onClick.
        if(chooseDialog == null) {
            View dialogView = LayoutInflater.from(this).inflate(
                    R.layout.view_image_choose_dialog, null);
            Button openAlbum = (Button)dialogView.findViewById(R.id.btn_album);
            Button openCamera = (Button)dialogView.findViewById(R.id.btn_camera);
            Button cancel = (Button)dialogView.findViewById(R.id.btn_cancel);

            openAlbum.setOnClickListener(this);
            openCamera.setOnClickListener(this);
            cancel.setOnClickListener(this);

            chooseDialog = new Dialog(this, R.style.DialogBottomTransparent);
            chooseDialog.setContentView(dialogView);

            // Window attributes pin the dialog to the bottom edge at full screen width and content
            // height.
            Window dlgwin = chooseDialog.getWindow();
            WindowManager.LayoutParams lp = dlgwin.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dlgwin.setAttributes(lp);
            chooseDialog.setCanceledOnTouchOutside(true);
        }
    }



    @Override
    public void initTitleBar() {
        setLeftClickListener(new BackClickListener(this));
        setTitleRes(R.string.personal_info);
        showTitleBar();
    }

    /**
     * Order matters: initData supplies context and requester, and views must be found before
     * loadInfo fills them and bindListeners attaches to them.
     */
    @Override
    public void initComponents() {
        initData();
        initViews();
        loadInfo();
        bindListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored. Request code 11 is the input page returning after a saved
        // change; every other OK request code is treated as an image result and uploaded.
        if(Activity.RESULT_OK == resultCode) {
            if(11 == requestCode) {
                refreshInfo(false, true);
            }else {
                // Each image request code picks how the source path is found: 31221 resolves the
                // returned data URI, 31222 takes the stored camera image path, and 31223 extracts
                // the image from the intent data, saves it and compresses it.
                String originPath = null;
                if(requestCode == 31221) {
                    originPath = ImageUtils.getPathFromUri(this, data.getData());
                }else if(requestCode == 31222) {
                    originPath = ImageUtils.getCameraImagePath();
                }else if(requestCode == 31223) {
                    originPath = ImageUtils.compressImage(ImageUtils.saveImage(ImageUtils.extractImage(data)));
                }
                // The dialog stays open until UserInfoCallback or AvatarUploadCallback's failure
                // branch closes it.
                getProgressDialog().show();
                getProgressDialog().setMessage("正在上传头像...");
                // The compressed path is both what is encoded for upload and what
                // AvatarUploadCallback decodes for display.
                String imagePath = ImageUtils.compressImage(originPath);
                AccountBiz accountBiz = new AccountBiz();
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("userId", UserInfoUtils.getUserId(
                        getBaseContext()));
                // Type 0 marks an avatar change; the input page uses 1 for nickname and 2 for
                // phone number.
                map.put("modifyType", String.valueOf(0));
                map.put("appType", "1");
                // If encoding throws, the trace is printed and the request goes out without
                // modifyContent.
                try {
                    map.put("modifyContent", Base64Util.encodeFile(imagePath));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                accountBiz.modifyUserInfo(requester, map,
                        "com.quarador.longhuabmt.activity.mine.personalinfo.PersonalInfoActivity", new AvatarUploadCallback(this, imagePath));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The switch matches exact ids first, so default only catches ids without a case of their
        // own and shares the nickname and mobile branch.
        switch (v.getId()) {
            case R.id.rl_info_avatar:
                showAvatarDialog();
                break;

            case R.id.rl_info_nickname:
            case R.id.rl_info_mobile_number:
            default:
                // Nickname becomes type 1 and mobile number type 2; any id reaching default keeps
                // 0. The input page reads this as modifyType, and request code 11 ties its result
                // to the refresh in onActivityResult.
                int type = 0;
                switch (v.getId()) {
                    case R.id.rl_info_nickname:
                        type = 1;
                        break;
                    case R.id.rl_info_mobile_number:
                        type = 2;
                        break;
                }
                Intent inputIntent = new Intent(this, PersonalInfoInputActivity.class);
                inputIntent.putExtra("modifyType", type);
                startPageForResult(inputIntent, 11);
                break;

            case R.id.rl_info_rest_passward:
                startActivity(new Intent(PersonalInfoActivity.this, ForgotPasswordActivity.class));
                break;

            case R.id.btn_album:
                // Album and camera dismiss the chooser after starting the picker; the image comes
                // back through onActivityResult.
                ImageUtils.openAlbum(this);
                chooseDialog.dismiss();
                break;

            case R.id.btn_camera:
                ImageUtils.openCamera(this, true);
                chooseDialog.dismiss();
                break;

            case R.id.btn_cancel:
                chooseDialog.dismiss();
                break;

        }
    }


    /**
     * onPause and onResume pair the analytics page-end and page-start calls under pageName.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }

    /**
     * Reloads the user's profile from the server using the id read through context;
     * UserInfoCallback stores it and dismisses the progress dialog. AvatarUploadCallback calls
     * this after a successful upload.
     */
    public void fetchUserInfo() {
        final String TAG = "com.quarador.longhuabmt.activity.mine.personalinfo.PersonalInfoActivity";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", UserInfoUtils.getUserId(context));
        map.put("appType", "1");

        AccountBiz accountBiz = new AccountBiz();
        accountBiz.fetchUserInfo(getRequester(TAG), map, TAG, userInfoListener);
    }
}
