/*
 * Returns the label 0, formatted with %d, whatever value is passed.
 */
package com.transsion.module.sport.view;

import com.transsion.common.utils.StringFormatKt;

public final class ZeroValueFormatter extends v9.g_2 {

    @Override
    public final String c(float value) {
        return StringFormatKt.format2("%d", new Object[]{0});
    }

}
