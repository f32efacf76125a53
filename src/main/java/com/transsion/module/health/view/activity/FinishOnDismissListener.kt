/*
 * Finishes the OutputPermissionActivity once the dialog it listens to is dismissed, however that
 * happens.
 */
package com.transsion.module.health.view.activity

import android.content.DialogInterface

class FinishOnDismissListener constructor(
    private val activity: OutputPermissionActivity) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        activity.finish()
    }

}
