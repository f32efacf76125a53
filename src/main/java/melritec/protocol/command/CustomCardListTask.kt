/*
 * Requests the device's custom card list and collects the replies into one CustomCardsLimit.
 * execute subscribes CustomCardObserver to received packets passing CustomCardPacketFilter, with a
 * 15-second timeout, before it sends the request. The observer parses each packet, appends its
 * cards to a shared list, and emits and completes once the announced count is reached.
 */
package melritec.protocol.command

import app.device.settings.FcCustomCardsLimit as CustomCardsLimit
import app.protocol.FcProtocolQueue
import app.sync.gate.Releasable
import com.pritezo.melritec.sdk.exception.FcFormatException
import com.pritezo.melritec.sdk.v2.model.settings.FcCustomCard
import fc.protocol.operation.FcProtocolObserver
import fc.protocol.operation.FcProtocolOperation
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.functions.Predicate
import java.util.concurrent.TimeUnit
import okhttp3.internal.and
import packet.CommandRequest
import io.reactivex.rxjava3.exceptions.Exceptions

class CustomCardListTask : FcProtocolOperation<CustomCardsLimit>() {

    override fun execute(
        emitter: ObservableEmitter<CustomCardsLimit>,
        resource: Releasable,
        queue: FcProtocolQueue
    ) {
        val observer = CustomCardObserver(emitter, resource)
        ObservableFilter(queue.getReceive(), CustomCardPacketFilter)
            .timeout(15L, TimeUnit.SECONDS)
            .subscribe(observer)
        try {
            // The request carries command 2, key -60 and no payload, while replies are matched by
            // key -59.
            val request = CommandRequest(2, -60, null)
            queue.send(request, resource)
        } catch (e: Exception) {
            observer.onError(e)
        }
    }

    internal class CustomCardObserver(emitter: ObservableEmitter<CustomCardsLimit>, resource: Releasable) :
        FcProtocolObserver<CommandRequest, CustomCardsLimit>(emitter, resource) {
        /**
         * Holds cards from every packet seen so far and is never cleared, so later packets add to
         * earlier ones.
         */
        val cards = ArrayList<FcCustomCard>(10)
        override fun onNext(t: CommandRequest) {
            try {
                parseCards(t)
            } catch (e: Exception) {
                Exceptions.throwIfFatal(e)
                onError(e)
            }
        }

        fun parseCards(t: CommandRequest) {
            val payload = t.payload
            if (payload == null || payload.size < 4) {
                onError(FcFormatException(t))
                return
            }
            // Each packet repeats a 4-byte header. Byte 0 is maxCard, bytes 1 and 2 are a
            // big-endian maxCustom (0x01, 0x2C gives 300), and byte 3 is the card count to wait
            // for.
            val maxCard = payload[0] and 0xFF
            val maxCustom = (
                (payload[1] and 0xFF) shl 8 or
                    (payload[2] and 0xFF)
                )
            val total = payload[3] and 0xFF
            var position = 4
            // Entries follow back to back as type, key length, key bytes, a 2-byte big-endian
            // value length, then value bytes. For example, 01 03 'a' 'b' 'c' 00 02 'x' 'y' yields
            // card (1, "abc", "xy") and advances position by 9.
            while (position < payload.size) {
                try {
                    val type = payload[position++] and 0xFF
                    val keyLen = payload[position++] and 0xFF
                    val key = String(payload, position, keyLen)
                    position += keyLen
                    val valueLen =
                        (payload[position++] and 0xFF) shl 8 or (payload[position++] and 0xFF)
                    val value = String(payload, position, valueLen)
                    position += valueLen
                    cards.add(FcCustomCard(type, key, value))
                } catch (e: Exception) {
                    onError(FcFormatException(t))
                    return
                }
            }
            // Cards may arrive over several packets; emit once all announced cards are collected
            if (cards.size >= total) {
                // A total of 0 is met at once, so a header-only packet emits an empty list.
                val result = CustomCardsLimit(maxCard, maxCustom, cards)
                emitter.onNext(result)
                onComplete()
            }
        }
    }

    object CustomCardPacketFilter : Predicate<CommandRequest> {
        override fun test(t: CommandRequest): Boolean {
            return t.commandId.toInt() == 2 && t.keyId.toInt() == -59
        }
    }
}
