/*
 * Turns any click on the view into onButtonClick for the AlertDialog captured at construction.
 */
package com.transsion.common.view

import android.view.View
import androidx.appcompat.app.AlertDialog

class DialogPrimaryClickListener(val clickListener: OnDialogButtonClickListener, val dialog: AlertDialog): View.OnClickListener {
    override fun onClick(v: View) {
        clickListener.onButtonClick(dialog)
    }

}
