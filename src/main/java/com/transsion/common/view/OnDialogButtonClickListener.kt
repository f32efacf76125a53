/*
 * A fun interface, so a lambda can serve as the callback for a dialog button click.
 */
package com.transsion.common.view

import androidx.appcompat.app.AlertDialog

fun interface OnDialogButtonClickListener {
    fun onButtonClick(dialog: AlertDialog)
}
