/*
 * Watches the ID number field of the info form and, once it holds exactly 18 characters, fills the
 * birthday and sex text fields from it. Only afterTextChanged does any work.
 */
package com.quarador.longhuabmt.fragment.home.lease.elderlyrespect;

import android.text.Editable;
import android.text.TextWatcher;

import com.quarador.longhuabmt.utils.IdCardParser;

class IdNumberWatcher implements TextWatcher {
    final ElderlyResInfoFragment fragment;

    IdNumberWatcher(ElderlyResInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Acts only once a full 18-digit number is present; shorter input leaves the birthday
        // and sex fields alone.
        if (s.length() == 18) {
            String idNumber = s.toString();
            String sex = IdCardParser.getGender(idNumber);
            // Indices 6 to 13 hold the eight birth-date digits of an 18-character resident ID, so
            // the birthday field receives them unformatted.
            String birthday = idNumber.substring(6, 14);
            fragment.birthdayEdit.setText(birthday);
            // "F" is shown as female (女), and any other gender code is shown as male (男).
            fragment.sexEdit.setText(sex.equals("F") ? "女" : "男");
        }
    }
}
