/*
 * Cancel handler for the weight goal dialog, which only dismisses the dialog.
 */
package com.transsion.module.health.view.fragment

import android.app.Dialog
import common.OnDialogButtonListener

class WeightDayDismissListener : OnDialogButtonListener {
    override fun onClick(dialog: Dialog) {
        dialog.dismiss()
    }
}
