package com.transsion.common.view

import android.view.View
import androidx.appcompat.app.e_2

/**
 * Forwards exactly like the primary button; only the listener passed in differs.
 */
class DialogSecondaryClickListener(val clickListener: OnDialogButtonClickListener, val dialog: e_2): View.OnClickListener {
    override fun onClick(v: View) {
        clickListener.onButtonClick(dialog)
    }

}
