/*
 * Collects applicant, vehicle or license, and delivery details for one of three page modes chosen
 * by the "pageCode" intent extra, validates them and posts them to the server. initComponents runs
 * initData, initViews, initPageByType and bindListeners in that order, because page setup and
 * listener binding need the repository data and view references set by the first two. An image
 * picked or captured through the bottom chooser dialog arrives in onActivityResult and goes to
 * recognizeImage. recognizeImage sends it for driving-license OCR when pageCode is 0 and for
 * vehicle-license OCR otherwise. submitLicenseInfo turns a recognized bean into request
 * parameters. Form submission and OCR report back through callback objects constructed with this
 * activity.
 */
package com.quarador.longhuabmt.activity.homeservice.ems.vehiclelicense;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.base.http.HttpRequester;
import com.base.util.ToastUtils;
import com.lonsdsdise.longhuabmt.R;
import com.quarador.longhuabmt.activity.BaseActivity;
import com.quarador.longhuabmt.activity.me.login.LoginActivity;
import com.quarador.longhuabmt.application.BMTApplication;
import com.quarador.longhuabmt.bean.ocr.DrivingLicenseBean;
import com.quarador.longhuabmt.bean.ocr.VehicleLicenseBean;
import com.quarador.longhuabmt.biz.c.AgreementRepository;
import com.quarador.longhuabmt.biz.ocr.OcrApi;
import com.quarador.longhuabmt.biz.ocr.callback.ResultCodeCallback;
import com.quarador.longhuabmt.config.AppConfig;
import com.quarador.longhuabmt.utils.Base64Util;
import com.quarador.longhuabmt.utils.ImageUtils;
import com.quarador.longhuabmt.utils.SecurityUtil;
import com.quarador.longhuabmt.utils.UserInfoUtils;
import com.quarador.longhuabmt.utils.ValidateUtils;
import com.quarador.longhuabmt.views.CustomSimpleSelectDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class EmsVehicleInfoActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Used as the analytics page key in both onResume and onPause, so each page start is paired
	 * with an end under the same name.
	 */
	private final String pageName = "EMS驾驶证补换证信息输入页面";
	private TextView titleView;
	EditText senderNameEdit;
	RadioButton maleRadio;
	RadioButton femaleRadio;
	EditText birthdayEdit;
	EditText idCardAddressEdit;
	RadioButton shenzhenRadio;
	RadioButton nonShenzhenRadio;
	LinearLayout liveNumLayout;
	EditText liveNumEdit;
	EditText idNumEdit;

	/*车牌*/
	TextView provinceShortView;
	TextView cityShortView;
	EditText plateNumberEdit;
	private LinearLayout plateNumberLayout;
	private LinearLayout plateNumberTypeLayout;
	private LinearLayout fileNumLayout;
	private EditText fileNumEdit;
	EditText identificationNumEdit;
	EditText engineNumEdit;
	private LinearLayout receiptNumLayout;
	private EditText receiptNumEdit;
	private LinearLayout physicalLayout;
	private RadioButton physicalYesRadio;
	private RadioButton physicalNoRadio;
	EditText receiverNameEdit;
	EditText receiverTelEdit;
	private EditText sendTelEdit;
	EditText receiverAddressEdit;
	private EditText sendAddressEdit;
	private CheckBox declarationCheckBox;
	private Button commitButton;

	/**
	 * Read from the intent in initData and 0 when the extra is absent. Codes 0, 1 and 2 pick the
	 * title texts. Code 0 also picks the driving-license field set and OCR call, and any other
	 * value picks the vehicle field set.
	 */
	int pageCode;
	private AgreementRepository infoBiz;
	/**
	 * Loaded once from the repository in initData and handed to the province and city select
	 * dialogs as their item lists.
	 */
	List<String> provinceNames;
	List<String> cityNames;
	/**
	 * Replaced by a new dialog instance each time either picker opens; it is never reused.
	 */
	CustomSimpleSelectDialog selectDialog;
	private TextView declarationText;
	private LinearLayout identificationNumLayout;
	private LinearLayout engineNumLayout;

	/* 相册*/
	int albumMode = 0;

	/**
	 * onActivityResult compares this with albumMode. Only when the two are equal does a newly
	 * chosen file replace imagePath.
	 */
	int currentMode = 0;

	private Dialog imageChooseDialog;
	/**
	 * Path of the last accepted image. recognizeImage receives it, and submitLicenseInfo later
	 * Base64-encodes the same file into the "image" parameter, so it must still point at that file
	 * when OCR results come back.
	 */
	private String imagePath;
	/**
	 * Created during field initialization around this activity and shared by both the
	 * driving-license and the vehicle-license OCR requests.
	 */
	private ResultCodeCallback recognizeCallback = new DrivingVehicleOcrCallback(this);
	/**
	 * Obtained in initData under this class's full name. That same string is passed as the request
	 * tag in submitInfo, recognizeImage and submitLicenseInfo.
	 */
	private HttpRequester httpHelper;
	Context context;

	@Override
	public void initTitleBar() {
		setLeftText("返回");
		// Back and right-button actions are delegated to listener objects that hold this activity;
		// the right button is labeled for scanning a document.
		setLeftClickListener(new VehicleInfoBackClickListener(this));
		setRightText("扫描证件");
		setRightClickListener(new VehicleInfoActionClickListener(this));
		showRightButton();
	}

	@Override
	public void initComponents() {
		// The order matters: initPageByType reads infoBiz and the views, and bindListeners
		// attaches to views that must already be found.
		initData();
		initViews();
		initPageByType();
		bindListeners();
	}

	private void initData() {
		context = this;
		httpHelper = getRequester("com.quarador.longhuabmt.activity.homeservice.ems.vehiclelicense.EmsVehicleInfoActivity");
		// A missing extra yields 0, which selects the driving-license layout.
		pageCode = getIntent().getIntExtra("pageCode", 0);
		infoBiz = new AgreementRepository();
		provinceNames = infoBiz.getProvinceShortNames();
		cityNames = infoBiz.getCityShortNames();
	}

	/**
	 * An unknown pageCode keeps the default title, skips the title texts, and still falls into the
	 * non-zero field set below.
	 */
	private void initPageByType() {
		if (pageCode == 0) {
			setTitleText("驾驶证换证");
			titleView.setText("驾驶证期满换证办理");
		} else if (pageCode == 1) {
			setTitleText("补换领行驶证");
			titleView.setText("补换领机动车行驶证办理");
		} else if (pageCode == 2) {
			setTitleText("汽车合格标志");
			titleView.setText("补换检验合格标志办理");
		}

		// The residence-permit row starts hidden; onClick shows it only when the non-Shenzhen
		// radio is clicked.
		liveNumLayout.setVisibility(View.GONE);
		declarationText.setText(infoBiz.getDeclaration());
		declarationText.setVisibility(View.GONE);

		// Code 0 hides the plate, plate-type, engine and VIN rows and keeps the file-number,
		// receipt and physical-exam rows. Every other code does the reverse, and validateAndSubmit
		// checks the same split.
		if (pageCode == 0) {
			plateNumberLayout.setVisibility(View.GONE);
			plateNumberTypeLayout.setVisibility(View.GONE);
			engineNumLayout.setVisibility(View.GONE);
			identificationNumLayout.setVisibility(View.GONE);
		} else {
			fileNumLayout.setVisibility(View.GONE);
			receiptNumLayout.setVisibility(View.GONE);
			physicalLayout.setVisibility(View.GONE);
		}
	}

	private void bindListeners() {
		commitButton.setOnClickListener(this);
		provinceShortView.setOnClickListener(this);
		cityShortView.setOnClickListener(this);
		shenzhenRadio.setOnClickListener(this);
		nonShenzhenRadio.setOnClickListener(this);
		declarationCheckBox.setOnClickListener(this);
		identificationNumEdit.addTextChangedListener(new VinUpperCaseWatcher(this));
		engineNumEdit.addTextChangedListener(new EngineNoUpperCaseWatcher(this));
		plateNumberEdit.addTextChangedListener(new PlateUpperCaseWatcher(this));
		senderNameEdit.addTextChangedListener(new SenderNameWatcher(this));
		sendTelEdit.addTextChangedListener(new SendTelWatcher(this));
		sendAddressEdit.addTextChangedListener(new SendAddressWatcher(this));
	}

	/**
	 * Runs the checks in a fixed order, and the first failing one shows its toast and stops. A
	 * user who is not logged in is sent to LoginActivity before any field is checked. submitInfo
	 * is reached only when every check passes.
	 */
	private void validateAndSubmit() {
		String senderName = senderNameEdit.getText().toString().trim();
		String birthday = birthdayEdit.getText().toString().trim();
		String idCardAddress = idCardAddressEdit.getText().toString().trim();
		String sendAddress = sendAddressEdit.getText().toString().trim();
		String liveNum = liveNumEdit.getText().toString().trim();
		String idNum = idNumEdit.getText().toString().trim();
		String sendTel = sendTelEdit.getText().toString().trim();
		// Holds the typed part of the plate only, without the province and city prefixes that
		// submitInfo adds in front.
		String plateNumber = plateNumberEdit.getText().toString();
		String fileNum = fileNumEdit.getText().toString().trim();
		String identificationNum = identificationNumEdit.getText().toString().trim();
		String engineNum = engineNumEdit.getText().toString().trim();
		String receiptNum = receiptNumEdit.getText().toString().trim();
		String receiverName = receiverNameEdit.getText().toString().trim();
		String receiverTel = receiverTelEdit.getText().toString().trim();
		String receiverAddress = receiverAddressEdit.getText().toString().trim();

		if (!AppConfig.isLogin) {
			ToastUtils.show(context, getResources().getString(R.string.please_login));
			Intent intent = new Intent();
			intent.setClass(context, LoginActivity.class);
			this.openActivity(intent);
		} else if (TextUtils.isEmpty(senderName) || !ValidateUtils.isChinese(senderName)) {
			ToastUtils.show(context, "请输入正确的名字");
		} else if (TextUtils.isEmpty(birthday) || !ValidateUtils.isValidDate(birthday)) {
			ToastUtils.show(context, "请输入正确的出生日期");
		} else if (TextUtils.isEmpty(idCardAddress)) {
			ToastUtils.show(context, "请输入正确的身份证地址");
		} else if (TextUtils.isEmpty(sendAddress)) {
			ToastUtils.show(context, "请输入正确的联系地址");
		} else if (nonShenzhenRadio.isChecked() && TextUtils.isEmpty(liveNum)) {
			ToastUtils.show(context, "请输入正确的居住证号");
		} else if (!SecurityUtil.isValidIdCard(idNum)) {
			ToastUtils.show(context, "请输入正确的身份证号");
		} else if (!ValidateUtils.isValidPhone(sendTel)) {
			ToastUtils.show(context, "请输入正确的寄件人手机号");
		} else if (pageCode != 0 && (!ValidateUtils.hasLength(plateNumber, 5) || !ValidateUtils.isAlphanumeric(plateNumber))) {
			ToastUtils.show(context, "请输入正确的车牌号");
		} else if (pageCode == 0 && (TextUtils.isEmpty(fileNum) || !ValidateUtils.hasLength(fileNum, 12))) {
			ToastUtils.show(context, "请输入正确的档案编号");
		} else if (pageCode != 0 && (TextUtils.isEmpty(identificationNum) || !ValidateUtils.hasLength(identificationNum, 17) || !ValidateUtils.isUpperAlphanumeric(identificationNum))) {
			ToastUtils.show(context, "请输入正确的识别代号");
		} else if (pageCode != 0 && (TextUtils.isEmpty(engineNum) || !ValidateUtils.hasLength(engineNum, 8) || !ValidateUtils.isUpperAlphanumeric(engineNum))) {
			ToastUtils.show(context, "请输入正确的发动机号");
		} else if (pageCode == 0 && (TextUtils.isEmpty(receiptNum) || !ValidateUtils.hasLength(receiptNum, 5) || !ValidateUtils.isAlphanumeric(receiptNum))) {
			ToastUtils.show(context, "请输入正确的回执编号");
		} else if (physicalNoRadio.isChecked()) {
			ToastUtils.show(context, "未完成体检，不能申办此业务，请到深圳已联网的医院进行体检");
		} else if (TextUtils.isEmpty(receiverName) || !ValidateUtils.isChinese(receiverName)) {
			ToastUtils.show(context, "请输入正确的收件人姓名");
		} else if (!ValidateUtils.isValidPhone(receiverTel)) {
			ToastUtils.show(context, "请输入正确的收件人手机号");
		} else if (TextUtils.isEmpty(receiverAddress)) {
			ToastUtils.show(context, "请输入正确的收件人地址");
		} else {
			submitInfo();
		}
	}

	/**
	 * Reads the fields again instead of receiving the values validateAndSubmit already checked, so
	 * both methods must read the same views.
	 */
	private void submitInfo() {
		String senderName = senderNameEdit.getText().toString().trim();
		String birthday = birthdayEdit.getText().toString().trim();
		String idCardAddress = idCardAddressEdit.getText().toString().trim();
		String sendAddress = sendAddressEdit.getText().toString().trim();
		String liveNum = liveNumEdit.getText().toString().trim();
		String idNum = idNumEdit.getText().toString().trim();
		String sendTel = sendTelEdit.getText().toString().trim();
		// Prefixes are joined directly, for example province "A", city "B" and typed "12345" give
		// "AB12345".
		String plateNumber = provinceShortView.getText().toString() + cityShortView.getText().toString() + plateNumberEdit.getText().toString();
		String fileNum = fileNumEdit.getText().toString().trim();
		String identificationNum = identificationNumEdit.getText().toString().trim();
		String engineNum = engineNumEdit.getText().toString().trim();
		String receiptNum = receiptNumEdit.getText().toString().trim();
		String receiverName = receiverNameEdit.getText().toString().trim();
		String receiverTel = receiverTelEdit.getText().toString().trim();
		String receiverAddress = receiverAddressEdit.getText().toString().trim();

		// The mode travels as its decimal string, for example pageCode 1 becomes "1".
		String businessType = String.valueOf(pageCode);
		String sex = "0";
		// Sex is "0" only when the male radio is checked and "1" otherwise, including when neither
		// radio is checked; domicile below follows the same pattern with the Shenzhen radio.
		if (maleRadio.isChecked()) {
			sex = "0";
		} else {
			sex = "1";
		}
		String domicile = "0";
		if (shenzhenRadio.isChecked()) {
			domicile = "0";
		} else {
			domicile = "1";
		}

		HashMap<String, String> params = new HashMap<>();
		params.put("userId", UserInfoUtils.getUserId(context));
		params.put("businessType", businessType);
		// The ID number fills both drivingLicenseNo and idNumber. Fields hidden for the current
		// mode are still sent, usually as empty strings.
		params.put("drivingLicenseNo", idNum);
		params.put("sex", sex);
		params.put("domicileLocation", domicile);
		params.put("idNumber", idNum);
		params.put("senderName", senderName);
		params.put("senderBirthday", birthday);
		params.put("residencePermitNo", liveNum);
		params.put("addressRegResidence", idCardAddress);
		params.put("mobilePhone", sendTel);
		params.put("contactAddress", sendAddress);
		params.put("dLarchiveNumber", fileNum);
		params.put("photoReceipt", receiptNum);
		params.put("recName", receiverName);
		params.put("recPhoneNumber", receiverTel);
		params.put("recAddress", receiverAddress);
		params.put("plateNumber", plateNumber);
		params.put("vin", identificationNum);
		params.put("engineNo", engineNum);

		// The progress dialog cannot be cancelled, and it goes to the upload callback along with
		// this activity.
		ProgressDialog progressDialog = getProgressDialog();
		progressDialog.setMessage("正在提交...");
		progressDialog.setCancelable(false);
		progressDialog.show();

		// A fresh repository instance does the upload, while httpHelper from initData carries the
		// request.
		new AgreementRepository().submitEmsInfo(httpHelper, params, "com.quarador.longhuabmt.activity.homeservice.ems.vehiclelicense.EmsVehicleInfoActivity",
				new VehicleInfoUploadCallback(this, progressDialog));
	}

	/**
	 * 拍照、相册选择相关
	 */

	private void createImageChooseDialog() {
		// Built once on first use and reused afterwards; its three buttons route their clicks to
		// this activity's onClick.
		if (imageChooseDialog == null) {
			View dialogView = LayoutInflater.from(context).inflate(R.layout.view_image_choose_dialog, null);
			Button albumButton = (Button) dialogView.findViewById(R.id.btn_album);
			Button cameraButton = (Button) dialogView.findViewById(R.id.btn_camera);
			Button cancelButton = (Button) dialogView.findViewById(R.id.btn_cancel);
			albumButton.setOnClickListener(this);
			cameraButton.setOnClickListener(this);
			cancelButton.setOnClickListener(this);
			imageChooseDialog = new Dialog(context, R.style.DialogBottomTransparent);
			imageChooseDialog.setContentView(dialogView);
			Window window = imageChooseDialog.getWindow();
			WindowManager.LayoutParams wl = window.getAttributes();
			// A full-width sheet sized to its content at the bottom of the screen.
			wl.gravity = Gravity.BOTTOM;
			wl.width = WindowManager.LayoutParams.MATCH_PARENT;
			wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
			window.setAttributes(wl);
			// Touching outside the sheet dismisses it, as the cancel button does.
			imageChooseDialog.setCanceledOnTouchOutside(true);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_OK, such as a cancelled picker, returns before any file
		// handling.
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		String filePath = null;
		// Each recognized request code gets its path a different way: from the returned URI, from
		// the camera's known image path, or by saving an image extracted from the result. An
		// unrecognized code leaves filePath null.
		if (requestCode == 31221) {
			filePath = ImageUtils.getPathFromUri(context, data.getData());
		} else if (requestCode == 31222) {
			filePath = ImageUtils.getCameraImagePath();
		} else if (requestCode == 31223) {
			filePath = ImageUtils.saveImage(ImageUtils.extractImage(data));
		}

		File file = ImageUtils.getImageFile(filePath);
		if (file == null) {
			// The error toast uses the application context rather than the activity.
			ToastUtils.show(this.getBaseContext().getApplicationContext(), "选择图片有误，请重新选择");
		} else {
			String imagePath = file.getAbsolutePath();
			// When the modes differ, this.imagePath keeps its earlier value, and that earlier
			// image is the one recognized below.
			if (currentMode == albumMode) {
				this.imagePath = imagePath;
			}
			if (!TextUtils.isEmpty(this.imagePath)) {
				recognizeImage(this.imagePath);
			}
		}

	}

	/**
	 * Shows the shared progress dialog and starts the OCR request on the application's secondary
	 * request queue; recognizeCallback receives the result.
	 */
	public void recognizeImage(String imagePath) {
		getProgressDialog().setMessage("正在识别...");
		getProgressDialog().show();

		OcrApi ocrApi = new OcrApi();
		String tag = "com.quarador.longhuabmt.activity.homeservice.ems.vehiclelicense.EmsVehicleInfoActivity";
		if (pageCode == 0) {
			ocrApi.recognizeDrivingLicense(BMTApplication.getInstance().getSecondaryRequestQueue(), new File(imagePath), recognizeCallback, tag);
		} else {
			ocrApi.recognizeVehicleLicense(BMTApplication.getInstance().getSecondaryRequestQueue(), new File(imagePath), recognizeCallback, tag);
		}
	}

	/**
	 * ocrType "driving" treats the bean as a DrivingLicenseBean, and any other value treats it as
	 * a VehicleLicenseBean. A bean of the other type makes the cast throw ClassCastException, and
	 * a null ocrType throws NullPointerException at equals.
	 */
	public void submitLicenseInfo(Object licenseBean, String ocrType) {
		HashMap<String, String> licenseInfoParams = new HashMap<>();
		if (ocrType.equals("driving")) {
			DrivingLicenseBean bean = (DrivingLicenseBean) licenseBean;
			licenseInfoParams.put("d_no", bean.getDriving_license_main_number());
			licenseInfoParams.put("name", bean.getName());
			licenseInfoParams.put("sex", bean.getSex());
			licenseInfoParams.put("nationality", bean.getDriving_license_main_nationality());
			licenseInfoParams.put("address", bean.getAddress());
			licenseInfoParams.put("birthday", bean.getBirthday());
			licenseInfoParams.put("issueDate", bean.getIssue_date());
			licenseInfoParams.put("drivingType", bean.getDrivetype());
			licenseInfoParams.put("validFromDate", bean.getDriving_license_main_valid_from());

			// Validity text maps to a code: "6年" gives 1, "10年" gives 2, and anything else gives
			// 3. For example, "10年" is sent as validForYears "2".
			int validFor = 1;
			if (bean.getDriving_license_main_valid_for().equals("6年")) {
				validFor = 1;
			} else if (bean.getDriving_license_main_valid_for().equals("10年")) {
				validFor = 2;
			} else {
				validFor = 3;
			}
			licenseInfoParams.put("validForYears", validFor + "");

			// If encoding the image file fails, the stack trace is printed, the "image" key is
			// left out, and the query is still sent.
			try {
				String imageBase64 = Base64Util.encodeFile(imagePath);
				licenseInfoParams.put("image", imageBase64);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			VehicleLicenseBean bean = (VehicleLicenseBean) licenseBean;
			licenseInfoParams.put("plateNo", bean.getVehicle_license_main_plate_num());
			licenseInfoParams.put("vehicleType", bean.getVehicle_license_main_vehicle_type());
			licenseInfoParams.put("owner", bean.getVehicle_license_main_owner());
			licenseInfoParams.put("address", bean.getAddress());
			licenseInfoParams.put("useCharacter", bean.getVehicle_license_main_user_character());
			licenseInfoParams.put("vehicleModel", bean.getVehicle_license_main_model());
			licenseInfoParams.put("vehicleVin", bean.getVehicle_license_main_vin());
			licenseInfoParams.put("engineNo", bean.getVehicle_license_main_engine_no());
			licenseInfoParams.put("registerDate", bean.getVehicle_license_main_register_date());
			licenseInfoParams.put("issueDate", bean.getIssue_date());
			// Same fallback as the driving branch: an encoding failure only drops the "image"
			// parameter.
			try {
				String imageBase64 = Base64Util.encodeFile(imagePath);
				licenseInfoParams.put("image", imageBase64);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Uses a requester fetched again under the same tag rather than httpHelper. The result
		// goes to UploadLogCallback together with the ocrType.
		OcrApi licenseApi = new OcrApi();
		licenseApi.queryLicense(getRequester("com.quarador.longhuabmt.activity.homeservice.ems.vehiclelicense.EmsVehicleInfoActivity"),
				licenseInfoParams, "com.quarador.longhuabmt.activity.homeservice.ems.vehiclelicense.EmsVehicleInfoActivity",
				new UploadLogCallback(this), ocrType);
	}

	/**
	 * Must run before initPageByType and bindListeners, because both dereference these view
	 * fields; the IDs come from the layout returned by getLayoutId.
	 */
	private void initViews() {
		titleView = (TextView) findViewById(R.id.tv_title);
		senderNameEdit = (EditText) findViewById(R.id.et_name);
		maleRadio = (RadioButton) findViewById(R.id.rb_male);
		femaleRadio = (RadioButton) findViewById(R.id.rb_female);
		birthdayEdit = (EditText) findViewById(R.id.et_birthday);
		idCardAddressEdit = (EditText) findViewById(R.id.et_idcard_address);
		sendAddressEdit = (EditText) findViewById(R.id.et_send_address);
		shenzhenRadio = (RadioButton) findViewById(R.id.rb_shenzhen);
		nonShenzhenRadio = (RadioButton) findViewById(R.id.rb_non_shenzhen);
		liveNumLayout = (LinearLayout) findViewById(R.id.ll_live_num);
		liveNumEdit = (EditText) findViewById(R.id.et_live_num);
		idNumEdit = (EditText) findViewById(R.id.et_idnum);
		sendTelEdit = (EditText) findViewById(R.id.et_send_tel);
		provinceShortView = (TextView) findViewById(R.id.tv_province_short);
		cityShortView = (TextView) findViewById(R.id.tv_city_short);
		plateNumberLayout = (LinearLayout) findViewById(R.id.ll_plate_number);
		plateNumberEdit = (EditText) findViewById(R.id.et_plate_number);
		plateNumberTypeLayout = (LinearLayout) findViewById(R.id.ll_plate_number_type);
		fileNumLayout = (LinearLayout) findViewById(R.id.ll_file_num);
		fileNumEdit = (EditText) findViewById(R.id.et_file_num);
		identificationNumEdit = (EditText) findViewById(R.id.et_identification_num);
		engineNumEdit = (EditText) findViewById(R.id.et_engine_num);
		receiptNumLayout = (LinearLayout) findViewById(R.id.ll_receipt_num);
		receiptNumEdit = (EditText) findViewById(R.id.et_receipt_num);
		physicalLayout = (LinearLayout) findViewById(R.id.ll_physical);
		physicalYesRadio = (RadioButton) findViewById(R.id.rb_physical_yes);
		physicalNoRadio = (RadioButton) findViewById(R.id.rb_physical_no);
		receiverNameEdit = (EditText) findViewById(R.id.et_receive_name);
		receiverTelEdit = (EditText) findViewById(R.id.et_receive_tel);
		receiverAddressEdit = (EditText) findViewById(R.id.et_receive_address);
		declarationCheckBox = (CheckBox) findViewById(R.id.cb_declaration);
		declarationText = (TextView) findViewById(R.id.tv_declaration);
		commitButton = (Button) findViewById(R.id.bt_commit);
		identificationNumLayout = (LinearLayout) findViewById(R.id.ll_identification_num);
		engineNumLayout = (LinearLayout) findViewById(R.id.ll_engine_num);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_ems_driving_info;
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		switch (viewId) {
		case R.id.bt_commit:
			validateAndSubmit();
			break;
		case R.id.rb_shenzhen:
			// The permit number is cleared when Shenzhen is picked, because submitInfo sends
			// liveNum whatever the domicile.
			liveNumEdit.setText("");
			liveNumLayout.setVisibility(View.GONE);
			break;
		case R.id.rb_non_shenzhen:
			liveNumLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.tv_province_short:
			showProvinceDialog();
			break;
		case R.id.tv_city_short:
			showCityDialog();
			break;
		case R.id.cb_declaration:
			// Every click forces the box back to checked and only toggles the declaration text
			// between shown and hidden.
			declarationCheckBox.setChecked(true);
			if (declarationText.getVisibility() == View.VISIBLE) {
				declarationText.setVisibility(View.GONE);
			} else {
				declarationText.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.btn_album:
			// The chooser dialog is dismissed right after the album or camera launches. These
			// buttons live only inside that dialog, so imageChooseDialog is already built when
			// they are clicked.
			ImageUtils.openAlbum(this);
			imageChooseDialog.dismiss();
			break;

		case R.id.btn_camera:
			ImageUtils.openCamera(this, true);
			imageChooseDialog.dismiss();
			break;
		case R.id.btn_cancel:
			imageChooseDialog.dismiss();
			break;
		default:
			break;
		}
	}

	private void showProvinceDialog() {
		// Each opening builds a new dialog with the province list; the picked item is handled by
		// PlateFirstCharItemListener.
		selectDialog = new CustomSimpleSelectDialog(context);
		selectDialog.setItems(provinceNames);
		selectDialog.setOnItemClickListener(new PlateFirstCharItemListener(this));
		selectDialog.show();
	}

	private void showCityDialog() {
		// Same pattern for the city list, with picks going to PlateSecondCharItemListener.
		selectDialog = new CustomSimpleSelectDialog(context);
		selectDialog.setItems(cityNames);
		selectDialog.setOnItemClickListener(new PlateSecondCharItemListener(this));
		selectDialog.show();
	}

	@Override
	public void onPause() {
		// Analytics page end and session pause are recorded after the superclass pause.
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		// Analytics page start and session resume are recorded after the superclass resume,
		// pairing with onPause.
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}

	/* 弹出选择图片对话框 */
	public void showImageChooser() {
		// Builds the chooser dialog on the first call and then shows the same instance each time.
		createImageChooseDialog();
		imageChooseDialog.show();
	}
}
