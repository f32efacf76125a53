/*
 * Fills the emergency-contact form from a contact chosen in the picker. Each non-empty name, phone
 * or email is copied into the activity's matching input. A phone number starting with '+' also
 * sets the presenter's country code and the calling code shown by the phone input.
 */
package app.account.contact;

import android.text.TextUtils;

import com.transsion.xuanniao.account.bind.contact.view.BindingEmergencyContactActivity;
import com.transsion.xuanniao.account.center.view.ContactPicker;

public final class ContactPrefillListener implements ContactPicker.ContactCallback {
    public final BindingEmergencyContactActivity activity;

    public ContactPrefillListener(BindingEmergencyContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContactSelected(String name, String phone, String email) {
        if (!TextUtils.isEmpty(name)) {
            activity.nameInput.setText(name);
        }
        if (!TextUtils.isEmpty(phone)) {
            String phoneTemp = phone;
            // an international number: split off the country code
            if (phoneTemp.contains("+") && phoneTemp.indexOf("+") == 0) {
                phoneTemp = phoneTemp.replace("-", " ");
                int spaceIndex = phoneTemp.indexOf(" ");
                if (spaceIndex > 0) {
                    // For example, "+86-138-0000" becomes "+86 138 0000", spaceIndex is 3,
                    // countryCode becomes "86" and phoneTemp becomes " 138 0000".
                    activity.presenter.countryCode = phoneTemp.substring(1, spaceIndex);
                    activity.phoneInput.setCc(activity.presenter.getCallingCode());
                    phoneTemp = phoneTemp.substring(spaceIndex);
                }
            }
            // Strips all whitespace and punctuation, so " 138 0000" becomes "1380000", and the '+'
            // of a number with no separator after its code is dropped too.
            activity.phoneInput.setText(phoneTemp.replaceAll("[\\s\\p{Punct}]", ""));
        }
        if (!TextUtils.isEmpty(email)) {
            activity.emailInput.setText(email);
        }
    }
}
