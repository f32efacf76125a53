/*
 * Click handler that finishes ScanQrCodeQuestionActivity, whichever view was clicked.
 */
package com.transsion.module.device.view.activity

import android.view.View

class ScanQrCodeQuestionCloseListener(
    val questionActivity: ScanQrCodeQuestionActivity
):View.OnClickListener{
    override fun onClick(view: View?) {
        questionActivity.finish()
    }
}
