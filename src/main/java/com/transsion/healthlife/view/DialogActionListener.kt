/*
 * Single-method callback handed the AlertDialog whenever a DialogActionClickListener's view is
 * clicked.
 */
package com.transsion.healthlife.view

import androidx.appcompat.app.AlertDialog

fun interface DialogActionListener {
    fun onDialogReady(alertDialog: AlertDialog)
}
