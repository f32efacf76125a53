package connector

import android.bluetooth.BluetoothDevice
import com.polidea.rxandroidble3.RxBleConnection
import com.pritezo.melritec.sdk.connector.FcConnectorState
import com.pritezo.melritec.sdk.connector.FcDisconnectedReason
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber
import queue.FcProtocolQueueImpl
import app.sync.gate.Releasable
import fc.protocol.operation.FcProtocolOperation
import io.reactivex.rxjava3.schedulers.Schedulers
import packet.CommandRequest
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

/** The SDK's link to one watch: connects by MAC address through the core's BLE client and keeps the state. */
class ConnectorImpl(private val builder: BleConnector.Builder) : BleConnector {

    private val stateSubject = BehaviorSubject.createDefault(FcConnectorState.DISCONNECTED)

    private var link: Disposable? = null

    private val eventSubject = io.reactivex.rxjava3.subjects.PublishSubject.create<Any>().toSerialized()

    override fun states(): Observable<Any> = eventSubject

    override fun postEvent(event: app.sms.TaggedValue) = eventSubject.onNext(event)

    var rxConnection: RxBleConnection? = null
        private set

    override var device: BluetoothDevice? = null
        private set

    /** The SDK's second connection for its OTA engine and Ali agent: nothing in the build opens it, so none is open. */
    override var connection: BleConnector2? = null

    var disconnectedReason: FcDisconnectedReason = FcDisconnectedReason.INIT_STATE
        private set

    override val state: FcConnectorState
        get() = stateSubject.value!!

    val stateSource: Observable<FcConnectorState>
        get() = stateSubject.distinctUntilChanged()

    /** The watch's command characteristics (write, notify): the SDK's values are in no file, so a caller sets them. */
    var writeUuid: UUID? = null
    var notifyUuid: UUID? = null

    // The packet queue over this link (the SDK's, in stubs/queue).
    private var notifications: Disposable? = null
    private val operations = Schedulers.from(Executors.newSingleThreadExecutor { r -> Thread(r, "Fc#Queue").apply { isDaemon = true } })
    private val queue = FcProtocolQueueImpl(this)

    /** The next operation starts once this one has released its resource. */
    override fun <T : Any> send(operation: FcProtocolOperation<T>): Observable<T> =
        Observable.create<T> { emitter ->
            val latch = CountDownLatch(1)
            operation.execute(emitter, object : Releasable {
                override fun release() = latch.countDown()
                override val isReleased: Boolean get() = latch.count == 0L
            }, queue)
            latch.await()
        }.subscribeOn(operations)

    /** A connect to another watch first closes the link to the current one. */
    @Synchronized
    fun connect(address: String) {
        val current = device
        if (current != null && current.address == address && state != FcConnectorState.DISCONNECTED) return
        notifications?.dispose()
        link?.dispose()
        device = builder.core.cache.value.bluetoothAdapter?.getRemoteDevice(address)
        val logger = Timber.Forest
        logger.tag("Fc#BaseConnectorImpl")
        logger.d("connect %s", address)
        stateSubject.onNext(FcConnectorState.CONNECTING)
        link = builder.core.bleClient.getBleDevice(address)
            .establishConnection(builder.autoReconnect)
            .subscribe({ connection ->
                rxConnection = connection
                stateSubject.onNext(FcConnectorState.CONNECTED)
                notifications = notifyUuid?.let { uuid ->
                    connection.setupNotification(uuid).flatMap { it }.subscribe(queue::onNotification) { e ->
                        logger.tag("Fc#BaseConnectorImpl")
                        logger.e(e, "notification error")
                        link?.dispose()
                        rxConnection = null
                        disconnectedReason = FcDisconnectedReason.ERROR_UNKNOWN
                        stateSubject.onNext(FcConnectorState.DISCONNECTED)
                    }
                }
            }, { e ->
                logger.tag("Fc#BaseConnectorImpl")
                logger.e(e, "connect error")
                rxConnection = null
                disconnectedReason = FcDisconnectedReason.ERROR_UNKNOWN
                stateSubject.onNext(FcConnectorState.DISCONNECTED)
            })
    }

    @Synchronized
    fun disconnect() {
        notifications?.dispose()
        link?.dispose()
        link = null
        rxConnection = null
        disconnectedReason = FcDisconnectedReason.ACTIVE_CLOSE
        stateSubject.onNext(FcConnectorState.DISCONNECTED)
    }

    override fun dataObservable(): Observable<CommandRequest> = queue.getReceive()

    // The bind-and-login operation tells the link whether it binds or logs in, and its acknowledgement whether the
    // link counts as authenticated; the auth exchange that would read them is the watch's protocol, in no file, so
    // the link keeps neither.
    fun setBindOrLogin(bindOrLogin: Boolean) {}

    fun setActive(active: Boolean) {}

    // The app's builder never sets this option of the SDK's link, so it keeps its default: off.
    override fun ensureBond(): Boolean = false

    /** An operation registered on the link, with the handler of its outcome (none for a passive one): how the SDK
     *  runs registered operations is in no file, so the link runs none. */
    fun register(operation: Any, handler: app.connector.DefaultOperationHandler?) {}

    /** The watch's packets, read by the builder's parser, come out as the link's events. */
    init {
        builder.parser?.let { parser -> queue.getReceive().subscribe({ packet -> parser.parse(packet)?.let(::postEvent) }, {}) }
    }
}
