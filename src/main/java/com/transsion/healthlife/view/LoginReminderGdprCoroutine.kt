/*
 * Shows the GDPR prompt from MainActivity; agreeing dismisses the given dialog and starts login,
 * while disagreeing does nothing.
 */
package com.transsion.healthlife.view

import com.transsion.common.view.CurrencyDialog
import com.transsion.module.mine.utils.GdprHelper

internal suspend fun MainActivity.showLoginReminderGdpr(dialog: CurrencyDialog) {
    GdprHelper.showGdpr(
        context = this,
        supportFragmentManager = this.supportFragmentManager,
        agreeMethod = loginReminderPopupAction(dialog),
        disagreeMethod = noOpAction
    )
}
