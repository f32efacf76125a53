/*
 * Sends datagrams one at a time. sendCommand hands each datagram to a single-thread executor,
 * whose DatagramDispatchTask adds it to queue through the observable, and the observer then calls
 * scheduleQueue. When initialized and not sending, that posts a message to a dedicated
 * HandlerThread, where QueueHandler polls one datagram into currentDatagram and gives it to
 * callback. sending stays true until sendNextCommand is called, so the caller must call it after
 * each datagram completes to move on.
 */
package transfer

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.lormeza.syncservice.ble.uuid.ProtocolFrame as Datagram
import com.lormeza.syncservice.utils.LogUtils
import java.util.Observable
import java.util.Observer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import callback.Callback2 as CommandCallback
import ble.CommandQueue

open class CommandQueueManager(queueName: String) : CommandQueue<Datagram> {
    @JvmField var callback: CommandCallback<Datagram>? = null
    val handler: QueueHandler
    /**
     * With one thread, datagrams reach the queue in the order sendCommand saw them.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Null when the handler found the queue empty.
     */
    @JvmField var currentDatagram: Datagram? = null
    val observable: CommandObservable
    /**
     * While false, scheduleQueue dispatches nothing, and queued datagrams wait until a later
     * sendCommand or a direct sendNextCommand.
     */
    @JvmField var initialized = false
    @JvmField var sending: Boolean

    override fun sendCommand(datagram: Datagram) {
        synchronized(this) {
            LogUtils.printLogD(queueName, "addCommand  datagram:" + datagram.header + " mSending:" + sending)
            executor.submit(DatagramDispatchTask(this, datagram))
        }
    }

    @Synchronized
    override fun sendNextCommand(): Boolean {
        // Clearing the flag first lets this call finish the current datagram whether or not
        // another one follows.
        sending = false
        LogUtils.printLog(queueName, "nextCommand queue size:" + queue.size + " sending:" + sending)

        if (queue.isEmpty()) {
            sending = false
            return false
        } else {
            sending = true
            handler.sendEmptyMessage(1)
        }

        return true
    }

    @Synchronized
    fun scheduleQueue() {
        LogUtils.printLogD(queueName, "scheduleBleQueue mTaskQueue size:" + queue.size + " mSending:" + sending + " isInit:" + initialized)
        if (!sending && initialized) {
            sendNextCommand()
        }
    }

    /**
     * Methods log with this prefixed name, so a queue named "ble" logs as "CommandManager
     * queueName:ble".
     */
    @JvmField val queueName: String = "CommandManager  queueName:$queueName"

    @JvmField val queue: LinkedBlockingQueue<Datagram> = LinkedBlockingQueue<Datagram>()

    init {
        sending = false
        observable = CommandObservable()
        // QueueObserver's own init already registers it, and Observable.addObserver skips the
        // duplicate, so update runs once per notify.
        observable.addObserver(QueueObserver(observable))

        val thread = HandlerThread("WizcustomSendingThreadHandler")
        thread.start()
        handler = QueueHandler(thread.getLooper(), this)
    }

    class QueueHandler(looper: Looper?, private val manager: CommandQueueManager) : Handler(looper!!) {
        override fun handleMessage(msg: Message) {
            val datagram = manager.queue.poll()
            manager.currentDatagram = datagram
            if (datagram != null) {
                LogUtils.printLogD(manager.queueName, "111handleMessage,")
                if (manager.callback != null) {
                    manager.callback!!.handle(datagram)
                }
            }
        }
    }

    inner class CommandObservable : Observable() {
        @Synchronized
        fun enqueueAndNotify(datagram: Datagram) {
            queue.add(datagram)
            // Without setChanged, notifyObservers would not call the observer.
            setChanged()
            notifyObservers(datagram)
        }
    }

    inner class QueueObserver(commandObservable: CommandObservable) : Observer {
        override fun update(o: Observable, arg: Any) {
            scheduleQueue()
        }

        init {
            commandObservable.addObserver(this)
        }
    }
}
