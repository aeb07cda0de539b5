/*
 * Receives the outcome of a licence OCR call and fills the vehicle-info form in
 * EmsVehicleInfoActivity from it. The activity's pageCode picks which result type is accepted: 0
 * expects a DrivingLicenseBean, 1 or 2 expect a VehicleLicenseBean, and a mismatched type only
 * shows a toast. An accepted result is first passed to submitLicenseInfo with a type tag. Each
 * non-empty recognised field then overwrites its form field, while empty fields keep what the user
 * entered. The progress dialog is dismissed on both success and error.
 */
package com.quarador.longhuabmt.activity.homeservice.ems.vehiclelicense;

import android.text.TextUtils;
import android.view.View;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.bean.ocr.DrivingLicenseBean;
import com.quarador.longhuabmt.bean.ocr.VehicleLicenseBean;
import com.quarador.longhuabmt.biz.ocr.callback.ResultCodeCallback;

class DrivingVehicleOcrCallback implements ResultCodeCallback {
    final EmsVehicleInfoActivity activity;

    DrivingVehicleOcrCallback(final EmsVehicleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(final Object result, final int code) {
        // Dismissed first so the dialog closes even when pageCode matches no branch or the result
        // type is wrong.
        activity.getProgressDialog().dismiss();
        if (activity.pageCode == 0) {
            if (result instanceof DrivingLicenseBean) {
                final DrivingLicenseBean licenseBean = (DrivingLicenseBean) result;
                // Hands over the raw result before any field is read, so it is submitted even if
                // every recognised field is empty.
                activity.submitLicenseInfo(result, "driving");
                if (!TextUtils.isEmpty(licenseBean.getName())) {
                    // Clearing before appending leaves only the recognised value rather than
                    // adding it to earlier text.
                    activity.senderNameEdit.setText("");
                    activity.senderNameEdit.append(licenseBean.getName());
                }
                if (!TextUtils.isEmpty(licenseBean.getSex())) {
                    // Only the exact literal selects maleRadio; any other non-empty value selects
                    // femaleRadio.
                    if (licenseBean.getSex().equals("男")) {
                        this.activity.maleRadio.setChecked(true);
                    } else {
                        this.activity.femaleRadio.setChecked(true);
                    }
                }
                if (!TextUtils.isEmpty(licenseBean.getBirthday())) {
                    activity.birthdayEdit.setText("");
                    // Dashes are stripped, so "1990-01-02" becomes "19900102".
                    activity.birthdayEdit.append(licenseBean.getBirthday().replaceAll("-",""));
                }
                if (!TextUtils.isEmpty(licenseBean.getAddress())) {
                    activity.idCardAddressEdit.setText("");
                    activity.idCardAddressEdit.append(licenseBean.getAddress());
                    // An address containing this literal counts as local: the residence-number
                    // field is cleared and its layout hidden. Any other address shows that layout
                    // and leaves its current text in place.
                    if (licenseBean.getAddress().contains("广东省深圳市")) {
                        activity.shenzhenRadio.setChecked(true);
                        activity.liveNumEdit.setText("");
                        activity.liveNumLayout.setVisibility(View.GONE);
                    } else {
                        activity.nonShenzhenRadio.setChecked(true);
                        activity.liveNumLayout.setVisibility(View.VISIBLE);
                    }
                }
                if (!TextUtils.isEmpty(licenseBean.getDriving_license_main_number())) {
                    activity.idNumEdit.setText("");
                    // The driving-licence number is written into the ID-number field.
                    activity.idNumEdit.append(licenseBean.getDriving_license_main_number());
                }
            } else {
                // Toast shown when pageCode is 0 but the result is not a DrivingLicenseBean.
                ToastUtils.show(activity.getBaseContext().getApplicationContext(), "请确保识别的是驾驶证");
            }
        } else if (activity.pageCode == 1 || activity.pageCode == 2) {
            if (result instanceof VehicleLicenseBean) {
                final VehicleLicenseBean vehicleLicenseBean = (VehicleLicenseBean) result;
                activity.submitLicenseInfo(result, "vehicle");
                if (!TextUtils.isEmpty(vehicleLicenseBean.getVehicle_license_main_owner())) {
                    activity.senderNameEdit.setText("");
                    activity.senderNameEdit.append(vehicleLicenseBean.getVehicle_license_main_owner());
                }
                if (!TextUtils.isEmpty(vehicleLicenseBean.getAddress())) {
                    activity.idCardAddressEdit.setText("");
                    activity.idCardAddressEdit.append(vehicleLicenseBean.getAddress());
                    if (vehicleLicenseBean.getAddress().contains("广东省深圳市")) {
                        activity.shenzhenRadio.setChecked(true);
                        activity.liveNumEdit.setText("");
                        activity.liveNumLayout.setVisibility(View.GONE);
                    } else {
                        activity.nonShenzhenRadio.setChecked(true);
                        activity.liveNumLayout.setVisibility(View.VISIBLE);
                    }
                }
                if (!TextUtils.isEmpty(vehicleLicenseBean.getVehicle_license_main_engine_no())) {
                    // Uses setText directly, with no clear-then-append step, so the engine-number
                    // watcher runs and upper-cases the value.
                    activity.engineNumEdit.setText(vehicleLicenseBean.getVehicle_license_main_engine_no());
                }
                if (!TextUtils.isEmpty(vehicleLicenseBean.getVehicle_license_main_vin())) {
                    // setText also triggers the VIN watcher, which upper-cases the recognised
                    // value.
                    activity.identificationNumEdit.setText(vehicleLicenseBean.getVehicle_license_main_vin());
                }
                if (!TextUtils.isEmpty(vehicleLicenseBean.getVehicle_license_main_plate_num())
                        && vehicleLicenseBean.getVehicle_license_main_plate_num().length() >= 2) {
                    final String plateNumber = vehicleLicenseBean.getVehicle_license_main_plate_num();
                    // Splits the plate into province character, city character and the rest, e.g.
                    // "粤B12345" gives "粤", "B", "12345". A recognised plate shorter than two
                    // characters is left out, like an empty one.
                    activity.provinceShortView.setText(plateNumber.substring(0, 1));
                    activity.cityShortView.setText(plateNumber.substring(1, 2));
                    activity.plateNumberEdit.setText(plateNumber.substring(2, plateNumber.length()));
                }
            } else {
                // Toast shown when pageCode is 1 or 2 but the result is not a VehicleLicenseBean.
                ToastUtils.show(activity.getBaseContext().getApplicationContext(), "请确保识别的是行驶证");
            }
        }
    }
    @Override
    public void onError(final String msg, final int code) {
        activity.getProgressDialog().dismiss();
        ToastUtils.show(activity.context, msg);
    }
}
