/*
 * Click handler that finishes its host activity, picking the host's concrete type by callId.
 */
package com.transsion.common.view.activity

import android.view.View
import com.transsion.module.device.view.activity.ScanQrCodeActivity
import app.valmebex.BaseFoldActivity

class FinishHostClickListener<T : BaseFoldActivity>(
    private val host: T,
    private val callId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // callId must match the host: 0 for a WebviewActivity, anything else for a
        // ScanQrCodeActivity, or the cast throws ClassCastException.
        when (callId) {
            0 -> (host as WebviewActivity).finish()
            else -> (host as ScanQrCodeActivity).finish()
        }
    }
}
