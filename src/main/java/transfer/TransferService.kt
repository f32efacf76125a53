/*
 * Acts as the single BLE callback sink, routing protocol frames between the connection layer, the
 * send/receive queues and the SDK listeners. Its init block registers the object with BlueManager
 * and installs the command, file and assist senders into SendQueueManager, FileSender and
 * AssistSender, so all wiring happens the first time the object is touched. Outgoing commands go
 * through sendCommand into the send queue, whose callback writes them over BLE. Incoming frames
 * enter the receive queue via onReceiveCommand and are reassembled and dispatched by category in
 * ReceiveCallback. File, DFU and assist traffic is paced by write-success callbacks that pull the
 * next packet or buffer.
 */
package transfer

import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Message
import android.util.Log
import app.assist.AssistSender
import app.assist.FileSender
import callback.AssistCoroutineScope
import callback.BleCallback
import callback.Callback2
import callback.CommandInterceptor
import callback.ConnectionStatusListener
import callback.StatusListener
import callback.TransferListener
import com.google.android.gms.internal.clearcut.HexLog
import com.lormeza.syncservice.ble.uuid.ProtocolError
import com.lormeza.syncservice.ble.uuid.ProtocolFrame
import com.lormeza.syncservice.sdk.beans.sendfile.SendFileBean
import com.lormeza.syncservice.sdk.interfaces.OnWizSdkOtaListener
import com.lormeza.syncservice.utils.LogUtils
import buffer.OtaChannel
import buffer.OtaDataQueue
import buffer.OtaManager
import functions.SubscribeDefaults
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import kotlin.concurrent.withLock
import schedulers.RxSchedulers

/**
 * Transfer service.
 * Only deal data transfer job.
 *
 */
object TransferService : BleCallback {

    var context: Context? = null

    /**
     * Receives every category response dispatched by ReceiveCallback and all assist data; while it
     * is null those results go nowhere.
     */
    @JvmField var dataListener: StatusListener? = null
    /**
     * Told only of connect and disconnect transitions; other connection states are not forwarded.
     */
    var stateListener: ConnectionStatusListener? = null
    @JvmField var otaListener: OnWizSdkOtaListener? = null

    /**
     * While true, SendCallback discards each command frame instead of writing it, so command
     * traffic cannot interleave with a file transfer.
     */
    var isSendingFile = false

    var otaManager: OtaManager? = null
    /**
     * Dereferenced with !! in onDfuDataReceived and onDfuWriteSuccess, so both buffers must be
     * assigned before DFU data or DFU write confirmations arrive.
     */
    @JvmField var receiveBuffer: OtaChannel? = null
    @JvmField var writeBuffer: OtaDataQueue? = null

    /**
     * Consulted only for category 3 responses, in insertion order, before the data listener is
     * told.
     */
    val interceptors = arrayListOf<CommandInterceptor>()

    init {
        // Runs once, on first access of the object; from then on BlueManager reports connection
        // changes, incoming frames and write completions here.
        BlueManager.bleCallback = this

        val sendCallback: Callback2<ProtocolFrame> = SendCallback()
        val receiveCallback: Callback2<ProtocolFrame> = ReceiveCallback()

        val fileSendCallback: Callback2<ProtocolFrame> = FileSendCallback()
        val fileReceiveCallback: Callback2<ProtocolFrame> = FileReceiveCallback()

        // The shared callbacks are stored on SendQueueManager first because the receive queues
        // below read them back from there; reversing the order would hand those queues an older or
        // null callback.
        SendQueueManager.sendCallback = sendCallback
        SendQueueManager.receiveCallback = receiveCallback

        SendQueueManager.sendQueue.callback = sendCallback
        SendQueueManager.receiveQueue.callback = SendQueueManager.receiveCallback

        SendQueueManager.fileSendCallback = fileSendCallback
        SendQueueManager.fileReceiveCallback = fileReceiveCallback
        SendQueueManager.fileSendQueue.callback = fileSendCallback
        SendQueueManager.fileReceiveQueue.callback = SendQueueManager.fileReceiveCallback

        // Reset before the packet sender and listener are installed, so no state from an earlier
        // transfer carries over.
        FileSender.reset()
        FileSender.packetSender = FilePacketSender()
        FileSender.transferListener = FileTransferListener()

        // Assist traffic uses two separate characteristics, so data items and control items each
        // get their own sender.
        AssistSender.assistDataSender = DataCharacteristicSender()
        AssistSender.assistControlSender = ControlCharacteristicSender()
    }

