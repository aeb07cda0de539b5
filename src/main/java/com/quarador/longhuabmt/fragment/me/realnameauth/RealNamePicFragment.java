/*
 * Lets the user pick images for the front and back of an ID card and hands their paths to the next
 * page. Tapping a card area records the side in currentSide and shows a bottom dialog with album,
 * camera and cancel buttons; onActivityResult turns the returned image into a file, shows it in
 * that side's ImageView and stores its path. Once both paths are set the next button is restyled
 * and enabled; tapping it highlights step 1 and adds a ConfirmInfoFragment carrying both paths as
 * arguments. Page start and end are reported to MobclickAgent on resume and pause.
 */
package com.quarador.longhuabmt.fragment.me.realnameauth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.activity.me.realnameauth.RealNameAuthActivity;
import com.quarador.longhuabmt.fragment.BaseFragment;
import com.quarador.longhuabmt.utils.ImageUtils;
import com.lonsdsdise.longhuabmt.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class RealNamePicFragment extends BaseFragment implements
        View.OnClickListener {

    /**
     * 按钮，跳转至下一步
     */
    private Button nextButton;
    private LinearLayout frontCardLayout, backCardLayout;
    private ImageView frontCardImage, backCardImage;
    private Dialog imageChooserDialog;
    private Context context;
    /**
     * FRONT_SIDE and BACK_SIDE are plain instance ints; currentSide holds one of them and decides
     * which image view and path the next activity result fills.
     */
    int FRONT_SIDE = 0, BACK_SIDE = 1;
    /**
     * currentSide is set just before the dialog opens, so the image that later returns is assigned
     * to the card area tapped last.
     */
    int currentSide = FRONT_SIDE;
    private String frontImagePath, backImagePath;
    private final String pageName = "实名认证身份证拍照页面";

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_upload_card;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // context is assigned first because createChooserDialog inflates its layout and builds the
        // Dialog from it.
        context = getBaseActivity();
        findViews();
        initDefaults();
        setListeners();
    }

    /**
     * Binds the views. It must run before setListeners, or the listeners would be set on null
     * fields.
     */
    private void findViews() {
        frontCardLayout = (LinearLayout) getRootView().findViewById(R.id.ll_idcard_front);
        backCardLayout = (LinearLayout) getRootView().findViewById(R.id.ll_idcard_back);
        frontCardImage = (ImageView) getRootView().findViewById(R.id.iv_idcard_front);
        backCardImage = (ImageView) getRootView().findViewById(R.id.iv_idcard_back);
        nextButton = (Button) getRootView().findViewById(R.id.bt_card_next);
    }

    private void initDefaults() {

    }

    private void setListeners() {
        nextButton.setOnClickListener(this);
        frontCardLayout.setOnClickListener(this);
        backCardLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One handler serves both the page views and the dialog buttons, since createChooserDialog
        // registers this fragment on the album, camera and cancel buttons as well.
        switch (view.getId()) {
            case R.id.ll_idcard_front:
                currentSide = FRONT_SIDE;
                showChooserDialog();
                break;
            case R.id.ll_idcard_back:
                currentSide = BACK_SIDE;
                showChooserDialog();
                break;
            case R.id.bt_card_next:
                // 下一步

                ((RealNameAuthActivity) getActivity()).highlightStep(1);
                ConfirmInfoFragment fragment = new ConfirmInfoFragment();
                Bundle arg = new Bundle();
                // The two keys are the names under which the receiving fragment must look up the
                // stored paths.
                arg.putString("iDCardFrontImagePath", frontImagePath);
                arg.putString("iDCardBackImagePath", backImagePath);
                fragment.setArguments(arg);
                addFragment(fragment,
                        "com.quarador.longhuabmt.fragment.me.realnameauth.ConfirmInfoFragment",
                        "com.quarador.longhuabmt.fragment.me.realnameauth.ConfirmInfoFragment");
                break;
            case R.id.btn_album:
                // The picker is launched before the dialog closes; the chosen image arrives later
                // through onActivityResult.
                ImageUtils.openAlbum(this);
                imageChooserDialog.dismiss();
                break;
            case R.id.btn_camera:
                ImageUtils.openCamera(this,true);
                imageChooserDialog.dismiss();
                break;
            case R.id.btn_cancel:
                imageChooserDialog.dismiss();
                break;

            default:
                break;
        }
    }

    private void showChooserDialog() {
        createChooserDialog();
        imageChooserDialog.show();
    }

    /**
     * 创建形象选择框
     */
    private void createChooserDialog() {
        // The dialog is built only once and reused, so later taps just show it again with the same
        // listeners.
        if (imageChooserDialog == null) {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.view_image_choose_dialog, null);
            Button albumButton = (Button) view.findViewById(R.id.btn_album);
            Button cameraButton = (Button) view.findViewById(R.id.btn_camera);
            Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);

            albumButton.setOnClickListener(this);
            cameraButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);

            imageChooserDialog = new Dialog(context,
                    R.style.DialogBottomTransparent);
            imageChooserDialog.setContentView(view);
            Window window = imageChooserDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;// 此处可以设置dialog显示的位置
            // Full width, wrap height and bottom gravity together make the dialog a strip along
            // the bottom edge.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            imageChooserDialog.setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same pageName, so each visible period
        // is reported as one page.
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled pick, is ignored and leaves both
        // images and paths unchanged.
        if (resultCode == Activity.RESULT_OK) {
            String inputPath = null;
            File f = null;
            // Three request codes yield a path: the first resolves the Uri in the returned intent,
            // the second uses the path ImageUtils keeps for the camera capture, the third extracts
            // an image from the intent and saves it; for any other code inputPath stays null.
            if (requestCode == 31221) {
                Uri uri = data.getData();
                inputPath = ImageUtils.getPathFromUri(getActivity(), uri);
            } else if (requestCode == 31222) {
                inputPath = ImageUtils.getCameraImagePath();
            } else if (requestCode == 31223) {
                inputPath = ImageUtils.saveImage(ImageUtils.extractImage(data));
            }

            f = ImageUtils.getImageFile(inputPath);
            // A null file shows the error toast and changes neither side's image nor path.
            if (f == null) {
                ToastUtils.show(getBaseActivity().getApplicationContext(),
                        "选择图片有误，请重新选择");
            } else {
                String path = f.getAbsolutePath();
                // Example: after tapping the back card and choosing camera, currentSide is
                // BACK_SIDE, so backCardImage shows the file and backImagePath is set while the
                // front stays untouched.
                if (currentSide == FRONT_SIDE) {
                    frontCardImage.setImageBitmap(BitmapFactory
                            .decodeFile(path));
                    frontImagePath = path;
                } else if (currentSide == BACK_SIDE) {
                    backCardImage.setImageBitmap(BitmapFactory.decodeFile(path));
                    backImagePath = path;
                }

                // This class only ever enables the button, never disables it; after both paths
                // exist, later picks just replace one of them.
                if (!TextUtils.isEmpty(frontImagePath)
                        && !TextUtils.isEmpty(backImagePath)) {
                    nextButton
                            .setBackgroundResource(R.drawable.button_default_red);
                    nextButton.setEnabled(true);
                }
            }
        }
    }
}
