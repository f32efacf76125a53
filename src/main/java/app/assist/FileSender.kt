package app.assist

import android.os.Handler
import android.os.Message
import com.lormeza.syncservice.utils.LogUtils
import java.io.File
import java.io.RandomAccessFile
import java.util.Arrays
import java.util.Locale
import thread.HandlerThreadFactory
import transfer.TransferService

/**
 * file data sender
 */
object FileSender {

    /**
     * This is the type byte at index 0 of every content packet. The end packet uses 4.
     */
    const val FILE_TRANS_PKT_TYPE: Byte = 2
    private const val TRANSFER_STAGE_IDLE = 1
    private const val TRANSFER_STAGE_CONTENT = 2
    private const val TRANSFER_STAGE_END = 4

    var file: File? = null
    var randomAccessFile: RandomAccessFile? = null
    var offset = 0L
    var checkCode = 0L
    var command = 0
    var transferListener: callback.TransferListener? = null
    var packetSender: callback.Callback2<ByteArray>? = null
    var preNum = 0
    var firstPacket = false
    var paused = false
    var fileSize: Long? = 0L
    /**
     * requestNextPacket schedules more content only while preNum is below this value.
     */
    var prnSize = 10
    /**
     * unitSize includes 4 bytes of overhead, e.g. 20 carries 16 file bytes per packet.
     */
    var unitSize = 20
    var transferStage = TRANSFER_STAGE_IDLE
    val transferHandler: Handler =
        Handler(
            HandlerThreadFactory.newHandlerThread("nova-fileContentSendingHandlerThread").looper,
            FileChunkHandlerCallback()
        )

    /**
     * This closes the file and returns to idle. Listener, packetSender, command and firstPacket
     * are left as they are.
     */
    fun reset() {
        preNum = 0
        offset = 0
        prnSize = 10
        checkCode = 0
        randomAccessFile?.close()
        file = null
        randomAccessFile = null
        fileSize = 0
        paused = false
        transferStage = TRANSFER_STAGE_IDLE
    }

    /**
     * Nothing is reported without a transferListener, though the callback goes to
     * TransferService.dataListener. A failing interceptor is logged and the rest still run.
     */
    fun notifyStatus(progress: Double, status: Int) {
        val listener = transferListener
        if (listener != null) {
            val command = command
            LogUtils.printLogD("onStatusChange command:$command status:$status progress:$progress")
            TransferService.interceptors.forEach {
                try {
                    it.onCommand(command)
                } catch (e: Exception) {
                    LogUtils.printLogD("call interceptor fail,error:" + e.message)
                }
            }
            TransferService.dataListener?.onFileResponse(command, progress, status)
        }
    }

    /**
     * notify command status
     * @param command value passed to the data listener along with the command currently sending
     * @param status command current status
     */
    fun notifyCommandStatus(command: Int, status: Int) {
        val transferListener = transferListener
        if (transferListener != null) {
            val c = this.command
            LogUtils.printLogD("onSendFileCmdStatus command:$c status:$status")
            TransferService.interceptors.forEach {
                try {
                    it.onCommand(c)
                } catch (e: Exception) {
                    LogUtils.printLogD("call interceptor fail,error:" + e.message)
                }
            }
            // this.command is passed first and the argument second.
            TransferService.dataListener?.onFileCommandResponse(c, command, status)
        }
    }

    fun sendPacket(packet: ByteArray?) {

        // The delay blocks the calling thread for 5 s. From the chunk handler, that stalls all
        // further chunks.
        if (firstPacket) {
            LogUtils.printLog("mFirstDataPackage = true.begin to sleep 5S")
            Thread.sleep(5000)
            firstPacket = false
        }
        packetSender?.apply {
            packet?.let {
                handle(packet)
            }
        }
    }

    /**
     * This returns the sum of the bytes read as unsigned values, e.g. [0xFF, 0x01] gives 256.
     * checkCode is only logged, and the caller adds the result.
     */
    fun calcCheckCode(data: ByteArray): Long {
        LogUtils.printLogD("fileTransCalBuffCheckCode mCheckCode：$checkCode buff:" + Arrays.toString(data))
        var intdata: Int
        var data_sum = 0L
        for (item in data) {
            intdata = (item.toInt() and 0xFF)
            data_sum += intdata
        }
        return data_sum
    }

    /**
     * The end packet is type 4 followed by the low 32 bits of checkCode, little-endian. E.g.
     * checkCode 0x12345 gives 04 45 23 01 00, and higher bits are dropped.
     */
    fun endTransfer(): ByteArray {
        transferStage = TRANSFER_STAGE_END
        randomAccessFile?.close()
        val data = ByteArray(5)
        data[0] = 4
        LogUtils.printLog("endSendFile mCheckCode:$checkCode")
        data[1] = (checkCode and 0xff).toByte()
        data[2] = ((checkCode shr 8) and 0xff).toByte()
        data[3] = ((checkCode shr 16) and 0xff).toByte()
        data[4] = ((checkCode shr 24) and 0xff).toByte()
        return data
    }

    /**
     * The next chunk is scheduled only in the content stage, below the prnSize window and when not
     * paused. Otherwise the call does nothing.
     */
    fun requestNextPacket() {

        LogUtils.printLog("nextPacket mOffset:$offset  mFileSize:$fileSize mTransferStage:$transferStage mPreNum:$preNum mPrnSize:$prnSize")
        if (transferStage == TRANSFER_STAGE_CONTENT && preNum < prnSize) {
            if (paused) {
                return
            } else {
                transferHandler.sendMessage(Message.obtain().apply {
                    what = 100
                })
            }
        }
    }

    /**
     * Bytes are read little-endian, e.g. [0x01, 0, 0, 0] gives 1. A top byte of 0x80 or more gives
     * a negative result, and a size other than 4 throws IllegalArgumentException.
     */
    fun bytesToInt(bytes: ByteArray): Int {
        require(bytes.size == 4) { "ByteArray size must be 4" }
        var result = 0
        result = result or ((bytes[3].toInt() and 0xFF) shl 24)
        result = result or ((bytes[2].toInt() and 0xFF) shl 16)
        result = result or ((bytes[1].toInt() and 0xFF) shl 8)
        result = result or (bytes[0].toInt() and 0xFF)
        return result
    }

    /**
     * Progress is offset over fileSize rounded to two places, e.g. 50 of 200 gives 0.25. It never
     * reaches 1.0: the end stage and a rounded 1.00 both report 0.99. A null fileSize gives 0.0.
     */
    fun getProgress(): Double {
        return try {
            var percent = 0.990

            if (transferStage != TRANSFER_STAGE_END) {
                val p = java.lang.String.format(Locale.ROOT, "%.2f", offset.toDouble() / fileSize!!).toDouble()
                if (p != 1.0) {
                    percent = p
                }
            }
            percent
        } catch (e: java.lang.Exception) {
            0.00
        }
    }
}