    /**
     * Last step of the outgoing command path: the send queue hands each frame here and it is
     * written to the device.
     */
    private class SendCallback : Callback2<ProtocolFrame> {

        override fun handle(datagram: ProtocolFrame) {
            LogUtils.printLog("sendCommand:transferData() datagram:" + datagram.header)
            // A frame arriving while disconnected, or during a file transfer, is logged and
            // dropped rather than requeued.
            if (BlueManager.isDeviceConnected) {
                if (isSendingFile) {
                    LogUtils.printLog("sendCommand:transferData():mIsSendingFile=$isSendingFile. discard it")
                    return
                }
                // Write exceptions are caught so a failing write cannot escape into the queue; the
                // frame is then lost.
                try {
                    BlueManager.sendCommand(datagram)
                } catch (e: Exception) {
                    LogUtils.printLogD("call sendSyncTask() fail,error:" + e.message)
                }
            } else {
                LogUtils.printLog("sendCommand:BlueManager.getConnectedState()=false. failed")
            }

        }
    }

    /**
     * Holds the first part of a split response until its continuation frames arrive; cleared after
     * a complete frame is dispatched or when a continuation carries an error code.
     */
    private var pendingDatagram: ProtocolFrame? = null
    /**
     * Reassembles split responses and routes each complete one to the listener method for its
     * category. A frame is complete when header.dataLength equals its payload size plus 4. For
     * example, a 10-byte payload with dataLength 14 is dispatched at once, while dataLength 30 is
     * stored as pending and waits for 16 more bytes from frames marked isAssemble. Every exit path
     * calls receiveQueue.sendNextCommand so the queue keeps moving.
     */
    private class ReceiveCallback : Callback2<ProtocolFrame> {

