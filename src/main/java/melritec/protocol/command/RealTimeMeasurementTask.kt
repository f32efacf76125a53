/*
 * Runs a timed live-measurement session and turns each matching packet into RealTimeData. execute
 * subscribes RealTimeObserver to packets passing MeasurementPacketFilter, then sends a start
 * command carrying durationMinutes. Termination by timer or error, and disposal, each send a stop
 * command with value 0. Device features read at construction decide which optional fields a packet
 * holds.
 */
package melritec.protocol.command

import app.protocol.FcProtocolQueue
import app.rx.ByteUtils
import app.sync.gate.Releasable
import com.pritezo.melritec.sdk.exception.FcFormatException
import com.pritezo.melritec.sdk.exception.FcTemperatureRealTimeException
import com.pritezo.melritec.sdk.v2.model.config.FcDeviceInfo
import fc.protocol.operation.FcProtocolObserver
import fc.protocol.operation.FcProtocolOperation
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableTakeUntil
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnLifecycle
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.functions.Predicate
import java.util.concurrent.TimeUnit
import packet.CommandRequest
import realtime.RealTimeData
import watch.config.DeviceConfigParser
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.exceptions.Exceptions

class RealTimeMeasurementTask(val durationMinutes: Int, deviceInfo: FcDeviceInfo) :
    FcProtocolOperation<RealTimeData>() {

    val commandCode = 2

    /**
     * These flags are fixed at construction and decide the packet layout that parsePacket expects.
     */
    val hasTemperature = deviceInfo.hasFeature(10)
    val hasStatusExtension = deviceInfo.hasFeature(13)
    val hasDualTemperature = false

    /**
     * While this is false, the observer never completes on its own, so only the timer, an error or
     * disposal ends the session.
     */
    val completeOnReady = false

    override fun execute(emitter: ObservableEmitter<RealTimeData>, resource: Releasable, queue: FcProtocolQueue) {
        val observer = RealTimeObserver(emitter, resource)
        val filtered = ObservableFilter(queue.getReceive(), MeasurementPacketFilter)
        // Stop listening once the requested measurement time has elapsed
        val timer = Observable.timer(durationMinutes.toLong(), TimeUnit.MINUTES)
        // doOnTerminate sends the stop command after completion or error, and the lifecycle
        // wrapper below covers disposal.
        val limited = ObservableTakeUntil(filtered, timer)
            .doOnTerminate(SendPacketAction(queue, this, resource))
        ObservableDoOnLifecycle(limited, Functions.emptyConsumer(), SendPacketRetryAction(queue, this, resource)).subscribe(observer)
        try {
            // The start command goes out only after subscribing, so the first reply cannot be
            // missed. A send failure is reported through the observer.
            queue.send(DeviceConfigParser.buildSettingCommand(commandCode, durationMinutes, true), resource)
        } catch (e: Exception) {
            observer.onError(e)
        }
    }

    object MeasurementPacketFilter : Predicate<CommandRequest> {

        override fun test(t: CommandRequest): Boolean {
            return t.commandId.toInt() == 5 && t.keyId.toInt() == 36
        }

    }

    internal inner class RealTimeObserver(emitter: ObservableEmitter<RealTimeData>, resource: Releasable) :
        FcProtocolObserver<CommandRequest, RealTimeData>(emitter, resource) {

        override fun onNext(t: CommandRequest) {
            try {
                parsePacket(t)
            } catch (e: Exception) {
                Exceptions.throwIfFatal(e)
                onError(e)
            }
        }

        @Throws(Exception::class)
        fun parsePacket(t: CommandRequest) {
            val payload = t.payload
            // Bytes 0..5 are not read, and 11 bytes is the minimum for the fixed fields.
            if (payload == null || payload.size < 11) throw FcFormatException(t)
            // Bytes 6..10 each carry one single-byte value
            val todayTotalSteps = payload[6].toInt() and 0xFF
            val todayTotalDistance = payload[7].toInt() and 0xFF
            val todayTotalCalories = payload[8].toInt() and 0xFF
            val todayHeartRate = payload[9].toInt() and 0xFF
            val heartRate = payload[10].toInt() and 0xFF
            var highTemperature = 0f
            var lowTemperature = 0f
            var nextIndex = 11

            // Feature 10 reserves bytes 11..15 and requires at least 16 bytes. These bytes are
            // decoded only when hasDualTemperature is set; otherwise both temperatures stay 0.
            if (hasTemperature) {
                if (payload.size < 16) throw FcFormatException(t)
                if (hasDualTemperature) {
                    val status = payload[11].toInt() and 0xFF
                    // Only status 0 or 1 is accepted, and anything higher is reported as a
                    // temperature error carrying that status.
                    if (status > 1) {
                        throw FcTemperatureRealTimeException(status)
                    }
                    // Each temperature is a short in hundredths, so 3650 becomes 36.5.
                    highTemperature = ByteUtils.readShort(payload, 12) / 100f
                    lowTemperature = ByteUtils.readShort(payload, 14) / 100f
                }
                nextIndex = 16
            }

            var statusExt = 0
            if (hasStatusExtension) {
                // The status byte sits at index 11, or at 16 after a temperature block, so a
                // packet needs 12 or 17 bytes.
                if (payload.size < nextIndex + 1) throw FcFormatException(t)
                statusExt = payload[nextIndex].toInt() and 0xFF
            }

            val data = RealTimeData(
                todayTotalSteps, todayTotalDistance, todayTotalCalories, todayHeartRate, heartRate,
                highTemperature, lowTemperature, statusExt
            )
            emitter.onNext(data)
            if (completeOnReady) {
                // Completion requires both calories and today's heart rate to be non-zero.
                if (todayTotalCalories > 0 && todayHeartRate > 0) {
                    onComplete()
                }
            }
        }

    }

}
