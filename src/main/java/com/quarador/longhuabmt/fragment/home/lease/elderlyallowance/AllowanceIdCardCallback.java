/*
 * Receives the result of an ID card OCR request for the elderly allowance form and copies the
 * recognised values into the input fields of ElderlyAllInfoFragment. Both outcomes first dismiss
 * that fragment's progress dialog, so it must already exist when the request finishes. A
 * front-side card bean fills the name, sex, birthday, address, ID number and photo. Any other
 * result type only shows a toast, and an error shows its message.
 */
package com.quarador.longhuabmt.fragment.home.lease.elderlyallowance;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.bean.ocr.IDCardPositiveBean;
import com.quarador.longhuabmt.biz.ocr.callback.ResultCodeCallback;

class AllowanceIdCardCallback implements ResultCodeCallback {
    final ElderlyAllInfoFragment infoFragment;

    AllowanceIdCardCallback(ElderlyAllInfoFragment fragment) {
        this.infoFragment = fragment;
    }

    @Override
    public void onResult(Object result, int resultCode) {
        infoFragment.getProgressDialog().dismiss();

        if (result instanceof IDCardPositiveBean) {
            IDCardPositiveBean bean = (IDCardPositiveBean) result;
            // Each field is overwritten only when the recognised value is non-empty, so a blank
            // recognition keeps whatever the user already typed there.
            if (!TextUtils.isEmpty(bean.getName())) {
                infoFragment.etName.setText("");
                infoFragment.etName.append(bean.getName());
            }
            if (!TextUtils.isEmpty(bean.getSex())) {
                infoFragment.etSex.setText("");
                infoFragment.etSex.append(bean.getSex());
            }
            if (!TextUtils.isEmpty(bean.getBirthday())) {
                infoFragment.etBirthday.setText("");
                infoFragment.etBirthday.append(bean.getBirthday());
            }
            if (!TextUtils.isEmpty(bean.getAddress())) {
                infoFragment.etAddress.setText("");
                infoFragment.etAddress.append(bean.getAddress());
            }
            if (!TextUtils.isEmpty(bean.getIdNumber())) {
                infoFragment.etIdNumber.setText("");
                infoFragment.etIdNumber.append(bean.getIdNumber());
            }
            if (!TextUtils.isEmpty(bean.getHeadPortrait()
                    .getImage())) {
                // photoPath ends up holding the Base64 image text itself, not a file path. That
                // text is decoded into bytes and then into the bitmap shown in idPhotoView.
                infoFragment.photoPath = bean.getHeadPortrait()
                        .getImage();
                byte[] photoBytes = Base64.decode(infoFragment.photoPath, Base64.DEFAULT);
                infoFragment.idPhotoView.setImageBitmap(BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length));
            }
        } else {
            // A result that is not a front-side bean, such as a back-side scan, leaves the form
            // untouched and asks the user to scan the front of the ID card.
            ToastUtils.show(infoFragment.getContext()
                    .getApplicationContext(), "请确保识别的是身份证正面");
        }

    }

    @Override
    public void onError(String errorMessage, int resultCode) {
        infoFragment.getProgressDialog().dismiss();
        ToastUtils.show(infoFragment.context, errorMessage);
    }
}
