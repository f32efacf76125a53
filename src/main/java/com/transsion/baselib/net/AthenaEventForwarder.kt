/*
 * Receives each event delivered through the ActivityResultListener callback and passes it to the
 * shared OkHttpClientFactory instance to upload.
 */
package com.transsion.baselib.net

import com.transsion.athena.data.anateh.ActivityResultListener
import transfer.MassDataTransfer
import transfer.OkHttpClientFactory

class AthenaEventForwarder: ActivityResultListener.Callback {
    override fun onEvent(event: MassDataTransfer) {
        OkHttpClientFactory.getInstance().upload(event)
    }
}
