package util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.WindowManager;

/** The login screen's helpers around the app's identity and the password window. */
public final class SignUtils {
    /** The app's icon; null when it can't be loaded, so the caller asks the package manager. */
    public static Drawable loadAppIcon(Context context, ApplicationInfo appInfo) {
        try {
            return appInfo.loadIcon(context.getPackageManager());
        } catch (Exception e) {
            return null;
        }
    }

    /** While a password is typed the window is kept out of screenshots and the recent-apps preview. */
    public static void setPasswordMode(boolean password, Activity activity) {
        if (password) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public static boolean isChromeAvailable(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo("com.android.chrome", 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The app's signing certificate as the server knows it: the SHA-256 of its first signature, in lower-case hex; "" when unknown. */
    public static String getSign(Context context) {
        try {
            android.content.pm.Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
