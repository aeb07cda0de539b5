/*
 * Screen where the user completes home account details: a username, a street and a community.
 * Streets are loaded from AreaLocationDao when the screen starts. Each picker opens a drop-down
 * popup, and HomeInfoPopupItemListener writes the chosen row back into this activity's shared
 * fields. Picking a street is what fills the community list. submit validates the fields and sends
 * them through AccountApi, and HomeInfoSubmitCallback stores the result and closes the screen.
 */
package com.quarador.longhuabmt.activity.community.homeaccount;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.biz.community.AccountApi;
import com.quarador.longhuabmt.database.dao.AreaLocationDao;
import com.quarador.longhuabmt.utils.UserInfoUtils;
import com.lonsdsdise.longhuabmt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CompleteHomeInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Passed both to getRequester and as the request tag, so every request from this screen uses
     * this one identifier.
     */
    private final String className = "com.quarador.honghuabmt.activity.community.homeaccount.CompleteHomeInfoActivity";
    AreaLocationDao areaDao;
    private Button okButton;
    /**
     * Rows for the street popup, each read under the "street" key; filled once in initData.
     */
    private ArrayList<HashMap<String, String>> streetList;
    Context context;
    /**
     * Set together with communityId when a community row is picked; submit refuses to send while
     * this is empty.
     */
    String communityName;
    String communityId;
    private EditText usernameInput;
    /**
     * Set when a street row is picked; submit checks it but does not send it.
     */
    String streetName;
    TextView streetView;
    /**
     * Stays null until a street is picked; onClick uses the null to refuse opening the community
     * popup.
     */
    ArrayList<HashMap<String, String>> communityList;
    TextView communityView;

    /**
     * Shows list as a drop-down under v, with each row showing its value under key. The listener
     * receives v so it can tell the street popup from the community popup.
     */
    public void showPopup(View v, String key, ArrayList<HashMap<String, String>> list) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.list_community, null);
        ListView listView = (ListView) popupView.findViewById(R.id.listview_community);
        listView.setAdapter(new SimpleAdapter(getBaseContext(), list, R.layout.list_community_item, new String[]{key}, new int[]{R.id.tv_item_community}));
        // Matches the popup width to the anchor view; the height wraps the list.
        PopupWindow popupWindow = new PopupWindow(popupView, v.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // On older Android releases, a PopupWindow needs a background for outside touches and the
        // back key to dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The y offset of -5 pixels lifts the popup slightly so it overlaps the anchor's lower
        // edge.
        popupWindow.showAsDropDown(v, 0, -5);
        listView.setOnItemClickListener(new HomeInfoPopupItemListener(this, v, list, key, popupWindow));
    }

    @Override
    public void initTitleBar() {
        setTitleText("完善家园网信息");
        setLeftText("返回");
        setLeftClickListener(new CompleteHomeInfoBackListener(this));
        showTitleBar();
    }

    @Override
    public void initComponents() {
        // initData must run first so that context and streetList exist, and setListeners must
        // follow bindViews because it uses the bound views.
        initData();
        bindViews();
        initEvents();
        setListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_home_info;
    }

    @Override
    public void onClick(View v) {
        // Hide the soft keyboard before handling the click
        View peekDecorView = getWindow().peekDecorView();
        if (peekDecorView != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(peekDecorView.getWindowToken(), 0);
        }
        // The street popup opens at any time, while the community popup needs a street chosen
        // first.
        switch (v.getId()) {
            case R.id.tv_choose_street:
                showPopup(this.streetView, "street", this.streetList);
                return;
            case R.id.tv_choose_community:
                if (this.communityList == null) {
                    ToastUtils.show(this.context, "请先选择街道");
                    return;
                } else {
                    showPopup(this.communityView, "community", this.communityList);
                    return;
                }
            case R.id.btn_homeinfo_ok:
                submit();
                return;
            default:
                return;
        }
    }

    public void bindViews() {
        this.usernameInput = (EditText) findViewById(R.id.et_username);
        this.streetView = (TextView) findViewById(R.id.tv_choose_street);
        this.communityView = (TextView) findViewById(R.id.tv_choose_community);
        this.okButton = (Button) findViewById(R.id.btn_homeinfo_ok);
    }

    public void initData() {
        this.context = this;
        this.areaDao = new AreaLocationDao(getBaseContext());
        // The district name is fixed, so this screen only ever offers streets from that one
        // district.
        this.streetList = this.areaDao.getStreets("龙华新区");
    }

    public void initEvents() {
    }

    public void setListeners() {
        this.streetView.setOnClickListener(this);
        this.communityView.setOnClickListener(this);
        this.okButton.setOnClickListener(this);
    }

    /**
     * The username, street and community are checked in that order, and only the first missing one
     * is reported. For example, with a username and street but no community, the user sees only
     * the community prompt and nothing is sent.
     */
    public void submit() {
        String username = this.usernameInput.getText().toString();
        if (TextUtils.isEmpty(username)) {
            ToastUtils.show(this.context, "请输入您的用户名");
        } else if (TextUtils.isEmpty(this.streetName)) {
            ToastUtils.show(this.context, "请选择您所在的街道");
        } else if (TextUtils.isEmpty(this.communityName)) {
            ToastUtils.show(this.context, "请选择您所在的社区");
        } else {
            Map<String, String> params = new HashMap<>();
            getProgressDialog().setMessage("正在提交...");
            getProgressDialog().show();
            params.put("userId", UserInfoUtils.getUserId(this.context));
            params.put("gbsqUserName", username);
            params.put("communityId", this.communityId);
            // The progress dialog shown above is dismissed by HomeInfoSubmitCallback. It receives
            // the typed username so it can store it after a successful reply.
            new AccountApi().requestCompleteAccountMsg(getRequester(this.className), params, this.className, new HomeInfoSubmitCallback(this, username));
        }
    }
}
