package connector

import io.reactivex.rxjava3.functions.Consumer
import r90.a_2
import app.rx.ByteUtils

class ReceiveDataConsumer : Consumer<ByteArray> {
    override fun accept(t: ByteArray) {
        val logger = a_2.a
        logger.o("Fc#FcConnection")
        logger.e(
            "Receive Data:%s",
            ByteUtils.toSpacedHex(t)
        )
    }

    companion object {
        /**
         * It keeps no state, so one shared instance serves every subscription.
         */
        val INSTANCE = ReceiveDataConsumer()
    }
}