        override fun handle(received: ProtocolFrame) {
            var datagram = received
            LogUtils.printLog("receiveCommand datagram:" + datagram.header)

            // Continuation frames only extend pendingDatagram; a continuation carrying an error
            // code discards the partial packet.
            if (datagram.header.isAssemble) {
                if (datagram.header.errorCode == ProtocolError.AEM_PROTOCOL_OK.code) {
                    // append the payload to the packet collected so far
                    datagram.header?.payload?.let {
                        pendingDatagram?.header?.payload = pendingDatagram?.header?.payload?.plus(it)
                    }
                    LogUtils.printLog(
                        "receiveData length:" + pendingDatagram?.header?.dataLength.toString() + "  payload size:" +
                                datagram.header?.payload?.size.toString() + " reciverData:" + pendingDatagram?.header?.payload?.size

                    )
                    // With no pending first part, the continuation's bytes have nowhere to go, so
                    // the frame is skipped.
                    if ((pendingDatagram == null)) {
                        SendQueueManager.receiveQueue.sendNextCommand()
                        return
                    }
                    // From here on the assembled frame, not the continuation, is the one checked
                    // and dispatched.
                    datagram = pendingDatagram!!
                    // Still short of the declared length, so keep waiting for more continuation
                    // frames.
                    if (pendingDatagram!!.header.dataLength !=
                        4 + (pendingDatagram!!.header.payload?.size ?: 0)
                    ) {
                        SendQueueManager.receiveQueue.sendNextCommand()
                        return
                    }
                } else {
                    pendingDatagram = null
                    SendQueueManager.receiveQueue.sendNextCommand()
                    return
                }
            } else {
                // A standalone frame with an error code is consumed without reaching any listener.
                if (datagram.header.errorCode == ProtocolError.AEM_PROTOCOL_OK.code) {
                    if (datagram.header.dataLength != 4 + (datagram.header.payload?.size ?: 0)) {
                        // first part of a split packet, completed by the following packets
                        pendingDatagram = datagram
                        SendQueueManager.receiveQueue.sendNextCommand()
                        return
                    }
                } else {
                    SendQueueManager.receiveQueue.sendNextCommand()
                    return
                }
            }
            // Categories with no branch below reach no listener, but they still clear the pending
            // frame and advance the queue.
            val category = datagram.header?.category

            if (category == 1) {
                dataListener?.onDeviceInfoResponse(datagram.header.command, datagram.header.payload)
            } else if (category == 2) {
                dataListener?.onBindDeviceResponse(datagram.header.command, datagram.header.payload)
            } else if (category == 3) {
                // Each interceptor's exception is caught and logged, so one failure does not stop
                // the others or the listener call.
                for (interceptor in interceptors) {
                    try {
                        interceptor.onCommand(datagram.header.command)
                    } catch (e: Exception) {
                        LogUtils.printLogD("call interceptor fail,error:" + e.message)
                    }
                }
                dataListener?.onSettingResponse(datagram.header.command, datagram.header.payload)
            } else if (category == 4) {
                dataListener?.onWeatherResponse(datagram.header.command, datagram.header.payload)
            } else if (category == 5) {
                dataListener?.onAlarmResponse(datagram.header.command, datagram.header.payload)
            } else if (category == 6) {
                dataListener?.onContactResponse(datagram.header.command, datagram.header.payload)
            } else if (category == 7) {
                dataListener?.onMenstrualResponse(datagram.header.command, datagram.header.payload)
            } else if (category == 8) {
                dataListener?.onMediaResponse(datagram.header.command, datagram.header.payload)
            } else if (category == 0x10) {
                dataListener?.onNotifyResponse(datagram.header.command, datagram.header.payload)
            } else if (category == 0x20) {
                dataListener?.onWatchFaceResponse(datagram.header.command, datagram.header.payload)
            } else if (category == 0x30) {
                dataListener?.onHealthResponse(datagram.header.command, datagram.header.payload)
            } else if (category == 0x40) {
                dataListener?.onSportResponse(datagram.header.command, datagram.header.payload)
            } else if (category == 0x48) {
                dataListener?.onActivityResponse(datagram.header.command, datagram.header.payload)
            } else if (category == 0x21) {
                dataListener?.onWidgetsResponse(datagram.header.command, datagram.header.payload)
            } else if (category == 0x22) {
                dataListener?.onCustomWatchFaceResponse(datagram.header.command, datagram.header.payload)
            } else if (category == 0x09) {
                dataListener?.onAiResponse(datagram.header.command, datagram.header.payload)
            }
            // Reset after dispatch so the next split packet starts fresh.
            pendingDatagram = null
            SendQueueManager.receiveQueue.sendNextCommand()
        }
    }

    /**
     * Installed as the file send queue callback but takes no action on frames.
     */
    private class FileSendCallback : Callback2<ProtocolFrame> {

        override fun handle(datagram: ProtocolFrame) {

        }
    }

    /**
     * Only logs frames taken from the file receive queue.
     */
    private class FileReceiveCallback : Callback2<ProtocolFrame> {

        override fun handle(datagram: ProtocolFrame) {
            LogUtils.printLog("receiveFileCommand datagram:" + datagram.header)
        }
    }

    /**
     * BLE callback.
     */
    override fun onConnectionStateChanged(state: Int) {
        // On disconnect the queues are disabled so no further frames are pushed to the link.
        // Connect only notifies and does not re-enable them here. Other states, such as
        // connecting, are ignored.
        if (state == BluetoothProfile.STATE_DISCONNECTED) {
            stateListener?.onDeviceStatusChange(state)
            LogUtils.printLog("TransferService:  onConnectedStateChange() state=" + state)
            SendQueueManager.setQueuesEnabled(false)
        } else
            if (state == BluetoothProfile.STATE_CONNECTED) {
                stateListener?.onDeviceStatusChange(state)
        }
    }

    override fun onAssistDataReceived(data: ByteArray) {
        dataListener?.onAssistResponse(data)
    }

