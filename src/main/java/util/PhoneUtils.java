package util;

import android.text.TextUtils;

/** A phone number as the login takes it: the national digits, without the country code. */
public final class PhoneUtils {
    public static boolean isValidPhone(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("\\d{5,15}");
    }
}
