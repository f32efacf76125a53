/*
 * Subscribes a state handler that resends the time zone when a tagged device error arrives. The
 * companion function builds that command: the byte 0xAD plus a payload, sent through the connector
 * held as a BleConnector. The constructor's connector, record source and preferences provider come
 * from the caller.
 */
package zalravia

import android.app.Application
import app.bluetooth.device.EcgTimeUtil
import app.connector.DeviceConnector
import app.device.DeviceLifecycle as Feature
import app.device.RecordSource
import app.device.observeStates
import connector.BleConnector
import connector.ConnectorImpl
import app.bluetooth2.PreferencesProvider
import io.reactivex.rxjava3.internal.operators.observable.ObservableIgnoreElementsCompletable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.nio.ByteBuffer
import timber.log.Timber
import io.reactivex.rxjava3.internal.functions.Functions

internal class GpsHotStartFeature(
    application: Application,
    settings: ConnectorImpl,
    val connector: DeviceConnector,
    internalStorage: PreferencesProvider,
    val feature: RecordSource
) : Feature {

    /**
     * Exposes the constructor's ConnectorImpl as a BleConnector, which sendTimeZoneCommand passes
     * to EcgTimeUtil.request.
     */
    val settings: BleConnector = settings

    init {
        internalStorage.preferences
        val lastLocationLiveData = BehaviorSubject.createDefault(-1)
        settings
            .observeStates()
            .subscribe(ErrorRetryHandler(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
    }

    companion object {

        /**
         * The payload is 9 bytes: one time-zone byte plus two 4-byte floats. For example, UTC+8 is
         * sent as 20 and UTC-5 as 7.
         */
        @JvmStatic
        fun sendTimeZoneCommand(owner: GpsHotStartFeature, timeZone: Int): ObservableIgnoreElementsCompletable<*> {
            val log = Timber.Forest
            // Timber's tag applies only to the next log call on this thread, so it must come just
            // before d.
            log.tag("GpsHotStartFeature")
            // The coordinates are logged as 0.0, matching the zero floats written below.
            log.d("set gps info timeZone:%d, lng=%f, lat=%f", timeZone, 0.0, 0.0)
            // Time zone shifted by 12, followed by two zero coordinates as big-endian floats
            return EcgTimeUtil.request(
                (0xAD).toByte(),
                ByteBuffer.allocate(9)
                    .put((timeZone + 12).toByte())
                    .putFloat(0f)
                    .putFloat(0f)
                    .array(),
                owner.settings
            )
        }

    }

}
