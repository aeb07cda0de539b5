package com.quarador.longhuabmt.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lonsdsdise.longhuabmt.R;

public class MyAlertDialog {
    /**
     * 设置显示的部分包括了所有的控件，在 {@code render()} 根据不同的情况来控制控件的显示与隐藏
     */

    // 主要参数
    private Context context;
    private AlertDialog dialog;
    private LinearLayout alertLayout;
    private LinearLayout listLayout;
    private TextView titleView;
    private TextView messageView;
    private EditText editText;
    private Button confirmButton;
    private Button cancelButton;
    private View dividerLine;
    private String title;
    private String message;
    private int messageColor = 0x00000000;
    private String confirmText;
    private String cancelText;
    private TextView arg1View;
    private TextView arg2View;
    private TextView arg3View;
    private LinearLayout arg3Layout;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;
    private View.OnClickListener listListener;
    private String arg1Text;
    private String arg2Text;
    private String arg3Text;

    private boolean listMode;

    public MyAlertDialog(Context context) {
        // 初始化构造
        this.context = context;
        listMode = false;
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setContentView(R.layout.my_alertdialog);
        alertLayout = (LinearLayout) dialog.getWindow().findViewById(
                R.id.dialog_alertdialog);
        titleView = (TextView) dialog.getWindow().findViewById(R.id.dialog_title);
        editText = (EditText) dialog.getWindow().findViewById(R.id.dialog_edittext);
        messageView = (TextView) dialog.getWindow().findViewById(R.id.dialog_message);
        confirmButton = (Button) dialog.getWindow().findViewById(R.id.dialog_confirm);
        cancelButton = (Button) dialog.getWindow().findViewById(R.id.dialog_cancel);
        dividerLine = dialog.getWindow().findViewById(R.id.dialog_line);
        listLayout = (LinearLayout) dialog.getWindow().findViewById(
                R.id.dialog_listdialog);
        arg1View = (TextView) dialog.getWindow().findViewById(R.id.dialog_list_arg1);
        arg2View = (TextView) dialog.getWindow().findViewById(R.id.dialog_list_arg2);
        arg3View = (TextView) dialog.getWindow().findViewById(R.id.dialog_list_arg3);
        arg3Layout = (LinearLayout) dialog.getWindow().findViewById(R.id.ll_dialog_list_arg3);
    }

    public void render() {
        // 选择模式
        if (listMode) {
            // 主要控件
            alertLayout.setVisibility(View.GONE);
            arg1View.setText(arg1Text);
            arg2View.setText(arg2Text);
            arg1View.setOnClickListener(listListener);
            arg2View.setOnClickListener(listListener);

            if (!TextUtils.isEmpty(arg3Text)) {
                arg3View.setText(arg3Text);
                arg3View.setOnClickListener(listListener);
                arg3Layout.setVisibility(View.VISIBLE);
            }

            // 对话框模式
        } else {
            listLayout.setVisibility(View.GONE);

            // 标题
            if (title != null) {
                titleView.setText(title);
            } else {
                titleView.setVisibility(View.GONE);
                dividerLine.setVisibility(View.GONE);
            }

            // 内容
            if (message != null) {
                messageView.setText(message);
            } else {
                messageView.setVisibility(View.GONE);
                dividerLine.setVisibility(View.GONE);
            }

            // 内容颜色
            if (messageColor != 0x00000000) {
                messageView.setTextColor(messageColor);
            }

            // 确定按钮
            if (confirmListener != null) {
                if (confirmText != null) {
                    confirmButton.setText(confirmText);
                }

                confirmButton.setOnClickListener(confirmListener);
            } else {
                confirmButton.setVisibility(View.GONE);
            }

            // 取消按钮
            if (cancelListener != null) {
                if (cancelText != null) {
                    cancelButton.setText(cancelText);
                }

                cancelButton.setOnClickListener(cancelListener);
            } else {
                cancelButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置对话框的标题（选择模式下不需要）
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 设置对话框的确定按钮（选择模式下不需要）
     *
     * @param text     按钮文本，不填写保持默认
     * @param listener 按钮监听器，必填
     */
    public void setConfirm(String text, View.OnClickListener listener) {
        this.confirmText = text;
        this.confirmListener = listener;
    }

    /**
     * 设置对话框的取消按钮（选择模式下不需要）
     *
     * @param text     按钮文本，不填写保持默认
     * @param listener 按钮监听器，必填
     */
    public void setCancel(String text, View.OnClickListener listener) {
        this.cancelText = text;
        this.cancelListener = listener;
    }

    /**
     * 关闭对话框
     */
    public void dismiss() {
        // 隐藏软键盘
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(editText.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);

        // 关闭对话框
        dialog.cancel();
    }

    /**
     * 设置对话框的消息内容（选择模式下不需要）
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
