/*
 * Passes a click to the dialog's onConfirm callback, with the dialog as receiver. Nothing happens
 * if no callback is set.
 */
package com.transsion.module.sport.view

import android.view.View

class PermissionDialogClickListener(private val fragment: PermissionDialogFragment2) :
    View.OnClickListener {
    override fun onClick(v: View) {
        fragment.onConfirm?.invoke(fragment)
    }
}
