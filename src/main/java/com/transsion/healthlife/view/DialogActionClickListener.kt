package com.transsion.healthlife.view

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * Each click is forwarded with the dialog fixed at construction, and the clicked view is ignored.
 */
class DialogActionClickListener(
    private val listener: DialogActionListener,
    private val dialog: AlertDialog
) : View.OnClickListener {

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View) {
        listener.onDialogReady(dialog)
    }
}
