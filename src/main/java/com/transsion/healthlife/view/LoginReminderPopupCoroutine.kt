/*
 * Dismisses the dialog, then starts PalmID login with a source tag chosen by whether a system
 * login already exists.
 */
package com.transsion.healthlife.view

import com.transsion.common.api.PalmIDUtil
import com.transsion.common.view.CurrencyDialog

internal suspend fun CurrencyDialog.loginReminderPopupCoroutine(activity: MainActivity) {
    dismiss()
    PalmIDUtil
        .login(if (!PalmIDUtil.isSystemLogin()) "pop-up11" else "pop-up12", activity.application)
}
