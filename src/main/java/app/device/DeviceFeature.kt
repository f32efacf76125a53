/*
 * Builds device command payloads and sends them, either through EcgTimeUtil.request with a command
 * byte or through connector.sendAsObservable with a CommandRequest. Every request returns a
 * completable that ignores emitted elements, so callers see only success or failure. bindDevice
 * chains a packet builder, a result mapper and a final profile action.
 */
package app.device

import packet.CommandRequest
import connector.BleConnector
import connector.sendAsObservable
import app.bluetooth.device.EcgTimeUtil
import app.rx.ByteUtils
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableIgnoreElementsCompletable

class DeviceFeature(internal val connector: BleConnector, internal val configFeature: ConfigFeatureImpl) : DeviceCommands {


    /**
     * 工作
     */
    override fun sendWorkout(mode: Int, timestamp: Long, value: Float): ObservableIgnoreElementsCompletable<*> {
        // The 7-byte payload holds the mode byte, four timestamp bytes in the order returned by
        // intToBytes, then a high and low interval byte. For example, value 1.5 gives interval
        // 150, sent as 00 96. The fraction is dropped, and intervals above 65535 lose their upper
        // bits.
        return EcgTimeUtil.request((-109).toByte(), ByteArray(7).apply {
            val interval = (value * 100).toInt()
            this[0] = mode.toByte()
            // toInt keeps only the low 32 bits of the Long timestamp.
            ByteUtils.intToBytes(timestamp.toInt()).also {
                this[1] = it[0]
                this[2] = it[1]
                this[3] = it[2]
                this[4] = it[3]
            }
            this[5] = ((interval shr 8) and 0xFF).toByte()
            this[6] = (interval and 0xFF).toByte()
        }, connector)
    }


    /**
     * 设置手表卡片数据
     */
    override fun sendText(text: String, time: Long, title: String): ObservableIgnoreElementsCompletable<*> {
        val textBytes = text.toByteArray(Charsets.UTF_8)
        val titleBytes = title.toByteArray(Charsets.UTF_8)
        // Text is capped at 127 bytes and the title at 96. For example, a 200-byte text with a
        // 10-byte title gives lengths 127 and 10 and a 143-byte buffer.
        val len1 =
            if (textBytes.size >= 0x7F) 0x7F else textBytes.size
        val len2 =
            if (titleBytes.size >= 0x60) 0x60 else titleBytes.size
        val buf= ByteArray(len1 + len2 + 6)
        buf[0] = len1.toByte()
        buf[1] = len2.toByte()
        ByteUtils.intToBytes(time.toInt()).also {
            buf[2] = it[0]
            buf[3] = it[1]
            buf[4] = it[2]
            buf[5] = it[3]
        }
        System.arraycopy(textBytes, 0, buf, 6, len1)
        // The title starts right after the copied text, so the receiver uses the two length bytes
        // to split them.
        System.arraycopy(titleBytes, 0, buf, 6 + len1, len2)
        return EcgTimeUtil.request(
            (-108).toByte(),
            buf,
            connector
        )
    }

    /**
     * connector.observeStates emits TaggedValues, and StateMapper acts as the filter predicate.
     */
    fun observeState() = ObservableFilter(connector.observeStates(), StateMapper)

    fun sendReset(): ObservableIgnoreElementsCompletable<*> {
        return EcgTimeUtil.request(61.toByte(), null, connector)

    }

    fun queryStatus(): ObservableIgnoreElementsCompletable<*> {
        return EcgTimeUtil.request((-104).toByte(), null, connector)
    }

    fun setActive(isActive: Boolean): ObservableIgnoreElementsCompletable<*> {
        // Active is sent as 0x00 and inactive as 0x01.
        val payload = if (isActive) ByteArray(1) { 0x00 } else ByteArray(1) { 0x01 }
        return connector.sendAsObservable(
            CommandRequest(
                commandId = 7,
                keyId = 2,
                payload = payload
            )
        )
    }

    fun sendGameNum(): ObservableIgnoreElementsCompletable<*> {
        return connector.sendAsObservable(
            CommandRequest(
                commandId = 2,
                keyId = 59,
                payload = null
            )
        )
    }


    fun setSwitch(isSwitch: Boolean): ObservableIgnoreElementsCompletable<*> {
        return connector.sendAsObservable(
            CommandRequest(
                commandId = 2, keyId = -106
                ,payload = byteArrayOf(if (isSwitch) (0x00.toByte()) else (0xFF.toByte()))
            )
        )
    }

    fun setToggle(isToggle:Boolean): ObservableIgnoreElementsCompletable<*> {
        // The first byte is always 0. The second byte is 0 for true and 0xFF for false.
        return EcgTimeUtil.request((-26).toByte(), byteArrayOf(
            0,
            if (isToggle) 0 else 0xFF.toByte()
        ), connector)
    }

    fun bindDevice(bindState: Int, bleName: String?, macAddress: String?):
            Completable {
        // The trampoline scheduler builds the packet on the subscribing thread. doFinally runs
        // ProfileEventAction after completion, error or disposal.
        return Single.fromCallable(NamePacketBuilder(this,bindState, bleName, macAddress))
            .subscribeOn(Schedulers.trampoline())
            .flatMapCompletable(ResultMapper(this))
            .doFinally(ProfileEventAction(bindState, this))
    }

}
