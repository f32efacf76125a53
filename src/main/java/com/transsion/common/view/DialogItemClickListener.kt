/*
 * On click, reports its fixed position and the AlertDialog to the bean's item listener; a null
 * bean or listener makes the click do nothing.
 */
package com.transsion.common.view

import android.view.View
import androidx.appcompat.app.AlertDialog

class DialogItemClickListener(val currencyDialog: CurrencyDialog, val position: Int, val appDialog: AlertDialog): View.OnClickListener {
    override fun onClick(v: View) {
        currencyDialog.bean?.mOnItemClickListener?.onItemClick(appDialog, position)
    }

}
