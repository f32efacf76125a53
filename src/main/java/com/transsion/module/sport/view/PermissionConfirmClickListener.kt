/*
 * Confirm-button handler that only passes the dialog to onConfirm; it does not dismiss, so the
 * callback decides.
 */
package com.transsion.module.sport.view

import android.view.View

/**
 * [PermissionDialogFragment] 的确定按钮监听
 */
class PermissionConfirmClickListener(private val dialog: PermissionDialogFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.listener?.apply {
            onConfirm?.let { it(dialog) }
        }
    }
}
