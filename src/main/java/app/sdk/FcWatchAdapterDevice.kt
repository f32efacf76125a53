package app.sdk

import android.app.Application
import android.content.Context
import android.os.Environment
import app.device.ConfigFeatureImpl
import app.watch3.StubTransHealthDevice
import com.pritezo.melritec.sdk.connector.FcConnectorState
import com.pritezo.melritec.sdk.exception.FcDeviceBusyException
import com.pritezo.melritec.sdk.exception.FcDfuException
import com.pritezo.melritec.sdk.v2.dfu.FcDfuManager
import com.transsion.wearablelinksdk.ITransHealthDevice
import com.transsion.wearablelinksdk.bean.THDError
import com.transsion.wearablelinksdk.listener.OnBloodOxygenChangeListener
import com.transsion.wearablelinksdk.listener.OnConnectionStateListener
import com.transsion.wearablelinksdk.listener.OnFirmwareUpgradeListener
import com.transsion.wearablelinksdk.listener.OnWatchFaceTransListener
import connector.ConnectorImpl
import dialparams.DialUpdateState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import melritec.FcHardwareUpgradeInfo
import melritec.formatCode
import java.io.File
import java.util.concurrent.TimeoutException
import kotlin.jvm.internal.Ref

/**
 * The Topstep models' link adapter, built with the application: it starts the MelriTec SDK once
 * and connects through its link. Firmware updates and watch faces go to the watch through the
 * SDK's DFU manager. What the SDK's link side does not carry yet (its commands and sync are still
 * out of the build) answers as the program's do-nothing device.
 */
class FcWatchAdapter(@JvmField val context: Context) : ITransHealthDevice by StubTransHealthDevice() {

    init {
        synchronized(FcSdkManager.lock) {
            if (FcSdkManager.sdk == null) FcSdkManager.init(context.applicationContext as Application)
        }
    }

    val connector: ConnectorImpl
        get() = FcSdkManager.sdk!!.deviceConnector.value.connection

    private var connectionStateListener: OnConnectionStateListener? = null

    private var stateDisposable: Disposable? = null

    override fun setOnConnectionStateListener(provider: OnConnectionStateListener?) {
        connectionStateListener = provider
    }

    override fun connect(mac: String) {
        stateDisposable?.dispose()
        stateDisposable = connector.stateSource.skip(1).subscribe { state ->
            connectionStateListener?.onStateChanged(
                when (state) {
                    FcConnectorState.CONNECTED -> OnConnectionStateListener.ConnectState.STATE_CONNECTED
                    FcConnectorState.DISCONNECTED -> OnConnectionStateListener.ConnectState.STATE_DISCONNECTED
                    else -> OnConnectionStateListener.ConnectState.STATE_CONNECTING
                }
            )
        }
        connector.connect(mac)
    }

    /** The bind confirmation and account check ride the SDK's auth operation, which is not in yet. */
    override fun connect(mac: String, flag: Boolean, accountInfoMd5: String) {
        connect(mac)
    }

    override fun disconnect() {
        connector.disconnect()
    }

    @Volatile
    @JvmField
    var firmwareListener: OnFirmwareUpgradeListener? = null

    /** The newer firmware the last version check found; null when there is none. */
    @Volatile
    @JvmField
    var pendingFirmware: FcHardwareUpgradeInfo? = null

    /** The watch's device info, as the SDK's config feature holds it. */
    val configFeature by lazy { ConfigFeatureImpl(FcSdkManager.sdk!!.component, connector) }

    /**
     * Asks the firmware server with the watch's hardware info: (3, current, newer) when it offers a
     * newer firmware, which the update then takes; (2, current, current) when not; 1 when the check fails.
     * No UI version is sent: the watch tells it with its dial config, on the SDK's command side (not in).
     */
    override fun queryFirmwareVersion(): Triple<Int, String, String> {
        val info = configFeature.deviceInfo
        val version = formatCode(info.toString())
        @Suppress("UNCHECKED_CAST")
        return Single.create(FirmwareCheckTask(info, null, this, version))
            .onErrorReturnItem(Triple(1, "", "")).blockingGet() as Triple<Int, String, String>
    }

    private var upgradeDisposable: Disposable? = null

    private var dialDisposable: Disposable? = null

    override fun setOnFirmwareUpgradeListener(provider: OnFirmwareUpgradeListener?) {
        firmwareListener = provider
    }

    override fun sendStartFirmwareUpgrade() {
        val firmware = pendingFirmware
        if (firmware == null) {
            firmwareListener?.onError(FcDfuException.ERROR_CODE_DFU_FILE_NOT_EXIST, "no firmware to upgrade")
            return
        }
        upgradeDisposable?.dispose()
        val dfuManager = FcDfuManager(
            FcSdkManager.sdk!!.component, connector, true,
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        )
        val stateObserver = LambdaObserver<FcDfuManager.State>(
            DfuProgressConsumer<Unit>(Ref.BooleanRef(), this), Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        dfuManager.observeState().subscribe(stateObserver)
        upgradeDisposable = dfuManager.upgrade(firmware.url)
            .doOnDispose(UpgradeAbortRunnable(this))
            .doFinally(DfuReleaseTask(stateObserver, dfuManager))
            .subscribe(UpgradeCompleteRunnable(this)) { e ->
                firmwareListener?.onError((e as? FcDfuException)?.errorCode ?: FcDfuException.ERROR_CODE_UNKNOWN, e.toString())
            }
    }

    override fun sendAbortFirmwareUpgrade() {
        upgradeDisposable?.dispose()
    }

    override fun sendDialBinFile(watchDialFile: File, listener: OnWatchFaceTransListener) {
        dialDisposable?.dispose()
        val dfuManager = FcDfuManager(FcSdkManager.sdk!!.component, connector, false, watchDialFile.parentFile)
        val progress = dfuManager.observeState().subscribe(WatchFaceProgressConsumer(listener, this))
        dialDisposable = dfuManager.start(watchDialFile)
            .doOnSubscribe { listener.onTransProgressStarting() }
            .doFinally { progress.dispose() }
            .subscribe({ listener.onTransCompleted() }) { e -> listener.onTransError(toThdError(e), "") }
    }

    override fun sendAbortDialBinFile() {
        dialDisposable?.dispose()
    }

    /** Told the blood-oxygen measurement's result (BloodOxygenReporter). */
    @Volatile
    @JvmField
    var bloodOxygenListener: OnBloodOxygenChangeListener? = null

    override fun setBloodOxygenChangeListener(provider: OnBloodOxygenChangeListener?) {
        bloodOxygenListener = provider
    }

    /** The custom dial's space and value, set once its file is on the watch (DialParamsApplier). */
    @Volatile
    @JvmField
    var pendingDialState: DialUpdateState? = null

    fun toThdError(e: Throwable): THDError = when {
        e is FcDfuException && (e.errorType == FcDfuException.ERROR_TYPE_DFU_DEVICE ||
            e.errorCode == FcDfuException.ERROR_CODE_DFU_MODE_ABORT && e.errorType == FcDfuException.ERROR_TYPE_DFU_MODE) -> THDError.Disconnected
        e is FcDeviceBusyException -> THDError.Busy
        e is TimeoutException -> THDError.Timeout
        e is InterruptedException -> THDError.Interrupted
        else -> THDError.Other
    }
}
