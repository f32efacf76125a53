/*
 * Turns off the system-enforced contrast behind the navigation bar of the given window.
 */
package com.transsion.common.utils;

import android.view.Window;

public final class WindowUtils {
    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