    /**
     * Entry point of the incoming path: the frame is only queued here and is processed later by
     * ReceiveCallback.
     */
    override fun onReceiveCommand(datagram: ProtocolFrame) {
        LogUtils.printLogD("BlueManager", "before addReceiveCommand")
        SendQueueManager.receiveQueue.sendCommand(datagram)
    }

    /**
     * Called when the device acknowledges a command. The retry counter and any pending retry timer
     * are cleared, then the next queued frame is sent. A new retry timer is armed only if
     * sendNextCommand reports it sent something; otherwise retryObserver is nulled so the next
     * sendCommand arms one.
     */
    override fun onSendNextCommand() {
        SendQueueManager.retryCount = 0
        SendQueueManager.retryObserver?.dispose()
        if (SendQueueManager.sendQueue.sendNextCommand()) {
            SendQueueManager.scheduleRetry()
        } else {
            SendQueueManager.retryObserver = null
        }
    }

    /**
     * Builds a command frame with a fixed prefix, priority and direction and enqueues it. A
     * non-empty payload gets the command byte inserted after its first byte: payload [0x0A, 0x0B,
     * 0x0C] with command 5 becomes [0x0A, 0x05, 0x0B, 0x0C] with dataLength 8. A null or empty
     * payload is left as is, with dataLength 6. The raw payload stays in datagram.payload while
     * the header holds the rewritten one.
     */
    fun sendCommand(category: Int, command: Int, payload: ByteArray?) {
        LogUtils.printLog("TransferService",
            "requestCmd  category:" + category + " command:" + command + " data:" + payload.contentToString()
        )

        val datagram = ProtocolFrame()
        datagram.payload = payload
        datagram.header.prefix = 2
        datagram.header.priority = 0x03
        datagram.header.direction = 0x01
        datagram.header.category = category
        datagram.header.command = command
        var tempPayload: ByteArray? = payload
        if (payload?.size ?: 0 > 0) {
            // the command byte is inserted after the first payload byte
            val newPayload = kotlin.ByteArray((payload?.size ?: 0) + 1)
            payload?.copyInto(newPayload, 0, 0, 1)
            newPayload[1] = command.toByte()
            // A one-byte payload has nothing after its first byte to copy.
            if (payload?.size ?: 0 > 1) {
                payload?.copyInto(newPayload, 2, 1)
            }
            tempPayload = newPayload
        }
        datagram.header.payload = tempPayload
        datagram.header.dataLength = if (tempPayload != null && tempPayload.isNotEmpty()) {
            4 + tempPayload.size
        } else {
            6
        }
        // Arms a retry timer only when none is active, so consecutive sends do not stack timers.
        if ((SendQueueManager.retryObserver == null)) {
            SendQueueManager.scheduleRetry()
        }
        SendQueueManager.sendQueue.sendCommand(datagram)
    }

    /**
     * Returns at once. The transfer source runs on the single scheduler with the default subscribe
     * handlers, so its errors reach only SubscribeDefaults.onError.
     */
    fun sendFile(fileType: Int, filePath: String?) {
        LogUtils.printLog(
            "TransferService",
            "sendFile  category:" + 0xA0 + " filetype:" + fileType + " path:" + filePath + "}"
        )

        ObservableCreate(filetransfer.FileSender(filePath, fileType))
            .subscribeOn(RxSchedulers.singleScheduler).subscribe(SubscribeDefaults.onNext,
            SubscribeDefaults.onError, SubscribeDefaults.onComplete
        )
    }

