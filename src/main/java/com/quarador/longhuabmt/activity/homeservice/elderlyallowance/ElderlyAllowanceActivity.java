/*
 * Runs the four-step elderly allowance screen. Setup labels four step tabs and loads the
 * type-choosing fragment into the content container. setStep recolors the tabs; at step 2 it also
 * adds a right title-bar button that opens a bottom dialog for picking an album or camera image.
 * Image results come back through onActivityResult, are turned into a file path and sent to the
 * info fragment for ID recognition. Any other OK result is parsed as a house QR code, and the
 * address is passed to that same fragment.
 */
package com.quarador.longhuabmt.activity.homeservice.elderlyallowance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.fragment.DoneFragment;
import com.quarador.longhuabmt.fragment.home.lease.elderlyallowance.ElderlyAllCardChooseFragment;
import com.quarador.longhuabmt.fragment.home.lease.elderlyallowance.ElderlyAllInfoFragment;
import com.quarador.longhuabmt.utils.ImageUtils;
import com.lonsdsdise.longhuabmt.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

/**
 * The activity is its own click listener, so the three dialog buttons wired in createDialog all
 * arrive in onClick.
 */
public class ElderlyAllowanceActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set to this in initContext; createDialog and the Uri-to-path lookup read it, so
     * initComponents must run before the dialog is first shown.
     */
    private Context context;
    private TextView tabOne;
    private TextView tabTwo;
    private TextView tabThree;
    private TextView tabFour;
    /**
     * Path of the last accepted image; starts null and is replaced only when currentStep equals
     * defaultStep.
     */
    private String imagePath;
    /**
     * Null until the first showChooseDialog, then kept and reused so its buttons are wired only
     * once.
     */
    private Dialog chooseDialog;

    /**
     * Both start at 0 and are compared in onActivityResult to decide whether a new image replaces
     * imagePath.
     */
    int defaultStep = 0;
    int currentStep = 0;

    private void initContext() {
        context = this;
    }

    /**
     * Looks up the four step tabs; setupSteps and setStep dereference them, so this has to run
     * first.
     */
    private void initViews() {
        tabOne = (TextView) findViewById(R.id.tv_one);
        tabTwo = (TextView) findViewById(R.id.tv_two);
        tabThree = (TextView) findViewById(R.id.tv_three);
        tabFour = (TextView) findViewById(R.id.tv_four);
    }

    /**
     * The fourth tab is made visible here, and the first fragment is added under its full class
     * name as tag.
     */
    private void setupSteps() {
        tabFour.setVisibility(View.VISIBLE);
        tabOne.setText("选择类型");
        tabTwo.setText("确认身份");
        tabThree.setText("提交信息");
        tabFour.setText("完成");

        getSupportFragmentManager().beginTransaction().replace(R.id.activity_base_sub_content_page,new ElderlyAllCardChooseFragment(),"com.quarador.longhuabmt.fragment.home.lease.elderlyallowance.ElderlyAllCardChooseFragment").commit();
    }

    private void initExtras() {

    }

    @Override
    public void initTitleBar() {
        setTitleText("高龄津贴");
        setLeftText("返回");
        // The left button always calls goBack, while the hardware back key does so only on the
        // done screen.
        setLeftClickListener(new BackListener(this));
        showTitleBar();
    }

    @Override
    public void initComponents() {
        // Order matters: context and tab views must exist before setupSteps writes to the tabs.
        initContext();
        initViews();
        setupSteps();
        initExtras();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_three_fragment;
    }

    /**
     * Marks progress by coloring tabs two through step+1 dark orange and the rest gray_b; tab one
     * is never recolored. For example setStep(2) turns tabs two and three orange and leaves tab
     * four gray. Only step 2 shows the scan button; the other steps blank its text and drop its
     * listener. Values outside 0 to 3 change nothing.
     */
    public void setStep(int step) {
        switch (step) {
            case 0:
                tabTwo.setBackgroundColor(getResources().getColor(R.color.gray_b));
                tabThree.setBackgroundColor(getResources().getColor(R.color.gray_b));
                tabFour.setBackgroundColor(getResources().getColor(R.color.gray_b));
                setRightText("");
                setRightClickListener(null);
                break;
            case 1:
                tabTwo.setBackgroundColor(getResources().getColor(R.color.dark_orange));
                tabThree.setBackgroundColor(getResources().getColor(R.color.gray_b));
                tabFour.setBackgroundColor(getResources().getColor(R.color.gray_b));
                setRightText("");
                setRightClickListener(null);
                break;
            case 2:
                tabTwo.setBackgroundColor(getResources().getColor(R.color.dark_orange));
                tabThree.setBackgroundColor(getResources().getColor(R.color.dark_orange));
                tabFour.setBackgroundColor(getResources().getColor(R.color.gray_b));
                setRightText("扫描证件");
                setRightClickListener(new ShowDialogListener(this));
                break;
            case 3:
                tabTwo.setBackgroundColor(getResources().getColor(R.color.dark_orange));
                tabThree.setBackgroundColor(getResources().getColor(R.color.dark_orange));
                tabFour.setBackgroundColor(getResources().getColor(R.color.dark_orange));
                setRightText("");
                setRightClickListener(null);
                break;
        }
    }

    /**
     * Called from ShowDialogListener; builds the dialog on first use and then shows the same
     * instance.
     */
    final void showChooseDialog() {
        createDialog();
        chooseDialog.show();
    }

    private void createDialog() {
        if (chooseDialog == null) {
            // The inflated layout supplies the album, camera and cancel buttons, all routed to
            // this activity's onClick.
            View view = LayoutInflater.from(context).inflate(R.layout.view_image_choose_dialog, null);

            Button albumButton = (Button) view.findViewById(R.id.btn_album);
            Button cameraButton = (Button) view
                    .findViewById(R.id.btn_camera);
            Button cancelButton = (Button) view
                    .findViewById(R.id.btn_cancel);

            albumButton.setOnClickListener(this);
            cameraButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);

            chooseDialog = new Dialog(context, R.style.DialogBottomTransparent);
            chooseDialog.setContentView(view);

            // Anchors the dialog at the screen bottom, full width and as tall as its content;
            // setAttributes applies the edited values to the window.
            Window window = chooseDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();

            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(lp);

            // Touching outside also dismisses it, so the cancel button is not the only way out.
            chooseDialog.setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 31221 ||
                    requestCode == 31222 ||
                    requestCode == 31223) {
                String path = null;

                if (requestCode == 31221) {
                    // The path is taken from the Uri returned in the intent.
                    path = ImageUtils.getPathFromUri(context,data.getData());
                } else if (requestCode == 31222) {
                    // The path comes from ImageUtils' camera image path, not from the intent.
                    path = ImageUtils.getCameraImagePath();
                } else if (requestCode == 31223) {
                    // The image is extracted from the intent and saved first, which yields a path.
                    path = ImageUtils.saveImage(ImageUtils.extractImage(data));
                }

                File destFile = ImageUtils.getImageFile(path);
                // A null file means no usable image was found, so the user is asked to choose
                // again.
                if (destFile == null) {
                    ToastUtils.show(getBaseContext().getApplicationContext(), "选择图片有误，请重新选择");
                } else {
                    String filePath = destFile.getAbsolutePath();
                    // When the two steps differ, imagePath keeps its earlier value and that
                    // earlier image is sent for recognition.
                    if (currentStep == defaultStep) {
                        imagePath = filePath;
                    }

                    if (!TextUtils.isEmpty(imagePath)) {
                        // The info fragment is looked up by tag and must already be in the
                        // manager, or the call below fails.
                        ElderlyAllInfoFragment elderlyAllInfoFragment = (ElderlyAllInfoFragment)getSupportFragmentManager().findFragmentByTag("com.quarador.longhuabmt.fragment.home.lease.elderlyrespect.ElderlyAllInfoFragment");
                        elderlyAllInfoFragment.recognizeIdCard(imagePath);
                    }
                }
            }else{
                //扫描二维码
                String result = data.getStringExtra("QRCodeResult");
                // A valid house code is at least 20 characters long and has the address label
                // before the code label. For example, in 房屋地址：A路1号 房屋编码：9 the address label is at
                // 0. Adding 5 skips its five characters (four plus the full-width colon), and the
                // substring up to the code label, trimmed, is A路1号.
                if (result.length() >= 20 && result.contains("房屋地址：") && result.contains("房屋编码：") && result.indexOf("房屋地址：") < result.indexOf("房屋编码：")){
                    //扫描正确的话，传回来的字符串长度不小于20，且必须包含`房屋地址`和`房屋编码`
                    String houseAddress = result.substring(result.indexOf("房屋地址：") + 5, result.indexOf("房屋编码：")).trim();
                    ElderlyAllInfoFragment elderlyAllInfoFragment = (ElderlyAllInfoFragment)getSupportFragmentManager().findFragmentByTag("com.quarador.longhuabmt.fragment.home.lease.elderlyrespect.ElderlyAllInfoFragment");
                    // Hands the parsed address to the info fragment found by tag.
                    elderlyAllInfoFragment.setCurrentAddress(houseAddress);
                }else{
                    // Shown when the length or the label order check fails.
                    ToastUtils.show(this,"请确认您扫描的是房屋二维码！");
                }

            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_album:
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the done screen, back goes through goBack and returns true, so the default back
        // handling is skipped; otherwise the key falls through to the superclass.
        if (KeyEvent.KEYCODE_BACK == keyCode ){
            //点击返回按钮时,如果当前是已完成界面,走顶栏返回的逻辑
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("com.quarador.longhuabmt.fragment.DoneFragment");
            if (fragment != null && fragment instanceof DoneFragment){
                goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the Umeng analytics page session opened in onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the Umeng analytics page session that onPause ends.
        MobclickAgent.onResume(this);
    }
}
