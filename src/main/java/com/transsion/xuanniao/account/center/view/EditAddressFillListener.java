/*
 * Fills the address form from a picked contact. A non-empty name or phone overwrites its field, a
 * leading "+" country code is split into the country-code selector, and each of the name and phone
 * hints is shown exactly when its field ends up empty.
 */
package com.transsion.xuanniao.account.center.view;

import android.text.TextUtils;
import android.view.View;

public final class EditAddressFillListener implements ContactPicker.ContactCallback {
    public final EditAddressActivity activity;

    public EditAddressFillListener(EditAddressActivity editAddressActivity) {
        this.activity = editAddressActivity;
    }

    public final void onContactSelected(String name, String phone, String email) {
        boolean isEmpty = TextUtils.isEmpty(name);
        EditAddressActivity editAddressActivity = this.activity;
        if (!isEmpty) {
            editAddressActivity.nameEdit.setText(name);
        }
        if (!TextUtils.isEmpty(phone)) {
            // Only for numbers starting with "+": dashes become spaces, and the digits between "+"
            // and the first space become the country code. Example: "+44-20 1234" becomes "+44 20
            // 1234", code "44", rest " 20 1234", stored as "201234".
            if (phone.contains("+") && phone.indexOf("+") == 0) {
                phone = phone.replace("-", " ");
                int spaceIndex = phone.indexOf(" ");
                if (spaceIndex > 0) {
                    String substring = phone.substring(1, spaceIndex);
                    editAddressActivity.countryCode.code = substring;
                    editAddressActivity.phoneEdit.setCc(editAddressActivity.countryCode.getDialCode());
                    phone = phone.substring(spaceIndex);
                }
            }
            // Strips whitespace and ASCII punctuation, so "(555) 123-4567" becomes "5551234567"; a
            // "+" left without a space is removed too.
            editAddressActivity.phoneEdit.setText(phone.replaceAll("[\\s\\p{Punct}]", ""));
        }
        if (TextUtils.isEmpty(editAddressActivity.nameEdit.getText())) {
            editAddressActivity.nameHint.setVisibility(View.VISIBLE);
        } else {
            editAddressActivity.nameHint.setVisibility(View.INVISIBLE);
        }
        if (TextUtils.isEmpty(editAddressActivity.phoneEdit.getText())) {
            editAddressActivity.phoneHint.setVisibility(View.VISIBLE);
        } else {
            editAddressActivity.phoneHint.setVisibility(View.INVISIBLE);
        }
    }
}
