/*
 * Receives ID card OCR results in two chained steps and writes them into ConfirmInfoFragment's
 * fields. Step 0 expects a front-side bean: it fills name, sex, nation, birthday, address and ID
 * number, shows the cropped front image, then sends the file at backImagePath to
 * OcrApi.recognizeIdCard with this same callback. Step 1 expects a back-side bean: it fills
 * issuing authority and validity, shows the cropped back image and calls updateSubmitState. The
 * progress dialog stays open across the chain and is dismissed when step 0 gets the wrong bean
 * type, when step 1 arrives, or on any error.
 */
package com.quarador.longhuabmt.fragment.me.realnameauth;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.base.util.ToastUtils;
import com.quarador.longhuabmt.application.BMTApplication;
import com.quarador.longhuabmt.bean.ocr.IDCardNegativeBean;
import com.quarador.longhuabmt.bean.ocr.IDCardPositiveBean;
import com.quarador.longhuabmt.biz.ocr.OcrApi;
import com.quarador.longhuabmt.biz.ocr.callback.ResultCodeCallback;

import java.io.File;

class IdCardOcrCallback implements ResultCodeCallback {
    final ConfirmInfoFragment fragment;

    IdCardOcrCallback(ConfirmInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object obj, int step)
    {
        // step selects the branch: 0 handles a front-side result, 1 a back-side result, and other
        // values are ignored.
        if(step == 0)
        {
            if(!(obj instanceof IDCardPositiveBean))
            {
                // A wrong bean at step 0 ends the chain here, so the back image is never sent.
                fragment.getProgressDialog().dismiss();
                ToastUtils.show(fragment.getBaseActivity().getApplicationContext(), "\u8BF7\u786E\u4FDD\u8BC6\u522B\u7684\u662F\u8EAB\u4EFD\u8BC1\u6B63\u9762");
            } else
            {
                IDCardPositiveBean frontBean = (IDCardPositiveBean)obj;
                // Each field is overwritten only when OCR returned a non-empty value, so a blank
                // result keeps whatever the field already held.
                if(!TextUtils.isEmpty(frontBean.getName()))
                {
                    fragment.nameEdit.setText("");
                    fragment.nameEdit.append(frontBean.getName());
                }
                if(!TextUtils.isEmpty(frontBean.getSex()))
                {
                    fragment.sexEdit.setText("");
                    fragment.sexEdit.append(frontBean.getSex());
                }
                if(!TextUtils.isEmpty(frontBean.getPeople()))
                {
                    fragment.nationEdit.setText("");
                    fragment.nationEdit.append(frontBean.getPeople());
                }
                if(!TextUtils.isEmpty(frontBean.getBirthday()))
                {
                    fragment.birthdayEdit.setText("");
                    fragment.birthdayEdit.append(frontBean.getBirthday());
                }
                if(!TextUtils.isEmpty(frontBean.getAddress()))
                {
                    fragment.addressEdit.setText("");
                    fragment.addressEdit.append(frontBean.getAddress());
                }
                if(!TextUtils.isEmpty(frontBean.getIdNumber()))
                {
                    fragment.idNumberEdit.setText("");
                    fragment.idNumberEdit.append(frontBean.getIdNumber());
                }
                if(!TextUtils.isEmpty(frontBean.getCroppedImage()))
                {
                    fragment.frontImageBase64 = frontBean.getCroppedImage();
                    // The cropped image is Base64 text, kept in frontImageBase64 for later use.
                    byte[] frontBytes = Base64.decode(fragment.frontImageBase64, Base64.DEFAULT);
                    fragment.frontImageView.setImageBitmap(BitmapFactory.decodeByteArray(frontBytes, 0, frontBytes.length));
                }
                // backImagePath must be non-null, because File rejects a null path with
                // NullPointerException; passing this routes the back-side response into this same
                // callback.
                new OcrApi().recognizeIdCard(BMTApplication.getInstance().getSecondaryRequestQueue(), new File(fragment.backImagePath), this, "com.quarador.longhuabmt.fragment.me.realnameauth.ConfirmInfoFragment", false);
                return;
            }
        } else
        if(step == 1)
        {
            // Dismissed before the type check because step 1 ends the chain whichever bean
            // arrives.
            fragment.getProgressDialog().dismiss();
            if(!(obj instanceof IDCardNegativeBean))
            {
                ToastUtils.show(fragment.getBaseActivity().getApplicationContext(), "\u8BF7\u786E\u4FDD\u8BC6\u522B\u7684\u662F\u8EAB\u4EFD\u8BC1\u80CC\u9762");
            } else
            {
                IDCardNegativeBean backBean = (IDCardNegativeBean)obj;
                if(!TextUtils.isEmpty(backBean.getIssueAuthority()))
                {
                    fragment.issuingEdit.setText("");
                    fragment.issuingEdit.append(backBean.getIssueAuthority());
                }
                if(!TextUtils.isEmpty(backBean.getValidity()))
                {
                    fragment.validityEdit.setText("");
                    fragment.validityEdit.append(backBean.getValidity());
                }
                if(!TextUtils.isEmpty(backBean.getCroppedImage()))
                {
                    fragment.backImageBase64 = backBean.getCroppedImage();
                    // Base64.decode throws IllegalArgumentException on malformed text, and
                    // decodeByteArray returns null for bytes that are not an image, which clears
                    // the view.
                    byte[] backBytes = Base64.decode(fragment.backImageBase64, Base64.DEFAULT);
                    fragment.backImageView.setImageBitmap(BitmapFactory.decodeByteArray(backBytes, 0, backBytes.length));
                }
                // Reached only after a valid back-side result, never after step 0.
                fragment.updateSubmitState();
                return;
            }
        }
    }

    @Override
    public void onError(String error, int step)
    {
        // An error at either step ends the chain: the dialog closes and the error text is toasted
        // on the application context.
        fragment.getProgressDialog().dismiss();
        ToastUtils.show(fragment.getBaseActivity().getApplicationContext(), error);
    }
}
