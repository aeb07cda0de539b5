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

/**
 * Chains the two OCR passes. Step 0 reads the front of the card and starts the back pass, and step
 * 1 reads the back and ends the flow.
 */
class IdCardOcrCallback implements ResultCodeCallback {
    final ConfirmInfoFragment fragment;

    IdCardOcrCallback(ConfirmInfoFragment confirminfofragment)
    {
        fragment = confirminfofragment;
    }

    @Override
    public void onResult(Object obj, int step)
    {
        if(step == 0)
        {
            // If step 0 returns the wrong bean type, the flow stops here and the back side is
            // never sent.
            if(!(obj instanceof IDCardPositiveBean))
            {
                fragment.getProgressDialog().dismiss();
                ToastUtils.show(fragment.getBaseActivity().getApplicationContext(), "\u8BF7\u786E\u4FDD\u8BC6\u522B\u7684\u662F\u8EAB\u4EFD\u8BC1\u6B63\u9762");
            } else
            {
                IDCardPositiveBean idcardpositivebean = (IDCardPositiveBean)obj;
                // Empty OCR fields leave the existing text in place. Each field is cleared and
                // then appended, so the cursor ends after the new text.
                if(!TextUtils.isEmpty(idcardpositivebean.getName()))
                {
                    fragment.nameEdit.setText("");
                    fragment.nameEdit.append(idcardpositivebean.getName());
                }
                if(!TextUtils.isEmpty(idcardpositivebean.getSex()))
                {
                    fragment.sexEdit.setText("");
                    fragment.sexEdit.append(idcardpositivebean.getSex());
                }
                if(!TextUtils.isEmpty(idcardpositivebean.getPeople()))
                {
                    fragment.nationEdit.setText("");
                    fragment.nationEdit.append(idcardpositivebean.getPeople());
                }
                if(!TextUtils.isEmpty(idcardpositivebean.getBirthday()))
                {
                    fragment.birthdayEdit.setText("");
                    fragment.birthdayEdit.append(idcardpositivebean.getBirthday());
                }
                if(!TextUtils.isEmpty(idcardpositivebean.getAddress()))
                {
                    fragment.addressEdit.setText("");
                    fragment.addressEdit.append(idcardpositivebean.getAddress());
                }
                if(!TextUtils.isEmpty(idcardpositivebean.getIdNumber()))
                {
                    fragment.idNumberEdit.setText("");
                    fragment.idNumberEdit.append(idcardpositivebean.getIdNumber());
                }
                if(!TextUtils.isEmpty(idcardpositivebean.getCroppedImage()))
                {
                    fragment.frontImageBase64 = idcardpositivebean.getCroppedImage();
                    // The cropped image is Base64 text. Flag 0 is Base64.DEFAULT, and the text is
                    // kept in frontImageBase64 for later use.
                    byte abyte0[] = Base64.decode(fragment.frontImageBase64, 0);
                    fragment.frontImageView.setImageBitmap(BitmapFactory.decodeByteArray(abyte0, 0, abyte0.length));
                }
                (new OcrApi()).recognizeIdCard(BMTApplication.getInstance().getSecondaryRequestQueue(), new File(fragment.backImagePath), this, "com.quarador.longhuabmt.fragment.me.realnameauth.ConfirmInfoFragment", Boolean.valueOf(false));
                return;
            }
        } else
        if(step == 1)
        {
            // Step 1 ends the chain, so the loading dialog is dismissed whether or not the result
            // is valid.
            fragment.getProgressDialog().dismiss();
            if(!(obj instanceof IDCardNegativeBean))
            {
                ToastUtils.show(fragment.getBaseActivity().getApplicationContext(), "\u8BF7\u786E\u4FDD\u8BC6\u522B\u7684\u662F\u8EAB\u4EFD\u8BC1\u80CC\u9762");
            } else
            {
                IDCardNegativeBean idcardnegativebean = (IDCardNegativeBean)obj;
                if(!TextUtils.isEmpty(idcardnegativebean.getIssueAuthority()))
                {
                    fragment.issuingEdit.setText("");
                    fragment.issuingEdit.append(idcardnegativebean.getIssueAuthority());
                }
                if(!TextUtils.isEmpty(idcardnegativebean.getValidity()))
                {
                    fragment.validityEdit.setText("");
                    fragment.validityEdit.append(idcardnegativebean.getValidity());
                }
                if(!TextUtils.isEmpty(idcardnegativebean.getCroppedImage()))
                {
                    fragment.backImageBase64 = idcardnegativebean.getCroppedImage();
                    byte abyte1[] = Base64.decode(fragment.backImageBase64, 0);
                    fragment.backImageView.setImageBitmap(BitmapFactory.decodeByteArray(abyte1, 0, abyte1.length));
                }
                // The submit state is refreshed only after a valid back result.
                fragment.updateSubmitState();
                return;
            }
        }
    }

    @Override
    public void onError(String s, int i)
    {
        // An error in either step dismisses the dialog and shows the message it received. The
        // chain does not continue.
        fragment.getProgressDialog().dismiss();
        ToastUtils.show(fragment.getBaseActivity().getApplicationContext(), s);
    }
}
