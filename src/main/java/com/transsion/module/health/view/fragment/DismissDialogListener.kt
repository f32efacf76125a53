package com.transsion.module.health.view.fragment

import androidx.appcompat.app.e_2
import com.transsion.common.view.OnDialogButtonClickListener

// 用于关闭弹窗的点击监听器
class DismissDialogListener : OnDialogButtonClickListener {
    /**
     * Only closes the dialog; no other state changes here.
     */
    override fun onButtonClick(dialog: e_2) {
        dialog.dismiss()
    }
}
