/*
 * Lets the user submit a digital receipt as a picture. The confirm button opens a bottom dialog
 * for picking from the album or the camera. A successful pick sets imagePath and starts a new
 * thread running ReceiptUploadTask while a progress dialog shows. handler holds a ReceiptHandler
 * bound to this activity: a message with what 0 opens the done screen and finishes this one, and
 * any other value toasts the failure and keeps the screen open. The choice dialog is built once
 * and reused.
 */
package com.quarador.longhuabmt.activity.homeservice.receipt;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.utils.ImageUtils;
import com.lonsdsdise.longhuabmt.R;

public class ReceiptActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set to this in initContext; createChooseDialog inflates and builds the dialog with it, so
     * initComponents must have run first.
     */
    private Context context;
    private Button confirmButton;

    /**
     * Null until the first confirm tap, then kept and reused.
     */
    private Dialog chooseDialog;

    /**
     * A new thread for each picked picture, since a refused upload leaves the screen for another try.
     */
    Thread uploadThread;
    /**
     * Package-visible; set in onActivityResult before the upload thread starts.
     */
    String imagePath;
    /**
     * Created during field initialisation, so it is bound to the thread that constructs the
     * activity.
     */
    Handler handler = new ReceiptHandler(this);

    /**
     * Builds the dialog on the first call, then shows that same instance each time.
     */
    final void showChooseDialog() {
        createChooseDialog();
        chooseDialog.show();
    }//显示图片选择的Dialog
    private void createChooseDialog() {
        // The guard keeps listeners and window parameters from being set again on later taps.
        if(chooseDialog==null) {
            View chooseDialogView = LayoutInflater.from(this.context).inflate(R.layout.view_image_choose_dialog, null);
            Button choosePhotoButton = (Button) chooseDialogView.findViewById(R.id.btn_album);
            Button takePhotoButton = (Button) chooseDialogView.findViewById(R.id.btn_camera);
            Button cancelDialogButton = (Button) chooseDialogView.findViewById(R.id.btn_cancel);
            choosePhotoButton.setOnClickListener(this);
            takePhotoButton.setOnClickListener(this);
            cancelDialogButton.setOnClickListener(this);
            this.chooseDialog = new Dialog(context, R.style.DialogBottomTransparent);
            this.chooseDialog.setContentView(chooseDialogView);
            Window window = chooseDialog.getWindow();
            // Places the dialog at the bottom of the screen, full width, with only the height its
            // content needs.
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.BOTTOM;
            wl.width = LinearLayout.LayoutParams.MATCH_PARENT;
            wl.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
            chooseDialog.setCanceledOnTouchOutside(true);
        }
    }//创建图片选择的Dialog

    @Override
    public void initTitleBar() {
        setLeftClickListener(new ReceiptBackListener(this));
        setTitleText("数码回执");
        showTitleBar();
    }

    @Override
    public void initComponents() {
        initContext();
        findViews();
        initData();
        setListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_receipt;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick starts no upload. Any request code other than 31221 takes the
        // camera path.
        if (resultCode == RESULT_OK) {
            // 31221 is the album's result, 31222 the camera's
            imagePath = requestCode == 31221 ? ImageUtils.getPathFromUri(this, data.getData()) : ImageUtils.getCameraImagePath();
            // The progress dialog is shown before the thread starts; ReceiptHandler dismisses it
            // when a message arrives.
            getProgressDialog().setMessage("正在提交数码回执");
            getProgressDialog().show();
            // Each accepted result starts its own thread and overwrites the previous reference.
            uploadThread = new Thread(new ReceiptUploadTask(this));
            uploadThread.start();
        }
    }//选择图片结果的回调

    @Override
    public void onClick(View v) {
        // Both picking buttons launch the picker and then dismiss the dialog; cancel only
        // dismisses it.
        switch (v.getId()) {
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

    public void initContext() {
        context = this;
    }

    public void findViews(){
        confirmButton=(Button)findViewById(R.id.bt_confirm);
    }

    public void initData() {
    }

    /**
     * Needs findViews to have run first, or confirmButton is still null.
     */
    public void setListeners() {
        confirmButton.setOnClickListener(new ReceiptConfirmListener(this));
    }
}
