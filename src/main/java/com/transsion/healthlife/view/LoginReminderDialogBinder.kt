/*
 * Builds the view-binding callback for the login reminder dialog: the login button gets the
 * reminder click handling, and cancel just dismisses the dialog.
 */
package com.transsion.healthlife.view

import android.view.View
import com.transsion.common.view.CurrencyDialog
import com.transsion.healthlife.appwidget.R
import kotlin.jvm.internal.Ref

internal fun MainActivity.loginReminderDialogBinder(confirmClick: Ref.BooleanRef): (CurrencyDialog, View) -> Unit {
    return { updateDialog, view ->
        view.findViewById<View>(R.id.login)!!
            .setOnClickListener(LoginReminderClickListener(confirmClick, this, updateDialog))
        view.findViewById<View>(R.id.tv_cancel)!!.setOnClickListener(
            DialogDismissClickListener(updateDialog)
        )
    }
}
