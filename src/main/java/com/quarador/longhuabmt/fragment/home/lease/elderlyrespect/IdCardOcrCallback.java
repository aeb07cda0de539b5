/*
 * Receives the outcome of an ID card OCR request and writes it into the fragment's form fields. On
 * success each recognized field that is non-empty replaces the text of the matching edit box, and
 * an empty field leaves whatever the user had typed. A result of any other type shows a hint to
 * scan the card's front, and an error shows the message it was given. Both paths close the
 * fragment's progress dialog first.
 */
package com.quarador.longhuabmt.fragment.home.lease.elderlyrespect;

import android.text.TextUtils;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.bean.ocr.IDCardPositiveBean;
import com.quarador.longhuabmt.biz.ocr.callback.ResultCodeCallback;

class IdCardOcrCallback implements ResultCodeCallback
{
    final ElderlyResInfoFragment fragment;

    IdCardOcrCallback(ElderlyResInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result, int resultCode)
    {
        // Dismissed before anything else, so the dialog closes on every result, including one that
        // is not a card front.
        fragment.getProgressDialog().dismiss();
        if (result instanceof IDCardPositiveBean)
        {
            IDCardPositiveBean bean = (IDCardPositiveBean) result;
            // 读取姓名、性别、出生日期、地址、身份证号码
            if (!TextUtils.isEmpty(bean.getName()))
            {
                // Clearing and then appending replaces the text and leaves the cursor at the end
                // of the new value.
                fragment.nameEdit.setText("");
                fragment.nameEdit.append(bean.getName());
            }
            if (!TextUtils.isEmpty(bean.getSex()))
            {
                fragment.sexEdit.setText("");
                fragment.sexEdit.append(bean.getSex());
            }
            if (!TextUtils.isEmpty(bean.getBirthday()))
            {
                fragment.birthdayEdit.setText("");
                fragment.birthdayEdit.append(bean.getBirthday());
            }
            if (!TextUtils.isEmpty(bean.getAddress()))
            {
                fragment.addressEdit.setText("");
                fragment.addressEdit.append(bean.getAddress());
            }
            if (!TextUtils.isEmpty(bean.getIdNumber()))
            {
                fragment.idNumberEdit.setText("");
                fragment.idNumberEdit.append(bean.getIdNumber());
            }
        }
        else
        {
            ToastUtils.show(fragment.getBaseActivity().getApplicationContext(),
                    "请确保识别的是身份证正面");
        }
    }

    @Override
    public void onError(String msg, int resultCode)
    {
        fragment.getProgressDialog().dismiss();
        ToastUtils.show(fragment.hostContext, msg);
    }
}
