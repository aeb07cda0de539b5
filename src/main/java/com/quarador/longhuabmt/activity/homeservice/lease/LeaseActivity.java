/*
 * Shows a three-step lease contract screen. Setup labels the step indicators and adds one
 * LeaseFragment, and setStep(0, 1 or 2) recolours steps two and three and switches the title bar's
 * right button. At step 1 that button gets a LeaseSubmitListener, which only shows a toast, and
 * the left button goes back through LeaseBackListener. items is only stored and returned through
 * setItems and getItems. onResume and onPause report the page to analytics under the contract
 * title.
 */
package com.quarador.longhuabmt.activity.homeservice.lease;

import android.widget.TextView;

import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.bean.customtable.CustomTableItemBean;
import com.quarador.longhuabmt.fragment.home.lease.lease.LeaseFragment;
import com.lonsdsdise.longhuabmt.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class LeaseActivity extends BaseActivity{

    /**
     * Shown as the title bar text. The analytics calls repeat the same text as a literal, so
     * renaming one does not rename the other.
     */
    private final String contractTitle="租赁合同";
    /**
     * Stays null until setItems is called; nothing in this class reads it besides getItems.
     */
    private List<CustomTableItemBean> items;

    private TextView stepOneText,stepTwoText,stepThreeText;

    private void initExtras(){
    }

    /**
     * Must run before setupSteps and setStep, which dereference these three fields.
     */
    private void findViews() {
        stepOneText=(TextView)findViewById(R.id.tv_one);
        stepTwoText=(TextView)findViewById(R.id.tv_two);
        stepThreeText=(TextView)findViewById(R.id.tv_three);
    }

    private void setupSteps() {
        stepOneText.setText("确认身份");
        stepTwoText.setText("填写合同");
        stepThreeText.setText("完成");

        // A fresh fragment is created on every call, so calling setupSteps twice would add a
        // second one.
        LeaseFragment fragment=new LeaseFragment();
        // The tag is passed as-is to addFragment alongside a fresh fragment instance.
        String tag="com.quarador.longhuabmt.fragment.home.lease.LeaseFragment";
        addFragment(fragment, tag);
    }

    private void initListeners(){
    }

    //根据当前步骤更新标题栏右侧按钮和步骤颜色
    public void setStep(int step){
        // Step 0 grays steps two and three and clears the right button. Step 1 turns step two
        // orange and shows a submit button. Step 2 turns both orange and leaves the right button
        // as it was. Any other value changes nothing, and step one's colour is never set here.
        switch (step){
            case 0:
                setRightText("");
                setRightClickListener(null);
                stepTwoText.setBackgroundColor(getResources().getColor(R.color.gray_b));stepThreeText.setBackgroundColor(getResources().getColor(R.color.gray_b));
                break;
            case 1:
                setRightText("提交");
                stepTwoText.setBackgroundColor(getResources().getColor(R.color.dark_orange));
                stepThreeText.setBackgroundColor(getResources().getColor(R.color.gray_b));
                // A new listener is made each time step 1 is entered.
                setRightClickListener(new LeaseSubmitListener(this));
                break;
            case 2:
                // Reached from step 1, the right button keeps its "提交" text and its submit
                // listener.
                stepTwoText.setBackgroundColor(getResources().getColor(R.color.dark_orange));stepThreeText.setBackgroundColor(getResources().getColor(R.color.dark_orange));
                break;
        }
    }

    public void setItems(List<CustomTableItemBean> items) {
        this.items = items;
    }

    @Override
    public void initTitleBar() {
        setTitleText(contractTitle);
        setLeftText("返回");
        setLeftClickListener(new LeaseBackListener(this));
        showTitleBar();
    }

    @Override
    public void initComponents() {
        // Order matters: the step views must be found before setupSteps writes their labels.
        initExtras();
        findViews();
        setupSteps();
        initListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_three_fragment;
    }

    @Override
    public void onPause(){
        super.onPause();
        // This page name pairs with the onPageStart call in onResume.
        MobclickAgent.onPageEnd("租赁合同");
        MobclickAgent.onPause(this);}
    @Override
    public void onResume(){
        super.onResume();
        MobclickAgent.onPageStart("租赁合同");
        MobclickAgent.onResume(this);}

    public List<CustomTableItemBean> getItems() {
        return items;
    }
}
