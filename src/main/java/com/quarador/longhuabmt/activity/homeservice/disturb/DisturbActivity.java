/*
 * Lists the house entries the server returns for the logged-in user and lets the user add one by
 * scanning a house QR code. The list is requested through DisturbBiz with the user id;
 * DisturbDataCallback fills the adapter and ends pull-to-refresh, which DisturbPtrHandler starts.
 * Adding checks login, then a stored phone number, then real-name authentication through
 * RealNameAuthManager, whose callback opens the scanner. onActivityResult parses the scanned text
 * and opens DeclarationInfoActivity with the address and house code. Several fields are
 * package-visible so these helper classes can read and write them.
 */
package com.quarador.longhuabmt.activity.homeservice.disturb;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.base.util.ToastUtils;
import com.base.views.ptr.PtrFrameLayout;
import com.base.views.ptr.header.MaterialHeader;
import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.activity.homeservice.declaration.DeclarationInfoActivity;
import com.quarador.longhuabmt.activity.me.login.LoginActivity;
import com.quarador.longhuabmt.activity.me.personalinfo.PersonalInfoInputActivity;
import com.quarador.longhuabmt.adapter.avoiddisturb.AvoidDisturbAdapter;
import com.quarador.longhuabmt.biz.realnameauth.RealNameAuthManager;
import com.quarador.longhuabmt.biz.disturb.DisturbBiz;
import com.quarador.longhuabmt.bean.disturb.AvoidDisturbItemBean;
import com.quarador.longhuabmt.config.AppConfig;
import com.quarador.longhuabmt.utils.UserInfoUtils;
import com.lonsdsdise.longhuabmt.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class DisturbActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the scanner that DisturbCaptureCallback starts; onActivityResult compares
     * incoming codes with it, handles code 1 separately, and treats any other code, such as 2 from
     * the login page, as a reload.
     */
    int requestCode = 0;
    private final String pageTitle = "居住免打扰";
    private Button addButton;
    private Context context;
    /**
     * Package-visible so DisturbDataCallback and DisturbPtrHandler can reach the refresh layout,
     * list view, adapter and data list.
     */
    PtrFrameLayout ptrLayout;
    ListView listView;
    AvoidDisturbAdapter adapter;
    /**
     * Replaced wholesale by each successful load in DisturbDataCallback.
     */
    List<AvoidDisturbItemBean> avoidDisturbItems;
    LinearLayout emptyView;

    /**
     * Shows the full-screen loading view only for a non-refresh load; a pull-to-refresh relies on
     * the header instead, and the callback calls refreshComplete only when isRefresh is true.
     */
    void loadData(boolean isRefresh) {
        // 加载框显示
        if (!isRefresh)
            getLoadingView().setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", UserInfoUtils.getUserId(this));
        DisturbBiz biz = new DisturbBiz();
        // The activity class name is passed twice as the identifier for this request; the result
        // comes back on a new DisturbDataCallback that remembers isRefresh.
        biz.queryHouseInfoList(getRequester(DisturbActivity.class.getName()), params, DisturbActivity.class.getName(), new DisturbDataCallback(this, isRefresh));
    }

    private void initContext() {
        context = this;
    }

    private void initViews() {
        addButton = (Button) findViewById(R.id.bt_add);
        emptyView = (LinearLayout) findViewById(R.id.ll_no_data);
        ptrLayout = (PtrFrameLayout) findViewById(R.id.view_ptr);
        // Builds the pull-down header with colours from the google_colors array and 30 px of top
        // and bottom padding.
        MaterialHeader materialHeader = new MaterialHeader(getBaseContext());
        int[] colors = getResources().getIntArray(R.array.google_colors);
        materialHeader.setColorSchemeColors(colors);
        materialHeader.setPadding(0, 30, 0, 30);
        // The header needs its frame and must be registered as a UI handler so it follows the pull
        // and refresh states.
        materialHeader.setPtrFrameLayout(ptrLayout);
        ptrLayout.setHeaderView(materialHeader);
        ptrLayout.addPtrUIHandler(materialHeader);
        listView = (ListView) findViewById(R.id.lv_listview_fragment_list);
    }

    private void initAdapter() {
        // The adapter is built before any data arrives, from a list field nothing has set yet;
        // rows come later through setItems.
        adapter = new AvoidDisturbAdapter(this, avoidDisturbItems);
        listView.setAdapter(adapter);
        // Only a logged-in user triggers a load; otherwise no request is sent, and a toast says
        // that login and real-name authentication are needed.
        if (AppConfig.isLogin)
            loadData(false);
        else {
            ToastUtils.show(context, "添加居住免打扰需先登录并通过实名认证");
        }
    }

    private void bindListeners() {
        addButton.setOnClickListener(this);
        // Keeps the refresh header showing for at least 500 ms even when the response comes back
        // sooner.
        ptrLayout.setLoadingMinTime(500);
        ptrLayout.setPtrHandler(new DisturbPtrHandler(this));
    }

    private void verifyIdentity() {
        // A missing phone number is handled first: the user is sent to PersonalInfoInputActivity
        // with modifyType 2, and the scan is not offered.
        if (TextUtils.isEmpty(UserInfoUtils.getPhoneNum(context))) {
            ToastUtils.show(context, "请先完善手机号验证");
            Intent intent = new Intent(context, PersonalInfoInputActivity.class);
            intent.putExtra("modifyType", 2); // 手机号码
            openActivity(intent);
        } else {
            // RealNameAuthManager reports to DisturbCaptureCallback, whose onResult opens the QR
            // scanner under requestCode.
            final RealNameAuthManager manager = new RealNameAuthManager();
            manager.checkRealNameAuth(this,
                    DisturbActivity.class.getName(),
                    new DisturbCaptureCallback(this));
        }
    }

    @Override
    public void initTitleBar() {
        setTitleText("居住免打扰");
        setLeftText("返回");
        setLeftClickListener(new DisturbBackListener(this));
        setRightText("关于");
        setRightClickListener(new AboutDisturbClickListener(this));
        showTitleBar();
    }

    @Override
    public void initComponents() {
        // initViews must come before initAdapter, which sets the adapter on listView, and
        // initContext must also come before it because its toast uses context.
        initViews();
        initContext();
        initAdapter();
        bindListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_avoid_disturb;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, including a cancelled scan.
        if (resultCode == RESULT_OK) {
            if (requestCode == this.requestCode) {
                Intent intent = new Intent(this, DeclarationInfoActivity.class);
                String qrCode = data.getStringExtra("QRCodeResult");
                // A house code needs all three labels in order and at least 20 characters; the texts between
                // labels are trimmed.
                if (qrCode.length() >= 20 && qrCode.contains("房屋地址：") && qrCode.contains("房屋编码：") && qrCode.contains("联系电话：")
                        && qrCode.indexOf("房屋地址：") < qrCode.indexOf("房屋编码：") && qrCode.indexOf("房屋编码：") < qrCode.indexOf("联系电话：")) {
                    // Each label is five characters, four plus the full-width colon, so +5 starts
                    // just past it; "房屋地址：X 房屋编码：Y 联系电话：Z" is exactly 20 characters and yields
                    // address "X".
                    String address = qrCode.substring(qrCode.indexOf("房屋地址：") + 5, qrCode.indexOf("房屋编码：")).trim();
                    // Takes the house code up to the phone label.
                    String houseNum = qrCode.substring(qrCode.indexOf("房屋编码：") + 5, qrCode.indexOf("联系电话：")).trim();
                    intent.putExtra("houseAddress", address);
                    intent.putExtra("houseCode", houseNum);
                    // This branch sets only fromAvoidDisturb; the code-1 branch below also adds
                    // isAvoidDisturb.
                    intent.putExtra("fromAvoidDisturb", true);
                    openActivity(intent);
                } else {
                    ToastUtils.show(this, "请确认您扫描的是房屋二维码！");
                }
            } else if (requestCode == 1) {
                // Code 1 applies the same format check and also requires the scanned house code to
                // equal the code selected in the adapter; an empty code on either side counts as a
                // mismatch.
                String qrCode = data.getStringExtra("QRCodeResult");
                if (qrCode.length() >= 20 && qrCode.contains("房屋地址：") && qrCode.contains("房屋编码：") && qrCode.contains("联系电话：")
                        && qrCode.indexOf("房屋地址：") < qrCode.indexOf("房屋编码：") && qrCode.indexOf("房屋编码：") < qrCode.indexOf("联系电话：")) {
                    String address = qrCode.substring(qrCode.indexOf("房屋地址：") + 5, qrCode.indexOf("房屋编码：")).trim();
                    String houseNum = qrCode.substring(qrCode.indexOf("房屋编码：") + 5, qrCode.indexOf("联系电话：")).trim();
                    String selectedHouseNum = adapter.getSelectedHouseNum();
                    if (!TextUtils.isEmpty(houseNum) && !TextUtils.isEmpty(selectedHouseNum) && houseNum.equals(selectedHouseNum)) {
                        Intent intent = new Intent(this, DeclarationInfoActivity.class);
                        intent.putExtra("houseAddress", address);
                        intent.putExtra("houseCode", houseNum);
                        intent.putExtra("fromAvoidDisturb", true);
                        intent.putExtra("isAvoidDisturb", true);
                        openActivity(intent);
                    } else {
                        ToastUtils.show(this, "房屋编码信息不匹配，请确认房屋信息");
                    }
                } else {
                    ToastUtils.show(this, "请确认您扫描的是房屋二维码！");
                }
            } else {
                // Any other code with RESULT_OK, such as 2 from the login page opened in onClick,
                // reloads the list with the loading view shown.
                loadData(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the add button is handled; a user who is not logged in goes to LoginActivity under
        // code 2, and that result triggers a reload in onActivityResult.
        if (id == R.id.bt_add) {
            if (AppConfig.isLogin)
                verifyIdentity();
            else {
                startPageForResult(new Intent(this, LoginActivity.class), 2);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageTitle);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageTitle);
        MobclickAgent.onResume(this);
    }
}
