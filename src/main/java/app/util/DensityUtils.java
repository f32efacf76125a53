package app.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** dp to pixels by the system's display metrics. */
public final class DensityUtils {
    public static DisplayMetrics getDisplayMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        return (int) (dp * getDisplayMetrics().density + 0.5f);
    }
}
