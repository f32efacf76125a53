package app.sdk

import melritec.DialCustomParams
import rxfunctions.Action

class DialSendTask(@JvmField val manager: FcWatchAdapter, @JvmField val params: DialCustomParams, @JvmField val value: Int) : Action {
    override fun run() {
        // Only the low byte of value is sent; e.g. 300 goes out as 44.
        this.manager.connector.i().n(this.params.spaceBinFlag.id, byteArrayOf(this.value.toByte())).h()
    }
}
