/*
 * A fun interface that receives the dialog and the position of the clicked item.
 */
package com.transsion.common.view

import androidx.appcompat.app.AlertDialog

fun interface OnDialogItemClickListener {
    fun onItemClick(dialog: AlertDialog, position: Int)
}