    /**
     * Writes one assist data item to assistWriteCharact. Returns true only when the GATT write
     * call itself reports success; completion arrives later through onAssistWriteSuccess.
     */
    private class DataCharacteristicSender : AssistCoroutineScope<ByteArray> {
        override fun send(item: ByteArray): Boolean {
            LogUtils.printLogD(if (item.isNotEmpty()) {
                "sendAssistDataTask(): first byte: " + item[0].toInt()
            } else {
                "sendAssistDataTask(): data is empty"
            })
            var isSucceeded = false
            var msg = "sendAssistDataTask()"
            LogUtils.printLogD(msg)
            msg = if (!BlueManager.isDeviceConnected) {
                "sendAssistDataTask() isDeviceConnected =false. return "
            } else if (BlueManager.assistWriteCharact == null) {
                "mAiSendDataCharact==false. return "
            } else {
                // The value is set on the characteristic first, since writeCharacteristic sends
                // whatever value the characteristic currently holds.
                BlueManager.assistWriteCharact?.value = item
                if (BlueManager.gatt != null) {
                    isSucceeded = BlueManager.gatt?.writeCharacteristic(
                        BlueManager.assistWriteCharact) == true
                    "WriteCharacteristic(mAiSendDataCharact):writeState=$isSucceeded"
                } else {
                    // Without a GATT handle it returns false and skips the final log.
                    return isSucceeded
                }
            }
            LogUtils.printLog(msg)
            return isSucceeded
        }

    }

    /**
     * Same flow as DataCharacteristicSender, but it targets assistNotifyCharact and its completion
     * is reported through onAssistNotifyWriteSuccess.
     */
    private class ControlCharacteristicSender : AssistCoroutineScope<ByteArray> {
        override fun send(
            item: ByteArray
        ): Boolean {
            LogUtils.printLogD(if (item.isNotEmpty()) {
                "sendAssistControlTask(): first byte: " + item[0].toInt()
            } else {
                "sendAssistControlTask(): data is empty"
            })
            var isSucceeded = false
            var msg = "sendAssistControlTask()"
            LogUtils.printLogD(msg)
            msg = if (!BlueManager.isDeviceConnected) {
                "sendAssistControlTask() isDeviceConnected =false. return "
            } else if (BlueManager.assistNotifyCharact == null) {
                "mAiControlCharact==false. return "
            } else {
                BlueManager.assistNotifyCharact?.value = item
                if (BlueManager.gatt != null) {
                    isSucceeded = BlueManager.gatt
                        ?.writeCharacteristic(BlueManager.assistNotifyCharact) == true
                    "WriteCharacteristic(mAiControlCharact):writeState=$isSucceeded"
                } else {
                    return isSucceeded
                }
            }
            LogUtils.printLog(msg)
            return isSucceeded
        }

    }

    /**
     * Writes one raw file packet to fileWriteCharact. A write that returns false is retried up to
     * 10 times, 500 ms apart, stopping early on success or disconnect, so this call can block its
     * thread for about 5 seconds. A null result, which comes from a missing GATT handle, is not
     * retried.
     */
    private class FilePacketSender : Callback2<ByteArray> {

