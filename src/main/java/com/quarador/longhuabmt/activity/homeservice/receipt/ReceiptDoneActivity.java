/*
 * Shows the finished-receipt screen that ReceiptHandler opens after a successful upload. Both the
 * title bar's left button and the done button call goBack. initComponents finds the done button
 * before attaching its listener; initContext and initData do nothing.
 */
package com.quarador.longhuabmt.activity.homeservice.receipt;

import android.widget.Button;

import com.quarador.longhuabmt.activity.BaseActivity;
import com.lonsdsdise.longhuabmt.R;

public class ReceiptDoneActivity extends BaseActivity {

    private Button confirmButton;

    @Override
    public void initTitleBar() {
        setLeftClickListener(new ReceiptDoneBackListener(this));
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
        return R.layout.activity_receipt_done;
    }


    public void initContext() {
    }

    public void findViews(){
        confirmButton=(Button)findViewById(R.id.bt_done);
    }

    public void initData() {
    }

    public void setListeners() {
        confirmButton.setOnClickListener(new ReceiptDoneConfirmListener(this));
    }
}
