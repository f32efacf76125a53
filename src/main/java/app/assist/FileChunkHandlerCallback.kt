package app.assist

import android.os.Handler
import android.os.Message
import app.assist.FileSender.FILE_TRANS_PKT_TYPE
import app.assist.FileSender.calcCheckCode
import app.assist.FileSender.checkCode
import app.assist.FileSender.endTransfer
import app.assist.FileSender.file
import app.assist.FileSender.fileSize
import app.assist.FileSender.getProgress
import app.assist.FileSender.notifyStatus
import app.assist.FileSender.offset
import app.assist.FileSender.packetSender
import app.assist.FileSender.preNum
import app.assist.FileSender.randomAccessFile
import app.assist.FileSender.sendPacket
import app.assist.FileSender.transferStage
import app.assist.FileSender.unitSize
import com.lormeza.syncservice.utils.LogUtils
import java.io.IOException
import java.io.RandomAccessFile
import java.util.Arrays

internal class FileChunkHandlerCallback : Handler.Callback {

    /**
     * One message sends one content packet. It reads the chunk at offset, adds its byte sum to
     * checkCode, advances offset and preNum, then sends and reports progress.
     */
    override fun handleMessage(it: Message): Boolean {
        when (it.what) {
            100 -> {
                LogUtils.printLog("MSG_SEND_FILE_CONTENT")
                transferStage = 2

                var data: ByteArray? = null
                // Four bytes of unitSize are overhead and one of them is the type byte. E.g.
                // unitSize 20 gives 16 file bytes in a 17-byte packet.
                var bytesToRead = unitSize - 3 - 1

                // a step that stops early still sends what was prepared and reports progress
                run transfer@{
                    try {
                        // The file is opened on the first chunk and fileSize is taken then.
                        // reset() closes it.
                        if (randomAccessFile == null) {
                            randomAccessFile = RandomAccessFile(file, "r")
                            fileSize = file!!.length()
                        }
                    } catch (e: IOException) {
                        LogUtils.printStackTrace(e.fillInStackTrace())
                        e.printStackTrace()
                        LogUtils.printLogD("transferPacket() exception=$e")
                        // If the open fails, data stays null, so nothing is sent, but progress is
                        // still reported.
                        return@transfer
                    }
                    try {
                        LogUtils.printLog(
                            "transferPacket mOffset:$offset" + " mUnitSize:$bytesToRead" + " mFileSize:" + fileSize + " mRandomAccessFile:" + randomAccessFile.toString() + "  mRandomAccessFile.length():" + randomAccessFile!!.length()
                        );
                        if (offset < fileSize!!) {
                            // The last chunk shrinks to what remains, e.g. fileSize 100 with
                            // offset 96 reads 4 bytes.
                            if (offset + bytesToRead >= fileSize!!) {
                                bytesToRead = (fileSize!! - offset).toInt()
                            }
                            data = ByteArray(bytesToRead + 1)
                            data!![0] = FILE_TRANS_PKT_TYPE
                            randomAccessFile!!.seek(offset)
                            val bytesRead = randomAccessFile!!.read(data, 1, bytesToRead)
                            if(bytesRead == -1) {
                                LogUtils.printLog(
                                    "transferPacket bytesRead:$bytesRead"
                                );
                                return@transfer
                            }

                            // The checksum covers only the bytes actually read, not the type byte.
                            checkCode += calcCheckCode(data!!.copyOfRange(1, bytesRead + 1))
                            offset += bytesRead.toLong()
                            preNum++
                        } else {
                            // Once the whole file is sent, the end packet goes straight out and
                            // data stays null, so only progress follows.
                            packetSender?.handle(endTransfer())
                        }
                    } catch (e: IOException) {
                        LogUtils.printStackTrace(e.fillInStackTrace())
                        e.printStackTrace()
                        LogUtils.printLogD("transferPacket() exception=$e")
                        // A read failure ends the transfer using the checksum accumulated so far.
                        packetSender?.handle(endTransfer())
                        data = null
                    }
                    LogUtils.printLogD("transferPacket data:" + Arrays.toString(data))
                }
                sendPacket(data)
                notifyStatus(getProgress(), 0)
            }
        }
        return true
    }
}
