/*
 * Consumer that logs each received byte array as spaced hex under the Fc#FcConnection tag; it
 * holds no state, so the single INSTANCE can be reused.
 */
package connector

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber
import app.rx.ByteUtils

class ReceiveDataConsumer : Consumer<ByteArray> {
    override fun accept(t: ByteArray) {
        val logger = Timber.Forest
        logger.tag("Fc#FcConnection")
        logger.d(
            "Receive Data:%s",
            ByteUtils.toSpacedHex(t)
        )
    }

    companion object {
        val INSTANCE = ReceiveDataConsumer()
    }
}
