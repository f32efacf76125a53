package com.transsion.healthlife.view

import android.view.View
import androidx.appcompat.app.e_2

/**
 * Each click is forwarded with the dialog fixed at construction, and the clicked view is ignored.
 */
class DialogActionClickListener(
    private val listener: DialogActionListener,
    private val dialog: e_2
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
