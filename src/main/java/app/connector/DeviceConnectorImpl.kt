/*
 * Wires one Bluetooth LE connection to the device feature helpers and protocol operations, and
 * exposes them through DeviceConnector. Construction builds the connection, creates the session
 * manager and the commander, starts optional helpers chosen by FcBuiltInFeatures, registers the
 * operations with one shared handler, and may register a time-change receiver. applyUserInfo is
 * the connect entry point: it updates auth state, closes a live link whose identity changed, waits
 * to resend user info, re-registers the receiver if close removed it, then connects. close and
 * reset undo this: the link and receiver, and the saved audio state.
 */
package app.connector

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Environment
import app.device.DeviceCommander
import app.device.DeviceConfig
import app.device.DeviceFeature
import app.device.DeviceInfoFetcher
import app.device.DeviceLogApi
import app.device.ConfigFeatureImpl as DeviceSportApi
import app.device.FcBuiltInFeatures
import app.device.SmGameFeature
import ble.aliagent.AliAgentManager
import com.pritezo.melritec.sdk.connector.FcConnectorState
import com.pritezo.melritec.sdk.connector.FcDisconnectedReason
import com.pritezo.melritec.sdk.core.FcCore
import com.pritezo.melritec.sdk.v2.dfu.FcDfuManager
import com.pritezo.melritec.sdk.v2.features.DevicePacketParser
import zalravia.ConnectorFeature
import zalravia.FeatureSet
import zalravia.GpsHotStartFeature
import zalravia.LocaleSync
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableIgnoreElementsCompletable
import logging.AppLog
import packet.CommandRequest
import protocol.command.PassiveCommandHandler
import melritec.protocol.command.ProtocolManager
import protocol.command.UserInfoOperation
import fc.protocol.operation.FcProtocolSendOperation
import connector.BleConnector
import connector.ConnectorImpl
import util.putInt
import java.io.File
import java.util.concurrent.TimeUnit

