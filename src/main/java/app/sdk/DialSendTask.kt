/*
 * Sends the value as one byte under the params' flag id; toByte keeps only the low eight bits, so
 * 300 goes as 44.
 */
package app.sdk

import melritec.FcDialCustomParams as DialCustomParams
import io.reactivex.rxjava3.functions.Action

class DialSendTask(@JvmField val manager: FcWatchAdapter, @JvmField val params: DialCustomParams, @JvmField val value: Int) : Action {
    override fun run() {
        this.manager.connector.i().n(this.params.spaceBinFlag.id, byteArrayOf(this.value.toByte())).h()
    }
}
