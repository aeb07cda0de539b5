/*
 * Fills the birthday field and the gender radio buttons of ElderlyAllInfoFragment once the ID
 * number text is exactly 18 characters long.
 */
package com.quarador.longhuabmt.fragment.home.lease.elderlyallowance;

import android.text.Editable;
import android.text.TextWatcher;

import com.quarador.longhuabmt.utils.IdCardParser;

class IdCardTextWatcher implements TextWatcher {
    final ElderlyAllInfoFragment fragment;

    IdCardTextWatcher(ElderlyAllInfoFragment fragment) {
        this.fragment = fragment;
    }

    public void afterTextChanged(Editable s) {
        // Any other length does nothing, so earlier filled values stay as they are.
        if (s.length() == 18) {
            String id = s.toString();
            String sex = IdCardParser.getGender(id);
            // Characters 6 to 13 are taken as the birth date; for example, 19500312 in that span
            // fills "19500312".
            String birthday = id.substring(6, 14);
            fragment.etBirthday.setText(birthday);
            // Any gender value other than "F" checks male.
            if (sex.equals("F")) {
                fragment.rbFemale.setChecked(true);
            } else {
                fragment.rbMale.setChecked(true);
            }
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
