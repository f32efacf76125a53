/*
 * Turns any click on the view into onButtonClick with the AlertDialog captured at construction,
 * whatever view fired it.
 */
package com.transsion.common.view

import android.view.View
import androidx.appcompat.app.AlertDialog

class DialogSecondaryClickListener(val clickListener: OnDialogButtonClickListener, val dialog: AlertDialog): View.OnClickListener {
    override fun onClick(v: View) {
        clickListener.onButtonClick(dialog)
    }

}