        override fun handle(data: ByteArray) {
            LogUtils.printLogD(
                 if (data.isNotEmpty()) {
                    "transfer file, transferData, first byte: " + data[0].toInt()
                } else {
                    "transfer file, transferData, data is empty"
                }
            )
            // The frame only carries the bytes; no header fields are set for file packets.
            val mByteData = ProtocolFrame()
            mByteData.payload = data
            LogUtils.printLogD("sendFileTask data content:" + data.contentToString())
            if (!BlueManager.isDeviceConnected) {
                LogUtils.printLog("sendFileTask() isDeviceConnected =false. return ")
            } else if (BlueManager.fileWriteCharact == null) {
                LogUtils.printLog("mFileWriteCharact==false. return ")
            } else {
                BlueManager.fileWriteCharact?.value = mByteData.payload
                if (BlueManager.gatt != null) {
                    var writeState =
                        BlueManager.gatt?.writeCharacteristic(BlueManager.fileWriteCharact)
                    LogUtils.printLog(
                        "WriteCharacteristic(mFileWriteCharact):writeState=" + writeState
                    )
                    if (writeState != null && !writeState) {
                        for (i in 1..10) {
                            Thread.sleep(500)
                            if (BlueManager.isDeviceConnected) {
                                val new_writeState =
                                    BlueManager.gatt?.writeCharacteristic(BlueManager.fileWriteCharact)
                                LogUtils.printLog(
                                    "writeCharacteristic(mFileWriteCharact) writeState=" + writeState + ". try " + i + " times. new_writeState=" + new_writeState
                                )
                                if (new_writeState != null && new_writeState) {
                                    break
                                }
                            } else {
                                LogUtils.printLog("mFileWriteCharact():writeState=false. isDeviceConnected==false")
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Installed as FileSender.transferListener without overriding any member.
     */
    private class FileTransferListener : TransferListener

    /**
     * Copies the DFU payload into a fresh buffer of the same size, so the copy always fills it.
     * Each non-null payload is therefore queued as one chunk, and a waiter on notEmpty is woken
     * under the channel lock. A null payload is ignored.
     */
    override fun onDfuDataReceived(datagram: ProtocolFrame) {
        val buffer = datagram.payload
        if (buffer != null) {
            receiveBuffer!!.buffer = kotlin.ByteArray(buffer.size)
            receiveBuffer!!.offset = 0

            receiveBuffer!!.apply {
                System.arraycopy(buffer, 0, this.buffer, offset, buffer.size)
                offset += buffer.size
                if (offset >= this.buffer.size) {
                    // Complete buffer
                    lock.withLock {
                        chunks.add(this.buffer)
                        notEmpty.signal()
                    }
                }
            }

        }
    }

    /**
     * Handles device responses in the file transfer protocol. The first payload byte selects the
     * step, and each step reads its error code from the following bytes. The flow runs start (1),
     * PRN setup (3), packet acknowledgements (2), end (4) and stop (5). Bytes are read as signed,
     * so 0xFF becomes -1 and counts as an error. Unknown steps or too-short payloads change
     * nothing except the final log.
     */
    override fun onFileDataReceived(datagram: ProtocolFrame) {
        val responsePayload = datagram.payload
        if (responsePayload != null) {
                    if (responsePayload.isNotEmpty()) {
                        val sendFileCmd = responsePayload[0].toInt()
                        var errCode = 0
                        when (sendFileCmd) {
                            1 -> if (responsePayload.size >= 2) {
                                LogUtils.printLog("sendFileResponseTransfer():FILE_TRANS_CMD_START")
                                errCode = responsePayload[1].toInt()
                                FileSender.notifyCommandStatus(1, errCode)
                                // When start is accepted, the stage moves to 3 and [3, prnSize] is
                                // sent back to set the PRN; on failure, progress is reported as 0.
                                if (errCode == 0) {
                                    FileSender.transferStage = 3
                                    val resp = byteArrayOf(
                                        3,
                                        FileSender.prnSize.toByte()
                                    )
                                    FileSender.sendPacket(resp)
                                } else {
                                    FileSender.notifyStatus(0.0, errCode)
                                }
                            }
                            3 -> if (responsePayload.size >= 3) {
                                // The device's PRN value replaces the local one before the error
                                // code is checked.
                                FileSender.prnSize = responsePayload[1].toInt()
                                errCode = responsePayload[2].toInt()
                                LogUtils.printLog("sendFileResponseTransfer mPrnSize:" + FileSender.prnSize + " errCode:" + errCode)
                                LogUtils.printLog("sendFileResponseTransfer():FILE_TRANS_CMD_SET_PRN")
                                FileSender.notifyCommandStatus(3, errCode)
                                if (errCode == 0) {
                                    FileSender.firstPacket = true
                                    // Message code 100 is posted to transferHandler to begin
                                    // streaming packets; the stop branch removes messages with
                                    // this same code.
                                    FileSender.transferHandler?.run {
                                        val message =
                                            Message.obtain()
                                        message.what =
                                            100
                                        sendMessage(message)
                                    }
                                } else {
                                    FileSender.notifyStatus(0.0, errCode)
                                }
                            }
                            2 -> if (responsePayload.size >= 11) {
                                errCode = responsePayload[1].toInt()
                                // Bytes 2..5 and 6..9 are converted by FileSender.bytesToInt and
                                // are only logged here.
                                val prepCheckcode: Int = FileSender.bytesToInt(
                                    responsePayload.copyOfRange(2, 6)
                                )
                                val prepOffset: Int = FileSender.bytesToInt(
                                    responsePayload.copyOfRange(6, 10)
                                )
                                LogUtils.printLog(
                                    (("sendFileResponseTransfer prepCheckcode:" + prepCheckcode
                                            + " prepOffset:" + prepOffset
                                            ) + " errCode:" + errCode)
                                )
                                LogUtils.printLog("sendFileResponseTransfer():FILE_TRANS_CMD_PACKET")
                                FileSender.notifyCommandStatus(2, errCode)
                                // A successful packet acknowledgement reports the current
                                // progress, zeroes preNum and pulls the next packet.
                                if (errCode == 0) {
                                    FileSender.notifyStatus(FileSender.getProgress(), errCode)
                                    FileSender.preNum = 0
                                    FileSender.requestNextPacket()
                                } else {
                                    FileSender.notifyStatus(0.0, errCode)
                                }
                            }
                            4 -> if (responsePayload.size >= 2) {
                                errCode = responsePayload[1].toInt()
                                // End reports full progress (1.0) on success and 0.0 on failure.
                                FileSender.notifyStatus(
                                    if (errCode == 0) 1.0 else 0.0,
                                    errCode
                                )
                                LogUtils.printLog("sendFileResponseTransfer():FILE_TRANS_CMD_END")
                                FileSender.notifyCommandStatus(4, errCode)
                            }
                            5 -> if (responsePayload.size >= 2) {
                                errCode = responsePayload[1].toInt()
                                LogUtils.printLog("sendFileResponseTransfer():FILE_TRANS_CMD_STOP")
                                FileSender.notifyCommandStatus(5, errCode)
                                // A failed stop cancels any queued message 100 and resets
                                // FileSender, ending the session; a successful stop only notifies.
                                if (errCode != SendFileBean.ERROR_CODE.AEM_PROTOCOL_OK.ordinal) { //not successfully,session is terminated
                                    LogUtils.printLog(
                                        "sendFileResponseTransfer():FILE_TRANS_CMD_STOP errCode=" + errCode
                                    )
                                    LogUtils.printLog("processTimeOutException() call")
                                    FileSender.transferHandler?.removeMessages(100)
                                    FileSender.reset()
                                }
                            }
                        }
                        LogUtils.printLog("sendFileResponseTransfer sendFileCmd:" + sendFileCmd + " errCode:" + errCode)
                    }
        }
    }

    /**
     * Each confirmed file characteristic write pulls the next packet, so the transfer is paced by
     * write completions.
     */
    override fun onFileWriteSuccess() {
        FileSender.requestNextPacket()
    }

    /**
     * Paces DFU writes. While writeBuffer still has pending data, the buffer returned by
     * nextBuffer is written. Once pending is 0, the head item is removed under the queue lock and
     * drain is called if items remain.
     */
    override fun onDfuWriteSuccess() {

        if (writeBuffer!!.pending == 0) {
            writeBuffer!!.lock.withLock {
                writeBuffer?.items?.removeAt(0)
                Log.i("WriteDataBuffer", "next remove 0 size:" + writeBuffer!!.items.size)
                if (writeBuffer!!.items.size > 0) {
                    writeBuffer!!.drain()
                }
            }
            return
        }

        val buffer = writeBuffer!!.nextBuffer()
        HexLog.logHex("BlueManager", buffer)
        LogUtils.printLogD("BlueManager", "writeCharacteristic buffer.length:" + buffer.size)

        BlueManager.transferDfu(buffer)

    }

    /**
     * The sending flag is cleared before message 100 is posted, so the data handler sees the
     * channel free when it runs.
     */
    override fun onAssistWriteSuccess() {
        AssistSender.sendingData = false
        AssistSender.dataHandler?.run {
            val message = Message.obtain()
            message.what = 100
            sendMessage(message)
        }
    }

    /**
     * Control-channel counterpart of onAssistWriteSuccess: clears sendingControl, then posts
     * message 100 to controlHandler.
     */
    override fun onAssistNotifyWriteSuccess() {
        AssistSender.sendingControl = false
        AssistSender.controlHandler?.run {
            val message = Message.obtain()
            message.what = 100
            sendMessage(message)
        }
    }
}
