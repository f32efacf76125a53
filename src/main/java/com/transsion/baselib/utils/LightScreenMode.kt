package com.transsion.baselib.utils

import android.app.Dialog
import android.content.res.Configuration
import android.view.WindowInsetsController

/**
 * Gives a dialog's window light system bars (dark icons) unless the UI is in night mode.
 */
fun Dialog.applyLightScreenMode() {
    val night = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES
    val light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
    window?.insetsController?.setSystemBarsAppearance(if (night) 0 else light, light)
}
