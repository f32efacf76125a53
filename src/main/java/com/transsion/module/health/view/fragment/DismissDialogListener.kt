/*
 * A dialog button listener whose only action is to dismiss the dialog that was clicked.
 */
package com.transsion.module.health.view.fragment

import androidx.appcompat.app.AlertDialog
import com.transsion.common.view.OnDialogButtonClickListener

// 用于关闭弹窗的点击监听器
class DismissDialogListener : OnDialogButtonClickListener {
    override fun onButtonClick(dialog: AlertDialog) {
        dialog.dismiss()
    }
}
