/*
 * Handles a continue-send reply for function code 112 file transfer, using a BooleanRef and send
 * buffer shared with whoever created it. The reply is used to resume only when it is finished,
 * carries code 112, reports the same total size and has a positive received count. In that case
 * the handler appends the unsent part of the payload to the buffer, records the reported position
 * in WifiBleConnection.sendState and sends the buffer. Otherwise it rebuilds the whole payload and
 * sends it from the start. The payload is a 5-byte header, then the file name bytes, then the file
 * content.
 */
package transport

import connection.WifiBleConnection
import connector.BleConnector
import app.device.protocol.ContinueSendInfo
import app.device.protocol.FileModel
import app.device.protocol.SendDataModel
import kotlin.jvm.internal.Ref
import java.io.File

class FileTransferContinuation(
    val responded: Ref.BooleanRef,
    val wholeDataSize: Int,
    val fileNameRef: Ref.ObjectRef<String>,
    val sendBuffer: Ref.ObjectRef<Any?>,
    val filePath: String,
    val connector: BleConnector,
    val needResponseConfirm: Boolean,
) : (ContinueSendInfo, Boolean) -> Unit {
    override fun invoke(continueSendInfo: ContinueSendInfo, isFinish: Boolean) {
        val wholeSize = continueSendInfo.wholeDataSize
        cLog(
            "setFileTransport: getContinueSendInfo :$continueSendInfo, isFinish is $isFinish" +
                "\ncontinueSendInfo.wholePackageSize is $wholeSize,"
        )
        // Set before any check, so the shared flag shows that a reply arrived even when the
        // transfer is then rebuilt from scratch.
        responded.element = true
        //上次发送成功
        val receivedDataSize = continueSendInfo.receivedDataSize

        //112 为文件传输功能码
        if (isFinish && continueSendInfo.functionCode == 112 &&
            wholeSize == wholeDataSize
            && receivedDataSize > 0
        ) {
            //继续写数据
            if (receivedDataSize < 5 + fileNameRef.element.length) {
                // Fewer than 5 received bytes means part of the header never arrived, and
                // drop(receivedDataSize) keeps only the missing header bytes. For example, 3
                // received keeps the two low size bytes, which are then followed by the name bytes
                // and the full file.
                if (receivedDataSize < 5) {
                    // The size is the file's byte count read now, and the three size bytes hold
                    // only its bits 16 through 0.
                    val fileSize = File(filePath).readBytes().size
                    (sendBuffer.element as MutableList<Byte>).addAll(
                        listOf(
                            FileModel(fileNameRef.element).fileType(),
                            fileNameRef.element.toByteArray().size.toByte(),
                            (fileSize shr 16).toByte(),
                            (fileSize shr 8).toByte(),
                            fileSize.toByte()
                        ).drop(receivedDataSize)
                    )
                }
                (sendBuffer.element as MutableList<Byte>).addAll(
                    fileNameRef.element.toByteArray().toList()
                        .takeLast(5 + fileNameRef.element.length - receivedDataSize)
                )
                (sendBuffer.element as MutableList<Byte>).addAll(File(filePath).readBytes().toList())
            } else if (receivedDataSize >= 5 + fileNameRef.element.length &&
                receivedDataSize < 5 + fileNameRef.element.length + wholeDataSize
            ) {
                (sendBuffer.element as MutableList<Byte>).addAll(
                    File(filePath).readBytes().toList().drop(
                        receivedDataSize - 5 - fileNameRef.element.length
                    )
                )
            }
            // The device-reported packet index and byte offset go into the shared sendState before
            // sendData runs, so the send carries the resume position rather than zero.
            WifiBleConnection.sendState.apply {
                funcCode = 112
                isRemoteReceivedSuccess = true
                dataPackageIndex = continueSendInfo.lastReceivedPackageIndex
                dataSendOffset = receivedDataSize
                cLog("setFileTransport: continue send packetIndex: $dataPackageIndex")
            }
            connector.sendData(
                SendDataModel(
                    112.toByte(),
                    false,
                    needResponseConfirm,
                    (sendBuffer.element as MutableList<Byte>).toByteArray()
                )
            )
            return
        }

        //准备另一次次发送
        if (!File(filePath).exists()) {
            // A missing file ends the call without sending anything, while responded stays true.
            cLog("Error: sendFileFromStart: filePath[$filePath] not exists!")
            return
        }
        val sendContent = ArrayList<Byte>()
        val fileContentSize = File(filePath).readBytes().size
        // fileName is the text after the last '/', so "/a/b.txt" gives "b.txt". It is null when
        // the path has no slash or ends with one, so a bare "b.txt" also gives null.
        val slashIndex = filePath.lastIndexOf('/')
        val fileName = if (slashIndex != -1 && filePath.length > slashIndex + 1) {
            filePath.substring(slashIndex + 1)
        } else {
            null
        }
        if (fileName != null) {
            cLog("sendFileFromStart: fileContentSize is $fileContentSize, fileName is $fileName")
            // funcCode is assigned after reset(), so nothing reset() does can overwrite code 112
            // for this fresh send.
            WifiBleConnection.sendState.apply {
                reset()
                funcCode = 112
            }
            //5 字节包头：文件类型 + 文件名长度 + 3 字节文件长度
            sendContent.add(FileModel(fileName).fileType())
            // The name length is the byte count of fileName's encoded form, written as a single
            // byte.
            sendContent.add(fileName.toByteArray().size.toByte())
            val lengthBytes = ArrayList<Byte>()
            // The file size is written big-endian in 3 bytes by shifting 16, 8 and 0 bits, so
            // 70000 gives 0x01, 0x11, 0x70.
            for (i in 2 downTo 0) {
                lengthBytes.add((fileContentSize shr i * 8 and 0.inv()).toByte())
            }
            sendContent.addAll(lengthBytes.toByteArray().toList())
            sendContent.addAll(fileName.toByteArray().toList())
            sendContent.addAll(File(filePath).readBytes().toList())
            cLog("sendFileFromStart: sendContent size is ${sendContent.size}")
            // The whole payload goes out as one SendDataModel, ordered as header, name bytes, then
            // file content.
            connector.sendData(
                SendDataModel(
                    112.toByte(),
                    false,
                    needResponseConfirm,
                    sendContent.toByteArray()
                )
            )
            // toByteArray has already copied the contents, so clearing the local list does not
            // affect what was sent.
            sendContent.clear()
        } else {
            // A path without a usable name after the last '/' sends nothing.
            cLog("Error: sendFileFromStart: filePath[$filePath] is wrong!")
        }
    }
}
