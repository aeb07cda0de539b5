/*
 * Runs the four-step elderly respect screen. Setup labels the step tabs and loads the
 * type-choosing fragment into the content container. setStep recolors the tabs and, only at step
 * 2, adds a right title-bar button that opens a bottom image-source dialog. Every OK activity
 * result is treated as an image: it is resolved to a file path and passed to the info fragment for
 * ID recognition.
 */
package com.quarador.longhuabmt.activity.homeservice.elderlyrespect;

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
import com.quarador.longhuabmt.fragment.home.lease.elderlyrespect.ElderlyResCardChooseFragment;
import com.quarador.longhuabmt.fragment.home.lease.elderlyrespect.ElderlyResInfoFragment;
import com.quarador.longhuabmt.utils.ImageUtils;
import com.lonsdsdise.longhuabmt.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

/**
 * The activity handles clicks itself, so the album, camera and cancel buttons from createDialog
 * all land in onClick.
 */
public class ElderlyRespectActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned in initContext and used by createDialog and the Uri lookup, so initComponents must
     * run before any dialog or result.
     */
    private Context context;
    private TextView tabOne;
    private TextView tabTwo;
    private TextView tabThree;
    private TextView tabFour;
    /**
     * Last accepted image path; null at start and replaced only when currentStep equals
     * defaultStep.
     */
    private String imagePath;
    /**
     * Created once on first use and kept, so the button listeners are set only one time.
     */
    private Dialog chooseDialog;

    /**
     * Both start at 0; onActivityResult compares them to decide whether a new image replaces
     * imagePath.
     */
    int defaultStep = 0;
    int currentStep = 0;

    private void initContext() {
        context = this;
    }

    /**
     * Finds the step tabs that setupSteps and setStep write to, so it must come first.
     */
    private void initViews() {
        tabOne = (TextView) findViewById(R.id.tv_one);
        tabTwo = (TextView) findViewById(R.id.tv_two);
        tabThree = (TextView) findViewById(R.id.tv_three);
        tabFour = (TextView) findViewById(R.id.tv_four);
    }

    /**
     * Shows the fourth tab and adds the first fragment with its full class name as tag.
     */
    private void setupSteps() {
        tabFour.setVisibility(View.VISIBLE);
        tabOne.setText("选择类型");
        tabTwo.setText("确认身份");
        tabThree.setText("提交信息");
        tabFour.setText("完成");

        getSupportFragmentManager().beginTransaction().replace(R.id.activity_base_sub_content_page,
                new ElderlyResCardChooseFragment(),
                "com.quarador.longhuabmt.fragment.home.lease.elderlyrespect.ElderlyResCardChooseFragment").commit();
    }

    private void initExtras() {

    }

    @Override
    public void initTitleBar() {
        setTitleText("敬老优待");
        setLeftText("返回");
        // The left button always goes back; the hardware back key does so only when the done
        // fragment is present.
        setLeftClickListener(new BackListener(this));
        showTitleBar();
    }

    @Override
    public void initComponents() {
        // Context and views are set before setupSteps, which needs the tab fields.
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
     * Colors tabs two through step+1 dark orange and the others gray_b; tab one keeps its color.
     * For example setStep(1) makes only tab two orange. Step 2 alone adds the scan button and
     * listener; other steps clear the text and set a null listener. Other values leave the tabs
     * and button untouched.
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
     * Reached through ShowDialogListener; creates the dialog if needed and shows it.
     */
    public void showChooseDialog() {
        createDialog();
        chooseDialog.show();
    }

    private void createDialog() {
        if (chooseDialog == null) {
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

            // Places the dialog at the bottom, full width and content height; setAttributes
            // applies these to the window.
            Window window = chooseDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();

            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(lp);

            // A tap outside the dialog dismisses it as well.
            chooseDialog.setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The result code is not checked before resolving the path: for a code other than the
            // three, path stays null and is passed to getImageFile as is.
            String path = null;

            if (requestCode == 31221) {
                // Path resolved from the Uri in the returned intent.
                path = ImageUtils.getPathFromUri(context,data.getData());
            } else if (requestCode == 31222) {
                // Path read from ImageUtils' camera image path instead of the intent.
                path = ImageUtils.getCameraImagePath();
            } else if (requestCode == 31223) {
                // The image is extracted from the intent and saved to obtain a path.
                path = ImageUtils.saveImage(ImageUtils.extractImage(data));
            }
            File destFile = ImageUtils.getImageFile(path);

            // No usable file, so a toast asks the user to choose again.
            if (destFile == null) {
                ToastUtils.show(getBaseContext().getApplicationContext(), "选择图片有误，请重新选择");
            } else {
                String filePath = destFile.getAbsolutePath();

                // If the steps differ, the earlier imagePath is kept and re-sent for recognition.
                if (currentStep == defaultStep) {
                    imagePath = filePath;
                }
                if (!TextUtils.isEmpty(imagePath)) {
                    // The info fragment must already be registered under this tag, or the next
                    // call fails.
                    ElderlyResInfoFragment infoFragment = (ElderlyResInfoFragment) getSupportFragmentManager().findFragmentByTag("com.quarador.longhuabmt.fragment.home.lease.elderlyrespect.ElderlyResInfoFragment");
                    infoFragment.recognizeIdCard(imagePath);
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
        // Back on the done screen uses goBack and consumes the key; in any other case the
        // superclass handles it.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            //点击返回按钮时,如果当前是已完成界面,走顶栏返回的逻辑
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("com.quarador.longhuabmt.fragment.DoneFragment");
            if (fragment != null && fragment instanceof DoneFragment) {
                goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the Umeng analytics page session started in onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the Umeng analytics page session ended in onPause.
        MobclickAgent.onResume(this);
    }

}
