/*
 * Sends the start command of a file transfer, or makes a telephony call, depending on which
 * callback runs. sendFile2 reads payload as a file path and resets the shared FileTransferManager.
 * It then loads it with the BlueManager MTU as unit size, mode as command and the file. If a
 * packet sender exists, it sets currentState to 1 and writes one 75-byte start command built from
 * those stored values. run_2 passes payload and mode to TranThubTelephonyManager.c and returns its
 * result.
 */
package app.transfer2

import transfer.BlueManager
import app.ble.TransferService
import app.filetransfer.FileTransferManager
import app.reactive.ResultEmitter
import app.reactive.TaskCallback
import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute
import com.transsion.hubsdk.core.telephony.TranThubTelephonyManager
import com.lormeza.syncservice.utils.LogUtils
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays

/**
 * payload must be a String path for sendFile2 and a TranThubTelephonyManager for run_2; any other
 * type throws ClassCastException in the method that casts it.
 */
class FileSender(val payload: Any?, val mode: Int) :
    TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable, TaskCallback {
    override fun sendFile2(emitter: ResultEmitter) {
        val filePath = payload as String?
        val service = TransferService.instance
        // A null path leaves FileTransferManager untouched and sends nothing.
        if (filePath != null) {
            val mMtu: Int = BlueManager.mtuSize
            FileTransferManager.reset()
            FileTransferManager.unitSize = mMtu
            FileTransferManager.command = mode
            FileTransferManager.file = File(filePath)
            LogUtils.printLog("sendFile() mMtu = " + FileTransferManager.unitSize)
            val sender = FileTransferManager.packetSender
            // Without a packet sender, the manager keeps the new settings, but no command is
            // written.
            if (sender != null) {
                LogUtils.printLog("sendFile")
                val fileType = FileTransferManager.command
                LogUtils.printLogD("sendStartCmd filetype:" + fileType)
                FileTransferManager.currentState = 1
                // Start command: 1, file type, size (4 bytes LE), 1, size again, then a 64-byte file name
                val cmd = ByteArray(75)
                // The name fills cmd[11..74], so the array needs 75 bytes.
                cmd[0] = 1
                cmd[1] = fileType.toByte()
                val length = FileTransferManager.file!!.length()
                LogUtils.printLogD("sendStartCmd fileSize:" + length)
                // Only the low 32 bits of the Long size are sent: a 70000-byte file (0x11170)
                // becomes bytes 70 11 01 00.
                val b1 = (length and 0xffL).toInt().toByte()
                cmd[2] = b1
                val b2 = (length shr 8 and 0xffL).toInt().toByte()
                cmd[3] = b2
                val b3 = (length shr 16 and 0xffL).toInt().toByte()
                cmd[4] = b3
                val b4 = (length shr 24 and 0xffL).toInt().toByte()
                cmd[5] = b4
                cmd[6] = 1
                cmd[7] = b1
                cmd[8] = b2
                cmd[9] = b3
                cmd[10] = b4
                val name = FileTransferManager.file!!.name
                val bytes = name.toByteArray(Charsets.UTF_8)
                // Little-endian order does not change single-byte absolute gets, so the name bytes
                // are copied as they are.
                val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
                var offset = 11
                // Other file types take up to 64 name bytes, with zeros after the name; a longer
                // name is cut at 64 bytes.
                if (fileType != 1 && fileType != 6) {
                    for (index in 0 until 64) {
                        if (index < bytes.size) {
                            cmd[offset] = buffer.get(index)
                        } else {
                            cmd[offset] = 0
                        }
                        offset++
                    }
                } else if (bytes.size <= 31) {
                    for (index in 0 until 64) {
                        if (index < bytes.size) {
                            cmd[offset] = buffer.get(index)
                        } else {
                            cmd[offset] = 0
                        }
                        offset++
                    }
                } else {
                    LogUtils.printLog("watchface filename is too larte to delete some bytes")
                    LogUtils.printLogD("old watchface filename:" + Arrays.toString(bytes))
                    // Keep the first 28 bytes of the name and append ".wf"
                    var index = 0
                    // For a 40-byte name, bytes 0..27 go to cmd[11..38] and ".wf" goes to
                    // cmd[39..41].
                    while (index < 28) {
                        cmd[offset] = buffer.get(index)
                        index++
                        offset++
                    }
                    val suffix = ".wf".toByteArray(Charsets.UTF_8)
                    val suffixBuffer = ByteBuffer.wrap(suffix).order(ByteOrder.LITTLE_ENDIAN)
                    var suffixIndex = 0
                    while (suffixIndex < 3) {
                        cmd[offset] = suffixBuffer.get(suffixIndex)
                        suffixIndex++
                        offset++
                    }
                    // offset is 42 here, so this loop zeroes cmd[42..63]; cmd[64..74] are already
                    // zero from allocation.
                    var pad = offset
                    while (offset < 64) {
                        cmd[pad] = 0
                        offset++
                        pad++
                    }
                    LogUtils.printLogD("new watchface filename:" + Arrays.toString(cmd))
                }
                sender.write(cmd)
            }
        }
    }

    override fun run_2(): Any? {
        return TranThubTelephonyManager.c(payload as TranThubTelephonyManager?, mode)
    }
}
