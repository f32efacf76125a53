/*
 * Contract for a Bluetooth device connection: it exposes the current state and a stream of state
 * changes, the bound device if there is one, the last disconnect reason, and feature APIs plus
 * config for the connected device. Callers also push user profile data, create DFU managers for an
 * optional file, start a workout as a completable, and close or reset the connection.
 */
package app.connector

import android.bluetooth.BluetoothDevice
import androidx.annotation.CheckResult
import com.pritezo.melritec.sdk.connector.FcConnectorState
import com.pritezo.melritec.sdk.connector.FcDisconnectedReason
import com.pritezo.melritec.sdk.v2.dfu.FcDfuManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableIgnoreElementsCompletable
import java.io.File
import app.device.DeviceCommander
import app.device.DeviceConfig
import app.device.DeviceFeature
import app.device.DeviceInfoFetcher
import app.device.DeviceLogApi
import app.device.ConfigFeatureImpl as DeviceSportApi

interface DeviceConnector {

    val state: FcConnectorState

    val device: BluetoothDevice?

    @CheckResult
    fun observeState(): Observable<FcConnectorState>

    fun applyUserInfo(
        name: String,
        nickname: String,
        male: Boolean,
        isMetric: Boolean,
        age: Int,
        height: Float,
        weight: Float
    )
    val healthApi: DeviceCommander

    val syncApi: DeviceInfoFetcher

    val settingsApi: DeviceLogApi

    /**
     * Typed as ConfigFeatureImpl through the DeviceSportApi import alias.
     */
    val deviceApi: DeviceSportApi

    fun close()

    fun reset()

    val disconnectedReason: FcDisconnectedReason

    fun createDfuManager(
        file: File?,
        autoCheckUpdate: Boolean
    ): FcDfuManager

    /**
     * Calls [createDfuManager] with a null file and autoCheckUpdate set to true.
     */
    class DfuManagerDefaults {

        companion object {
            fun createDefaultDfuManager(connector: DeviceConnector): FcDfuManager {
                return connector.createDfuManager(null, true)
            }
        }
    }

    val config: DeviceConfig

    val measureApi: DeviceFeature

    /**
     * Completes once the operation ends; its items are dropped.
     */
    fun createWorkout(latitude: Float,longitude:Float,sampleRate: Int,imperial: Boolean): ObservableIgnoreElementsCompletable<*>
}
