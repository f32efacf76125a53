package com.transsion.common.view

import android.view.View
import androidx.appcompat.app.e_2

/**
 * Passes the click to clickListener with the dialog it was built for; the clicked view is ignored.
 */
class DialogPrimaryClickListener(val clickListener: OnDialogButtonClickListener, val dialog: e_2): View.OnClickListener {
    override fun onClick(v: View) {
        clickListener.onButtonClick(dialog)
    }

}
