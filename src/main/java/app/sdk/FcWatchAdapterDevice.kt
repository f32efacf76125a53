package app.sdk

import android.app.Application
import android.content.Context
import app.watch3.StubTransHealthDevice
import com.pritezo.melritec.sdk.connector.FcConnectorState
import com.transsion.wearablelinksdk.ITransHealthDevice
import com.transsion.wearablelinksdk.listener.OnConnectionStateListener
import connector.ConnectorImpl
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The Topstep models' link adapter, built with the application: it starts the MelriTec SDK once
 * and connects through its link. What the SDK's link side does not carry yet (its commands, sync,
 * dial and firmware transfers are still out of the build) answers as the program's do-nothing
 * device.
 */
class FcWatchAdapter(@JvmField val context: Context) : ITransHealthDevice by StubTransHealthDevice() {

    init {
        synchronized(FcSdkManager.lock) {
            if (FcSdkManager.sdk == null) FcSdkManager.init(context.applicationContext as Application)
        }
    }

    val connector: ConnectorImpl
        get() = FcSdkManager.sdk!!.deviceConnector.value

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
}
