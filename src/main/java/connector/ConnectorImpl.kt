package connector

import android.bluetooth.BluetoothDevice
import com.polidea.rxandroidble3.RxBleConnection
import com.pritezo.melritec.sdk.connector.FcConnectorState
import com.pritezo.melritec.sdk.connector.FcDisconnectedReason
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import r90.a_2

/** The SDK's link to one watch: connects by MAC address through the core's BLE client and keeps the state. */
class ConnectorImpl(private val builder: BleConnector.Builder) : BleConnector {

    private val stateSubject = BehaviorSubject.createDefault(FcConnectorState.DISCONNECTED)

    private var link: Disposable? = null

    var rxConnection: RxBleConnection? = null
        private set

    override var device: BluetoothDevice? = null
        private set

    var disconnectedReason: FcDisconnectedReason = FcDisconnectedReason.INIT_STATE
        private set

    val state: FcConnectorState
        get() = stateSubject.value!!

    val stateSource: Observable<FcConnectorState>
        get() = stateSubject.distinctUntilChanged()

    /** A connect to another watch first closes the link to the current one. */
    @Synchronized
    fun connect(address: String) {
        val current = device
        if (current != null && current.address == address && state != FcConnectorState.DISCONNECTED) return
        link?.dispose()
        device = builder.core.cache.value.bluetoothAdapter?.getRemoteDevice(address)
        val logger = a_2.a
        logger.o("Fc#BaseConnectorImpl")
        logger.e("connect %s", address)
        stateSubject.onNext(FcConnectorState.CONNECTING)
        link = builder.core.bleClient.getBleDevice(address)
            .establishConnection(builder.autoReconnect)
            .subscribe({ connection ->
                rxConnection = connection
                stateSubject.onNext(FcConnectorState.CONNECTED)
            }, { e ->
                logger.o("Fc#BaseConnectorImpl")
                logger.n(e, "connect error")
                rxConnection = null
                disconnectedReason = FcDisconnectedReason.ERROR_UNKNOWN
                stateSubject.onNext(FcConnectorState.DISCONNECTED)
            })
    }

    @Synchronized
    fun disconnect() {
        link?.dispose()
        link = null
        rxConnection = null
        disconnectedReason = FcDisconnectedReason.ACTIVE_CLOSE
        stateSubject.onNext(FcConnectorState.DISCONNECTED)
    }

    override val connection: BleConnection?
        get() = rxConnection?.let { BleConnection(it) }

    /** The bare link parses no packets, so none come from it. */
    override fun dataObservable(): Observable<packet.CommandRequest> = Observable.never()

    /** Bind (true) or log in (false) when the link next authenticates (the bind-and-login operation sets it). */
    @Volatile
    private var bind = false

    fun setBindOrLogin(bindOrLogin: Boolean) {
        bind = bindOrLogin
    }

    /** Whether the link counts as authenticated; the bind-and-login acknowledgement clears it. */
    @Volatile
    private var active = false

    fun setActive(active: Boolean) {
        this.active = active
    }
}
