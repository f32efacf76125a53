package com.transsion.xuanniao.account.model.data;

import android.content.Context;
import android.content.pm.PackageManager;

/** Which third-party sign-ins the login offers: by the other app being on the phone. */
public class LoginThird {
    public static boolean isFbSupport(Context context) {
        return isInstalled(context, "com.facebook.katana");
    }

    public static boolean isVKSupport(Context context) {
        return isInstalled(context, "com.vkontakte.android");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
