package app.assist

import android.os.Handler
import android.os.HandlerThread
import com.lormeza.syncservice.utils.LogUtils
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.locks.ReentrantLock
import callback.AssistCoroutineScope

/**
 * Data and control are independent channels, each with its own queue, lock, flag and handler
 * thread.
 */
object AssistSender {

    /**
     * A packet with null bytes is removed from the queue without being sent.
     */
    class QueuedPacket(val bytes: ByteArray?)


    var assistDataSender: AssistCoroutineScope<ByteArray>? = null
    var assistControlSender: AssistCoroutineScope<ByteArray>? = null
    var sendingData = false
    var sendingControl = false
    val dataHandler: Handler
    val controlHandler: Handler
    val assistDataQueue = ConcurrentLinkedQueue<QueuedPacket>()
    val assistDataLock = Any()
    val assistControlQueue = ConcurrentLinkedQueue<QueuedPacket>()
    val assistControlLock = Any()

    /**
     * Each thread must be started before its looper is taken, since an unstarted HandlerThread
     * yields a null looper.
     */
    init {
        val dataHandlerThread = HandlerThread("nova-command-sending-assist-data-thread")
        val controlHandlerThread = HandlerThread("nova-command-sending-assist-control-thread")

        val assistDataSenderLock = ReentrantLock()
        val assistControlSenderLock = ReentrantLock()

        dataHandlerThread.start()
        controlHandlerThread.start()

        dataHandler = Handler(
            dataHandlerThread.looper,
            AssistDataHandlerCallback()
        )
        controlHandler = Handler(
            controlHandlerThread.looper,
            AssistControlHandlerCallback()
        )
    }

    /**
     * This sends at most one queued packet per call. Further packets need another what == 100
     * message on the data handler.
     */
    fun sendNextAssistData() {
        sendingData = true
        val cmdQueue = assistDataQueue
        if (cmdQueue.isEmpty()) {
            // The flag is cleared under the lock only when the queue is empty.
            synchronized(assistDataLock) { sendingData = false }
            return
        }
        val cmd = cmdQueue.poll()
        val bytes = cmd.bytes
        val sender = assistDataSender
        // With no sender the polled packet is dropped and sendingData stays true.
        if (sender != null) {
            LogUtils.printLog("AssistUtils.innerSendAssistData()")
            if (bytes != null) {
                sendingData = sender.send(bytes)
            }
            sendingData = false
        }
    }

    /**
     * This has the same rules as sendNextAssistData, applied to the control queue, flag and
     * sender.
     */
    fun sendNextAssistControl() {
        sendingControl = true
        val cmdQueue = assistControlQueue
        if (cmdQueue.isEmpty()) {
            synchronized(assistControlLock) { sendingControl = false }
            return
        }
        val cmd = cmdQueue.poll()
        val bytes = cmd.bytes
        val sender = assistControlSender
        if (sender != null) {
            LogUtils.printLog("AssistUtils.innerSendAssistData()")
            if (bytes != null) {
                sendingControl = sender.send(bytes);
            }
            sendingControl = false
        }
    }
}
