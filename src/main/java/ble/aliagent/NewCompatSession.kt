/*
 * Runs the newer agent transport over a notification characteristic. start registers the message
 * callback and enables notifications on the data characteristic. Once they are on, it runs
 * aliAgent.initBtMsg on the main thread while the notification thread waits, and then logs every
 * notified packet as hex. stop acts only if start ran since the last stop: it disposes the
 * notification subscription and closes the agent message channel.
 */
package ble.aliagent

import app.rx.toSpacedHex
import com.alibaba.aliagentsdk.AliAgentSdk
import com.alibaba.aliagentsdk.callback.BtMsgCallback
import com.polidea.rxandroidble3.NotificationSetupMode
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import connector.BleConnector2 as BleConnection
import connector.BleConnector
import java.util.UUID
import timber.log.Timber
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.internal.util.ExceptionHelper

class NewCompatSession(
    private val connector: BleConnector,
    private val aliAgent: AliAgentSdk
) {

    @Volatile
    private var isSubscription = false
    private var connection: BleConnection? = null
    private var subscription: LambdaObserver<*>? = null
    private val btMsgListener = BtMsgListener()

    fun start(connection: BleConnection, pair: AliAgentManager.CharacteristicPair, productId: String?) {
        isSubscription = true
        this.connection = connection
        aliAgent.setBtMsgCallback(btMsgListener)

        // setupNotification emits one inner Observable once notifications are enabled; flatMap
        // returns it, so the subscriber receives the raw notification bytes.
        subscription = connection.rxConnection
            .setupNotification(pair.dataCharacteristic, NotificationSetupMode.DEFAULT)
            .flatMap { notification ->
                Timber.tag("Fc#AliAgentNew")
                Timber.d("initBtMsg:%s", productId)
                // productId is the device name passed in by SetupNewCompatConsumer and may be
                // null.
                val initAction = io.reactivex.rxjava3.functions.Action { aliAgent.initBtMsg(productId, InitBtMsgCallback()) }
                // CompletableFromAction runs initAction once per subscription, and subscribeOn
                // moves that run onto the Android main thread.
                val completable: io.reactivex.rxjava3.core.Completable =
                    io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction(initAction).subscribeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                val observer = io.reactivex.rxjava3.internal.observers.d_2<Any>()
                completable.subscribe(observer)
                // Blocks until initBtMsg has run on the main thread
                try {
                    var error: Throwable? = null
                    if (observer.count != 0L) {
                        try {
                            observer.await()
                        } catch (e: InterruptedException) {
                            error = e
                            observer.d = true
                            observer.c?.dispose()
                        }
                    }
                    if (error == null) {
                        error = observer.b
                    }
                    if (error != null) {
                        ExceptionHelper.wrapOrThrow(error)
                    }
                } catch (e: Throwable) {
                    // Exceptions.throwIfFatal rethrows fatal throwables such as
                    // VirtualMachineError at once.
                    Exceptions.throwIfFatal(e)
                    ExceptionHelper.wrapOrThrow(e)
                }
                // Returned after the init step, so notification bytes reach the subscriber only
                // once initBtMsg has been attempted.
                notification
            }
            .subscribe({ bytes: ByteArray ->
                Timber.tag("Fc#AliAgentNew")
                // Packets are only logged here; nothing else consumes them in this chain.
                Timber.d("Upload Ali callback:%s, data:%s", null, bytes.toSpacedHex())
            }, LogErrorConsumer) as LambdaObserver<*>
    }

    fun stop() {
        if (!isSubscription) {
            return
        }
        isSubscription = false
        // Disposing the subscription also ends the notification setup on the characteristic.
        subscription?.dispose()
        aliAgent.closeBtMsg()
    }

    /**
     * The same instance is handed to setBtMsgCallback on every start.
     */
    private class BtMsgListener : BtMsgCallback

    /**
     * A new instance is created for each initBtMsg call.
     */
    private class InitBtMsgCallback : BtMsgCallback

    companion object {
        /**
         * ProfileSelector looks up serviceUuid; CharacteristicFinder resolves the other two, using
         * notify as the data side and write as the command side.
         */
        val serviceUuid: UUID = UUID.fromString("000001ff-3c17-d293-8e48-14fe2e4da212")
        val writeCharacteristicUuid: UUID = UUID.fromString("0000ff05-0000-1000-8000-00805f9b34fb")
        val notifyCharacteristicUuid: UUID = UUID.fromString("0000ff04-0000-1000-8000-00805f9b34fb")
    }

    /**
     * Logs the error that ends the notification chain; nothing restarts the chain until start is
     * called again.
     */
    private object LogErrorConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // Timber.tag applies only to the next log call, which is why each log call here is
            // preceded by its own tag call.
            Timber.tag("Fc#AliAgentNew")
            Timber.e(t)
        }
    }
}
