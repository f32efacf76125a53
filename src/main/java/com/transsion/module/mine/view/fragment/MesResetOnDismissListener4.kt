/*
 * Clears MesFragment's dialogShowing flag each time its dialog is dismissed, whatever triggered
 * it.
 */
package com.transsion.module.mine.view.fragment

import android.content.DialogInterface

class MesResetOnDismissListener4(val fragment: MesFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.dialogShowing = false
    }
}
