/*
 * Formats an axis value as a whole-number label, blanking values strictly between 0 and 1 and
 * mirroring against maxValue when the default locale is right-to-left.
 */
package com.transsion.module.sport.view;

import android.text.TextUtils;
import android.view.View;

import com.transsion.module.sport.utils.SportFormatKt;

import java.util.Locale;

public final class DistanceAxisFormatter extends v9.g_2 {

    public final float maxValue;

    public DistanceAxisFormatter(float maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public final String c(float value) {
        // Exactly 0 and 1 still get labels; 0.5 gives an empty string.
        if (value > 0 && value < 1) {
            return "";
        }
        // Mirror the axis in right-to-left layouts
        boolean isRtl =
                TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        // With maxValue 10 in a right-to-left locale, 3.4 becomes 6.6 and rounds to 7.
        return SportFormatKt.intToString(kotlin.math.MathKt.roundToInt(isRtl ? maxValue - value : value));
    }
}
