/*
 * Collects the applicant, pass, visa and delivery details for a pass renewal, validates them, and
 * posts them as a flat string map through AgreementRepository. The isGDRegister intent extra, read
 * once in initData, decides which rows are shown and which values are sent. Four fields are filled
 * from one shared CustomSimpleSelectDialog, whose SelectItemListener writes the chosen text and
 * code back into this class's package-visible fields. The server's reply goes to SubmitCallback,
 * which closes the progress dialog and reports the outcome.
 */
package com.quarador.longhuabmt.activity.homeservice.ems.pass;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.base.http.HttpRequester;
import com.base.util.ToastUtils;
import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.activity.me.login.LoginActivity;
import com.quarador.longhuabmt.bean.ems.DomicileBean;
import com.quarador.longhuabmt.bean.ems.VisaTypeBean;
import com.quarador.longhuabmt.biz.c.AgreementRepository;
import com.quarador.longhuabmt.biz.c.EmsDataProvider;
import com.quarador.longhuabmt.config.AppConfig;
import com.quarador.longhuabmt.utils.SecurityUtil;
import com.quarador.longhuabmt.utils.UserInfoUtils;
import com.quarador.longhuabmt.views.CustomSimpleSelectDialog;
import com.lonsdsdise.longhuabmt.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmsPassInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     *  页面名称，用于统计
     */
    private final String pageTitle = "EMS港澳通行证信息输入页面";

    /**
     * Set to this in initData; SubmitCallback also reads it to show its toasts.
     */
    Context context;
    /**
     * 网络请求工具
     */
    private HttpRequester httpClient;

    /**
     * Supplies the nation list for the nation picker and performs the final submission.
     */
    private AgreementRepository applyService;
    /**
     * One dialog is reused for all four pickers; showSelectDialog swaps its items and listener
     * before each show, and SelectItemListener reads the tapped text back from it.
     */
    CustomSimpleSelectDialog selectDialog;
    private List<String> selectItems;

    /**
     * SelectItemListener looks up codes in these lists by the tapped position, so each picker's
     * item list must keep the same order as its source list.
     */
    List<DomicileBean> domicileList;
    List<VisaTypeBean> hkVisaTypes;
    List<VisaTypeBean> maVisaTypes;

    private Button commitButton; // 提交按钮

    private LinearLayout sensitiveLayout;//是否敏感岗位的布局
    private RadioButton sensitiveYesRadio;//是否敏感岗位：是
    private RadioButton sensitiveNoRadio;//是否敏感岗位：否
    private LinearLayout companyNameLayout;
    private EditText companyNameEdit;//单位全称

    LinearLayout domicileLayout;
    TextView domicileText;//深圳户口所在地
    /**
     * Null until a domicile is picked; it is sent only for a Shenzhen registration.
     */
    String domicileCode;
    /**
     * True when the picked domicile code is "1". In that case the identity row stays hidden, the
     * identity check in validateAndSubmit passes without a radio, and the Hong Kong type picker
     * keeps its last entry.
     */
    boolean isLocalDomicile;

    LinearLayout identityLayout;
    private RadioButton workRadio;//上班族
    private RadioButton studyRadio;//中小学生
    private EditText nameEdit;
    private EditText idNumEdit;

    private LinearLayout nationLayout;
    TextView nationText;
    private EditText passNumEdit;
    private EditText passDateEdit;
    private CheckBox hkCheckBox;//办理香港签证
    private CheckBox maCheckBox;//办理澳门签证
    TextView hkTypeText;//香港有效期种类
    TextView maTypeText;//澳门有效期种类

    EditText receiverNameEdit;
    private EditText receiverTelEdit;
    private EditText arriveAddressEdit;

    /**
     * Comes from the isGDRegister extra and is false if the extra is absent.
     */
    private boolean isGdRegister;
    private boolean isSensitive = false;
    /**
     * Both type codes are sent even when their checkbox is unchecked, so "0" goes out for any visa
     * whose type was never picked.
     */
    String hkTypeCode = "0";//香港签证类型
    String maTypeCode = "0";
    /**
     * Defaults to true, so the worker identity value is sent unless the study radio was tapped.
     */
    private boolean isWorker = true;


    @Override
    public void initTitleBar() {
        setTitleText("港澳通行证");
        setLeftText("返回");
        setLeftClickListener(new EmsPassInfoBackListener(this));
        showTitleBar();
    }

    @Override
    public void initComponents() {
        // initData must come first because initVisibility depends on isGdRegister; initViews must
        // come before initVisibility and bindListeners, which use the views it finds.
        initData();
        initViews();
        initVisibility();
        bindListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ems_pass_info;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_commit://提交
                validateAndSubmit();
                break;
            case R.id.rb_sensitive_yes://是
                // Company name is required only while this flag is set; see validateAndSubmit.
                isSensitive = true;
                companyNameLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_sensitive_no://否
                isSensitive = false;
                companyNameLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_domicile:
                showSelectDialog(R.id.tv_domicile);
                break;
            case R.id.rb_work://上班族
                isWorker = true;
                break;
            case R.id.rb_study://中小学生
                isWorker = false;
                break;
            case R.id.tv_nation:
                showSelectDialog(R.id.tv_nation);
                break;
            case R.id.tv_hk_type:
                showSelectDialog(R.id.tv_hk_type);
                break;
            case R.id.tv_ma_type:
                showSelectDialog(R.id.tv_ma_type);
                break;
        }
    }

    /**
     * 校验数据并提交
     */
    private void validateAndSubmit() {
        // The checks run in a fixed order and stop at the first failure, so each tap shows at most
        // one toast. A logged-out user is sent to login before any field is checked. The domicile
        // check compares the displayed text with the literal prompt, which SelectItemListener
        // replaces with the chosen name.
        if (!AppConfig.isLogin) {
            ToastUtils.show(context, getResources().getString(R.string.please_login));
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            openActivity(intent);
        } else if (isSensitive && companyNameEdit.getText().toString().trim().length() < 2) {
            ToastUtils.show(context, "请输入单位全称");
        } else if (isGdRegister && domicileText.getText().toString().equals("请选择")) {
            ToastUtils.show(context, "请选择户口所在地");
        } else if (isLocalDomicile || workRadio.isChecked() || studyRadio.isChecked()) {
            // This block is reached for a local domicile or when either identity radio is checked.
            // For a non-Shenzhen registration isLocalDomicile is always false, so a radio is
            // required; otherwise the final else asks for an identity type. The pass number, date
            // and phone are checked only by trimmed length (exactly 9, 8 and 11 characters), not
            // by their characters. The ID number goes untrimmed to SecurityUtil.isValidIdCard.
            if (nameEdit.getText().toString().trim().length() < 2) {
                ToastUtils.show(context, "请输入申请人姓名");
            } else if (!SecurityUtil.isValidIdCard(idNumEdit.getText().toString())) {
                ToastUtils.show(context, "请检查身份证号");
            } else if (passNumEdit.getText().toString().trim().length() != 9) {
                ToastUtils.show(context, "请输入通行证号码");
            } else if (passDateEdit.getText().toString().trim().length() != 8) {
                ToastUtils.show(context, "请输入通行证正确有效日期");
            } else if (receiverNameEdit.getText().toString().trim().length() < 2) {
                ToastUtils.show(context, "请输入收件人姓名");
            } else if (receiverTelEdit.getText().toString().trim().length() != 11) {
                ToastUtils.show(context, "请输入正确的收件人手机号");
            } else if (arriveAddressEdit.getText().toString().trim().length() < 2) {
                ToastUtils.show(context, "请输入收件地址");
            } else if (!hkCheckBox.isChecked() && !maCheckBox.isChecked()) {
                ToastUtils.show(context, "请选择签证类型");
            } else if (hkCheckBox.isChecked() && hkTypeText.getText().toString().equals("请选择有效期种类")) {
                ToastUtils.show(context, "请选择签证有效期种类");
            } else if (maCheckBox.isChecked() && maTypeText.getText().toString().equals("请选择有效期种类")) {
                ToastUtils.show(context, "请选择签证有效期种类");
            } else {
                // Reached only when at least one visa box is checked and every checked box has had
                // its type chosen.
                submitInfo();
            }
        } else {
            ToastUtils.show(context, "请选择身份类别");
        }
    }

    /**
     * 提交信息到服务器去
     */
    private void submitInfo() {
        String mgryFlag = "";//是否敏感岗位，敏感岗位传1，否则传0
        String qwdCompanyName = "";//敏感岗位人员单位全称
        String identityType = "";//身份类别，上班族传0，中小学生传1
        String qwdType = "";//签证种类。0:香港签证；1：澳门签证；2：香港+澳门签证
        String registerDomicileCode = "";//户口所在地(深圳户口传)
        // For a Shenzhen registration, identityType is filled only when the domicile is non-local
        // and stays empty otherwise. The company name is sent only when the sensitive flag is "1".
        if (isGdRegister) {
            if (!isLocalDomicile) {
                identityType = isWorker ? "0" : "1";
            }
            if (isSensitive) {
                mgryFlag = "1";
                qwdCompanyName = companyNameEdit.getText().toString();
            } else {
                mgryFlag = "0";
            }
            registerDomicileCode = domicileCode;
        } else {
            // The two branches differ only in identityType ("0" for worker, "1" for student);
            // company name and domicile are empty in both.
            if (isWorker) {
                identityType = "0";
                qwdCompanyName = "";
                registerDomicileCode = "";
            } else {
                identityType = "1";
                qwdCompanyName = "";
                registerDomicileCode = "";
            }
        }
        /****** 准备数据 ******/
        String name = nameEdit.getText().toString();
        String idcard = idNumEdit.getText().toString();
        String pass = passNumEdit.getText().toString();
        String date = passDateEdit.getText().toString();
        String ysrName = receiverNameEdit.getText().toString();
        String tel = receiverTelEdit.getText().toString();
        String address = arriveAddressEdit.getText().toString();
        String nation = nationText.getText().toString();
        // Hong Kong only gives "0", Macau only gives "1", and both give "2"; validation has
        // already rejected the case where neither box is checked.
        if (hkCheckBox.isChecked() && !maCheckBox.isChecked()) {
            qwdType = "0";
        } else if (!hkCheckBox.isChecked() && maCheckBox.isChecked()) {
            qwdType = "1";
        } else if (hkCheckBox.isChecked() && maCheckBox.isChecked()) {
            qwdType = "2";
        }
        // 上传提交
        Map<String, String> map = new HashMap<>();
        // Values are sent as typed and untrimmed, even though validation measured their trimmed
        // lengths.
        map.put("userId", UserInfoUtils.getUserId(context));
        map.put("txzhm", pass);//通行证号码
        map.put("yxqz", date);//有效期限
        map.put("sqrxm", name);//申请人姓名
        map.put("hkszd", registerDomicileCode);//户口所在地
        map.put("sfzh", idcard);//身份证号
        map.put("sfmgry", mgryFlag);//是否敏感岗位人员
        map.put("dyqc", qwdCompanyName);//单位全称（单位填写）
        map.put("sflb", identityType);//身份类别。上班族：0;中小学生：1
        // The social security number is always sent empty.
        map.put("sbh", "");//社保号码
        map.put("qwd", qwdType);//签证种类。0:香港；1：澳门；2：港澳（通过选框分别传）
        map.put("hkqzlx", hkTypeCode);//香港签证类型
        map.put("maqzlx", maTypeCode);//澳门签证类型
        map.put("sjrxm", ysrName);//收件姓名
        map.put("sjrdz", address);//收件地址
        map.put("sjrsj", tel);//收件手机
        map.put("nation", nation);//民族

        // Made non-cancellable so the back key cannot close it while the request is pending;
        // SubmitCallback dismisses it on both success and failure.
        final ProgressDialog dialog = getProgressDialog();
        dialog.setMessage("正在提交...");
        dialog.setCancelable(false);
        dialog.show();
        // The class-name string is the same key that initData passed to getRequester.
        applyService.submitPassInfo(httpClient, map, "com.quarador.longhuabmt.activity.homeservice.ems.pass.EmsPassInfoActivity", new SubmitCallback(this, dialog));
    }

    /**
     * 分别显示户口所在地、民族、香港签证类型、澳门签证类型的选择框
     *
     * @param id 触发选择框的控件id
     */
    private void showSelectDialog(int id) {
        // Each case replaces the dialog's items, and the listener is replaced below for every
        // call, so the listener's id always matches the list on screen.
        switch (id) {
            case R.id.tv_domicile:
                selectItems = buildDomicileNames();
                selectDialog.setItems(selectItems);
                break;
            case R.id.tv_nation:
                // The nation list comes straight from applyService; SelectItemListener stores only
                // the text for nation, so no parallel code list is needed.
                selectItems = applyService.getNations();
                selectDialog.setItems(selectItems);
                break;
            case R.id.tv_hk_type:
                selectItems = buildHkTypeNames();
                selectDialog.setItems(selectItems);
                break;
            case R.id.tv_ma_type:
                selectItems = buildMaTypeNames();
                selectDialog.setItems(selectItems);
                break;
        }

        selectDialog.setOnItemClickListener(new SelectItemListener(this, id));
        selectDialog.show();
    }

    private void initData() {
        context = this;
        httpClient = getRequester("com.quarador.longhuabmt.activity.homeservice.ems.pass.EmsPassInfoActivity");
        isGdRegister = getIntent().getBooleanExtra("isGDRegister", false);
        applyService = new AgreementRepository();
        selectDialog = new CustomSimpleSelectDialog(context);
        selectItems = new ArrayList<>();

        EmsDataProvider emsDataProvider = new EmsDataProvider();
        domicileList = emsDataProvider.domicileList();
        hkVisaTypes = emsDataProvider.visaTypeList();
        maVisaTypes = emsDataProvider.limitedVisaTypeList();
        // Non-Shenzhen registrations drop the last Hong Kong type from the source list itself, so
        // that entry is gone from both the picker names and the position lookups.
        if (!isGdRegister) {
            hkVisaTypes.remove(hkVisaTypes.size() - 1);
        }
    }

    private void initViews() {
        commitButton = (Button) findViewById(R.id.bt_commit);

        sensitiveLayout = findViewById(R.id.ll_sensitive);
        sensitiveYesRadio = findViewById(R.id.rb_sensitive_yes);
        sensitiveNoRadio = findViewById(R.id.rb_sensitive_no);
        companyNameLayout = findViewById(R.id.ll_company_fullname);
        companyNameEdit = findViewById(R.id.et_company_fullname);

        domicileLayout = findViewById(R.id.ll_domicile);
        domicileText = findViewById(R.id.tv_domicile);

        identityLayout = findViewById(R.id.ll_identity);
        workRadio = findViewById(R.id.rb_work);
        studyRadio = findViewById(R.id.rb_study);
        nameEdit = findViewById(R.id.et_name);
        idNumEdit = findViewById(R.id.et_idnum);

        nationLayout = findViewById(R.id.ll_nation);
        nationText = findViewById(R.id.tv_nation);
        passNumEdit = findViewById(R.id.et_pass_num);
        passDateEdit = findViewById(R.id.et_pass_date);
        hkCheckBox = findViewById(R.id.cb_hk);
        maCheckBox = findViewById(R.id.cb_ma);
        hkTypeText = findViewById(R.id.tv_hk_type);
        maTypeText = findViewById(R.id.tv_ma_type);
        receiverNameEdit = (EditText) findViewById(R.id.et_receive_name);
        receiverTelEdit = (EditText) findViewById(R.id.et_tel);
        arriveAddressEdit = (EditText) findViewById(R.id.et_arrive_address);
    }

    private void initVisibility() {
        companyNameLayout.setVisibility(View.GONE);
        // Shenzhen registrants pick a domicile and hide identity until a non-local domicile is
        // chosen; others never see the domicile row or the sensitive-post question.
        if (isGdRegister) {
            // The identity row is hidden only at start; SelectItemListener shows it again when a
            // non-local domicile is picked.
            identityLayout.setVisibility(View.GONE);
        } else {
            domicileLayout.setVisibility(View.GONE);
            sensitiveLayout.setVisibility(View.GONE);
        }
    }

    private void bindListeners() {
        commitButton.setOnClickListener(this);

        sensitiveYesRadio.setOnClickListener(this);
        sensitiveNoRadio.setOnClickListener(this);

        domicileText.setOnClickListener(this);

        hkTypeText.setOnClickListener(this);
        maTypeText.setOnClickListener(this);

        workRadio.setOnClickListener(this);
        studyRadio.setOnClickListener(this);

        nationText.setOnClickListener(this);

        // The name field gets a NameTextWatcher that is bound to this activity.
        nameEdit.addTextChangedListener(new NameTextWatcher(this));
    }

    private ArrayList<String> buildDomicileNames() {
        ArrayList<String> domicileNames = new ArrayList<>();
        for (int i = 0; i < domicileList.size(); i++) {
            domicileNames.add(domicileList.get(i).getDomicileName());
        }
        return domicileNames;
    }

    private ArrayList<String> buildHkTypeNames() {
        ArrayList<String> typeNames = new ArrayList<>();
        for (int i = 0; i < hkVisaTypes.size(); i++) {
            typeNames.add(hkVisaTypes.get(i).getTypeName());
        }
        // A Shenzhen registration with a non-local domicile drops the last name from the displayed
        // list only; hkVisaTypes keeps it. Because only the tail is removed, the remaining
        // positions still line up: with four types, three names are shown, and tapping position 2
        // reads hkVisaTypes.get(2).
        if (isGdRegister && !isLocalDomicile) {
            typeNames.remove(typeNames.size() - 1);
        }
        return typeNames;
    }

    /**
     * Built from the limited list, with nothing trimmed for any registration type.
     */
    private ArrayList<String> buildMaTypeNames() {
        ArrayList<String> typeNames = new ArrayList<>();
        for (int i = 0; i < maVisaTypes.size(); i++) {
            typeNames.add(maVisaTypes.get(i).getTypeName());
        }
        return typeNames;
    }

    /*************
     * 统计相关代码：页面停留时长
     *************/
    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd here pairs with onPageStart in onResume through the same pageTitle.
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
