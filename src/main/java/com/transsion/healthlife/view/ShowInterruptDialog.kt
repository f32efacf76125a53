/*
 * Shows a reminder dialog that a sport session was interrupted, with a title, a message and a
 * single confirm button. The dialog is added to MainActivity's fragment manager under the tag
 * showInterruptDialog, and its strings come from the application context.
 */
package com.transsion.healthlife.view

import com.transsion.common.bean.DialogBean
import com.transsion.common.utils.addFragmentIfAbsent
import com.transsion.common.view.CurrencyDialog
import com.transsion.healthlife.appwidget.R

internal val showInterruptDialog: MainActivity.() -> Unit = {
    val context = applicationContext
    val confirmDialogBean = DialogBean().apply {
        mTitle = context.getString(R.string.common_reminder)
        mMessage = context.getString(R.string.hl_dialog_sport_interrupt)
        val positiveOnClickListener = DialogDismissListener()
        mPositiveButtonText = context.getString(R.string.common_confirm)
        mPositiveOnClickListener = positiveOnClickListener
    }
    val dialog = CurrencyDialog()
    dialog.bean = confirmDialogBean
    dialog.addFragmentIfAbsent(supportFragmentManager, "showInterruptDialog", false)
}
