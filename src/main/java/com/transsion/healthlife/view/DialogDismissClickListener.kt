package com.transsion.healthlife.view

import android.view.View
import com.transsion.common.view.CurrencyDialog

/**
 * Every click on the view, whichever view it is, dismisses the one dialog given here.
 */
class DialogDismissClickListener(
    private val dialog: CurrencyDialog
) : View.OnClickListener {

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
