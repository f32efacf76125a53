package com.transsion.common.view

import androidx.appcompat.app.e_2

/**
 * Button callback that receives the dialog the button was attached to.
 */
interface OnDialogButtonClickListener {
    fun onButtonClick(dialog: e_2)
}
