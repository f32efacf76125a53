/*
 * Attaches an observer to this activity's lifecycle that unregisters the launcher on destroy.
 */
package com.transsion.common.utils

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher

fun ComponentActivity.registerDestroyObserver(
    launcher: ActivityResultLauncher<*>,
) {
    lifecycle
        .addObserver(
            BgProcessDestroyObserver(launcher),
        )
}
