package com.transsion.xuanniao.account.center.view;

import android.text.TextUtils;
import android.view.View;

public final class EditAddressFillListener implements ContactPicker.ContactCallback {
    public final EditAddressActivity activity;

    public EditAddressFillListener(EditAddressActivity editAddressActivity) {
        this.activity = editAddressActivity;
    }

    /**
     * Fills the name and phone fields from the picked contact. Empty values leave the current
     * field text untouched.
     */
    public final void onContactSelected(String str, String str2, String str3) {
        boolean isEmpty = TextUtils.isEmpty(str);
        EditAddressActivity editAddressActivity = this.activity;
        if (!isEmpty) {
            editAddressActivity.nameEdit.setText(str);
        }
        if (!TextUtils.isEmpty(str2)) {
            // For a number starting with "+", dashes become spaces and the digits before the first
            // space become the country code. Example: "+86-138 0000" gives code "86" and the rest
            // " 138 0000".
            if (str2.contains("+") && str2.indexOf("+") == 0) {
                str2 = str2.replace("-", " ");
                int indexOf2 = str2.indexOf(" ");
                // If there is no space after the "+", no code is split off and the number is kept
                // whole.
                if (indexOf2 > 0) {
                    String substring = str2.substring(1, indexOf2);
                    editAddressActivity.countryCode.code = substring;
                    editAddressActivity.phoneEdit.setCc(editAddressActivity.countryCode.getDialCode());
                    str2 = str2.substring(indexOf2);
                }
            }
            editAddressActivity.phoneEdit.setText(str2.replaceAll("[\\s\\p{Punct}]", ""));
        }
        // Hints follow the final field contents, so they update even when the contact supplied
        // nothing.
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