class DeviceConnectorImpl(
    private val core: FcCore,
    features: FcBuiltInFeatures?,
    shouldAuth: Boolean,
) : DeviceConnector {

    /**
     * Internal so module code such as the feature helpers can reach it; legacy follows shouldAuth
     * and the link reconnects on its own.
     */
    internal val connection = ConnectorImpl(BleConnector.Builder(core).apply {
        mtu = 188
        filter = null
        parser = DevicePacketParser()
        legacy = shouldAuth
        autoReconnect = true
    })

    /**
     * One instance serves the commander, is registered as an operation and is exposed as
     * deviceApi.
     */
    private val sessionManager = DeviceSportApi(
        core,
        connection
    )

    /**
     * Init blocks and property initializers run in declaration order, so this runs before
     * deviceManager exists; the created helper is not stored here.
     */
    init {
        features?.gpsHotStartProvider?.let {
            GpsHotStartFeature(
                application = core.application,
                settings = connection,
                connector = this,
                internalStorage = core.storage.value,
                feature = it
            )
        }
    }

    private val deviceManager: DeviceCommander =
        DeviceCommander(
            connection, sessionManager, core.application,
            core.cache.value.bluetoothAdapter, core.storage.value
        )

    // operations

    private val authOperation: ProtocolManager = ProtocolManager(connection)
    /**
     * setUserInfo returns whether the stored values changed, and applyUserInfo uses that result to
     * decide whether to resend them.
     */
    internal val userInfoOperation = UserInfoOperation()

    /**
     * Set only when media or music control is enabled; reset reads it to restore audio state.
     */
    private var silentModeController: FeatureSet? = null
    /**
     * The filter stays set after close so applyUserInfo can register a new receiver; a null
     * receiver means none is registered.
     */
    private var timeChangeFilter: IntentFilter? = null
    private var timeChangeReceiver: BroadcastReceiver? = null
    /**
     * NONE mode adds no locking, so first access to these providers must not race across threads;
     * each is built on first read of its property.
     */
    private val mediaLazy = lazy(LazyThreadSafetyMode.NONE, MediaFeatureProvider(this))
    private val sessionLazy =
        lazy(LazyThreadSafetyMode.NONE, SessionLogProvider(this, features))
    private val healthLazy = lazy(LazyThreadSafetyMode.NONE, HealthInfoProvider(this))
    private val trackerLazy = lazy(LazyThreadSafetyMode.NONE) { TrackerProvider(this) }
    private val statsLazy = lazy(LazyThreadSafetyMode.NONE) { StatsProvider(this) }
    private val recordLazy = lazy(LazyThreadSafetyMode.NONE, RecordConfigProvider(this))

    /**
     * Runs after deviceManager and the lazies exist, so it can pass deviceManager and force
     * mediaLazy.value.
     */
    init {
        features?.let { f ->
            // language
            if (f.autoSetLanguage) {
                LocaleSync(core.application, connection, deviceManager)
            }

            // media & music
            if (f.mediaControl || f.musicControl) {
                silentModeController = FeatureSet(
                    core.application,
                    connection,
                    mediaLazy.value,
                    f.mediaControl,
                    f.musicControl
                )
            }

            // telephony
            if (f.telephonyControl) {
                ConnectorFeature(core.application, this)
            }

            // sensor game
            f.sensorGameApiKey?.takeIf { it.isNotEmpty() }?.let {
                SmGameFeature(core.application, it, deviceManager)
            }

            // ali agent
            if (f.aliAgent) {
                AliAgentManager(core.application, connection, sessionManager)
            }
        }

        // One handler instance is shared by all four registrations below; PassiveCommandHandler is
        // registered without one.
        val operationHandler = DefaultOperationHandler()
        connection.register(authOperation, operationHandler)
        connection.register(
            FcProtocolSendOperation(
                CommandRequest(
                    commandId = 0x02.toByte(),
                    keyId = 0x50.toByte(),
                    payload = ByteArray(4).apply { putInt(3, 0, true) }
                )
            ),
            operationHandler
        )

        connection.register(userInfoOperation, operationHandler)

        connection.register(sessionManager, operationHandler)

        // A null feature set means automatic time sync is on by default.
        if (features == null || features.autoSetTime) {
            connection.register(PassiveCommandHandler(), null)

            // listen for system time, date and timezone changes
            val receiver = TimeChangeReceiver(this)
            val intentFilter = IntentFilter(android.content.Intent.ACTION_TIME_CHANGED)
            intentFilter.addAction(android.content.Intent.ACTION_DATE_CHANGED)
            intentFilter.addAction(android.content.Intent.ACTION_TIMEZONE_CHANGED)
            // Unregistered in close and registered again by applyUserInfo, so receiver and filter
            // are kept in fields.
            core.application.registerReceiver(receiver, intentFilter)
            timeChangeFilter = intentFilter
            timeChangeReceiver = receiver
        }
    }

    private var connectObserver: CallbackCompletableObserver? = null

    override val syncApi: DeviceInfoFetcher
        get() = healthLazy.value

    /**
     * The receiver field is cleared after unregistering, so a second close does not unregister
     * twice and applyUserInfo knows to register again.
     */
    override fun close() {
        connection.disconnect()
        connectObserver?.dispose()
        timeChangeReceiver?.let { core.application.unregisterReceiver(it) }
        timeChangeReceiver = null
    }

    override val device: BluetoothDevice?
        get() = connection.device

    override val state: FcConnectorState
        get() = connection.state

    override fun observeState(): Observable<FcConnectorState> {
        return connection.stateSource
    }

    override val healthApi: DeviceCommander
        get() = deviceManager

    override val deviceApi: DeviceSportApi
        get() = sessionManager

    override val settingsApi: DeviceLogApi
        get() = sessionLazy.value

    override val measureApi: DeviceFeature
        get() = mediaLazy.value

    /**
     * Stores the user info first so the sent operation carries it; the returned completable
     * ignores emitted items and only reports completion or error.
     */
    override fun createWorkout(
        height: Float,
        weight: Float,
        age: Int,
        sex: Boolean,
    ): ObservableIgnoreElementsCompletable<*> {
        userInfoOperation.setUserInfo(height, weight, age, sex)
        return ObservableIgnoreElementsCompletable(connection.send(userInfoOperation))
    }

    override val disconnectedReason: FcDisconnectedReason
        get() = connection.disconnectedReason

    /**
     * Only logs the instance hash when the object is collected.
     */
    fun finalize() {
        AppLog.tag("Fc#Connector")
        AppLog.d("finalize %d", hashCode())
    }

    /**
     * A null file falls back to the app's external Downloads directory, which getExternalFilesDir
     * may itself return as null.
     */
    override fun createDfuManager(file: File?, isOta: Boolean): FcDfuManager =
        FcDfuManager(
            core,
            connection,
            isOta,
            file ?: core.application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        )

    override fun applyUserInfo(
        address: String,
        userId: String,
        bindOrLogin: Boolean,
        sex: Boolean,
        age: Int,
        height: Float,
        weight: Float
    ) {
        AppLog.tag("Fc#Connector")
        AppLog.d("connect address:%s userId:%s bindOrLogin:%b sex:%b age:%d height:%f weight:%f", address, userId, bindOrLogin, sex, age, height, weight)
        // Locking authOperation keeps its user, bindOrLogin and firstAuth read and updated
        // together across concurrent calls.
        val authChanged = synchronized(authOperation) {
            AppLog.tag("Fc#AuthOperation")
            AppLog.d("apply firstAuth:%b userId:%s bindOrLogin:%b", authOperation.firstAuth, userId, bindOrLogin)
            // The stored flag counts only while firstAuth is true. Example: stored "u1",
            // bindOrLogin true, firstAuth false gives false, so a call with "u1" and true counts
            // as changed and resets firstAuth to true; the same call with firstAuth true is
            // unchanged.
            val changed =
                !(authOperation.user == userId && (authOperation.bindOrLogin && authOperation.firstAuth) == bindOrLogin)
            if (changed) {
                authOperation.user = userId
                authOperation.bindOrLogin = bindOrLogin
                authOperation.firstAuth = true
            }
            // Applied on every call, whether or not anything changed.
            authOperation.connector.setBindOrLogin(bindOrLogin)
            changed
        }
        AppLog.tag("Fc#Connector")
        AppLog.d("authChanged:%b", authChanged)
        // A changed identity on a link at least PRE_CONNECTED is dropped so the connect below
        // starts over; close also unregisters the receiver, which is handled further down.
        if (authChanged && connection.state >= FcConnectorState.PRE_CONNECTED) {
            close()
        }
        val userInfoChanged = userInfoOperation.setUserInfo(height, weight, age, sex)
        val state = connection.state
        AppLog.tag("Fc#Connector")
        AppLog.d("userInfoChanged:%b state:%s", userInfoChanged, state)
        // Below PRE_CONNECTED no wait is set up here.
        if (userInfoChanged) {
            if (state >= FcConnectorState.PRE_CONNECTED) {
                connectObserver?.dispose()
                // Seeding with the current state lets an already connected link pass at once;
                // otherwise the first state accepted by ConnectedStatePredicate is awaited for at
                // most 30 seconds before ConnectRetryMapper supplies the work. The previous
                // observer is disposed first so only one wait is pending.
                val completable =
                    connection.stateSource.startWithItem(state)
                        .filter(ConnectedStatePredicate)
                        .firstOrError()
                        .timeout(30, TimeUnit.SECONDS)
                        .flatMapCompletable(ConnectRetryMapper(this))
                        .doOnSubscribe(ApplyUserInfoStartConsumer)
                        .doOnDispose(ApplyUserInfoCancelAction)
                val observer = CallbackCompletableObserver(
                    ApplyUserInfoErrorConsumer,
                    ApplyUserInfoSuccessAction
                )
                completable.subscribe(observer)
                connectObserver = observer
            }
        }
        // Re-registers only when time sync was enabled at construction and close had removed the
        // receiver.
        timeChangeFilter?.let { filter ->
            if (timeChangeReceiver == null) {
                val receiver = TimeChangeReceiver(this)
                core.application.registerReceiver(receiver, filter)
                timeChangeReceiver = receiver
            }
        }
        // Called on every applyUserInfo, even when nothing changed.
        connection.connect(address)
    }

    override fun reset() {
        // Acts only when a ringer mode was saved. Each stream is unmuted only if its mute flag is
        // false, then the saved mode is restored and cleared, so a second reset does nothing.
        silentModeController?.let { controller ->
            AppLog.tag("Fc#MediaMusic")
            AppLog.d("exit silent_mode")
            controller.pushFeature?.let { silentMode ->
                val ringerMode = silentMode.savedRingerMode
                AppLog.tag("Fc#Media")
                AppLog.d("exitSilentMode:$ringerMode ringIsMute:${silentMode.ringIsMute} musicIsMute:${silentMode.musicIsMute}")
                if (ringerMode != null) {
                    val audioManager = silentMode.audioManager
                    if (!silentMode.ringIsMute) {
                        audioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_UNMUTE, 0)
                    }
                    if (!silentMode.musicIsMute) {
                        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0)
                    }
                    audioManager.ringerMode = ringerMode
                    silentMode.savedRingerMode = null
                }
            }
        }
    }

    /**
     * Built on first access through recordLazy.
     */
    override val config: DeviceConfig get() {
        return recordLazy.value
    }
}
