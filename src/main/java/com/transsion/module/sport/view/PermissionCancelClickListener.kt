/*
 * Cancel-button handler that dismisses the dialog first and then runs the listener's onCancel, if
 * both are non-null.
 */
package com.transsion.module.sport.view

import android.view.View

/**
 * [PermissionDialogFragment] 的取消按钮监听
 */
class PermissionCancelClickListener(private val dialog: PermissionDialogFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismissDialog(false, false)
        dialog.listener?.apply {
            onCancel?.let { it() }
        }
    }
}
