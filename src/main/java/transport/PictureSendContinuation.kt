/*
 * Handles a continue-send reply for function code 113 picture transfer, sharing a BooleanRef and
 * send buffer with its creator. If the reply is finished, carries code 113, has the same total
 * size and a received count between 0 and wholeDataSize plus 8 (both exclusive), the handler
 * appends the unsent file bytes to the buffer. It then records the reported position in
 * WifiBleConnection.sendState, sends the buffer and empties it. Any other reply rebuilds an 8-byte
 * header plus the full file and sends it from the start.
 */
package transport

import codec.ByteStringCodec
import connection.WifiBleConnection
import connector.BleConnector
import app.device.protocol.ContinueSendInfo
import app.device.protocol.SendDataModel
import kotlin.jvm.internal.Ref
import java.io.File

class PictureSendContinuation(
    val responded: Ref.BooleanRef,
    val wholeDataSize: Int,
    val sendBuffer: Ref.ObjectRef<Any?>,
    val filePath: String,
    val connector: BleConnector,
    val needResponseConfirm: Boolean,
    val firstLong: Long,
    val secondLong: Long,
    val extraByte: Byte,
) : (ContinueSendInfo, Boolean) -> Unit {
    override fun invoke(continueSendInfo: ContinueSendInfo, isFinish: Boolean) {
        cLog("in setBackgroundPicture: getContinueSendInfo :$continueSendInfo, isFinish is $isFinish")
        // Marked before any check, so a reply counts as answered even when the resume conditions
        // then fail.
        responded.element = true
        //检测是否写成功（113 为背景图片传输功能码）
        if (isFinish && continueSendInfo.functionCode == 113) {
            // A mismatch in finish flag, function code or total size falls through to the full
            // resend below.
            if (continueSendInfo.wholeDataSize == wholeDataSize) {
                val receivedDataSize = continueSendInfo.receivedDataSize
                // receivedDataSize includes the 8-byte header. A value of 108 appends the file's
                // bytes after its first 100.
                if (receivedDataSize > 0 &&
                    receivedDataSize < wholeDataSize + 8
                ) {
                    //继续写数据
                    (sendBuffer.element as MutableList<Byte>).addAll(
                        File(filePath).readBytes().toList().drop(receivedDataSize - 8))
                    // The device's last received packet index and byte count go into the shared
                    // sendState before sendData is called.
                    WifiBleConnection.sendState.apply {
                        funcCode = 113
                        isRemoteReceivedSuccess = true
                        dataPackageIndex = continueSendInfo.lastReceivedPackageIndex
                        dataSendOffset = receivedDataSize
                        cLog("continue send packetIndex: $dataPackageIndex")
                    }
                    connector.sendData(
                        SendDataModel(
                            113.toByte(),
                            false,
                            needResponseConfirm,
                            (sendBuffer.element as MutableList<Byte>).toByteArray()
                        )
                    )
                    //清零sendBuffer
                    (sendBuffer.element as MutableList<Byte>).clear()
                    // Returning here stops the full resend below from also running after a resume.
                    return
                }
            }
        }
        //从头发送
        if (!File(filePath).exists()) {
            // A missing file is only logged and nothing is sent, while responded stays true.
            cLog("Error: sendPictureFromStart: filePath[$filePath] is wrong!")
        } else {
            val sendContent = ArrayList<Byte>()
            val fileContentSize = File(filePath).readBytes().size
            cLog("sendPictureFromStart setBackgroundPicture: fileContentSize is $fileContentSize")
            // funcCode is assigned after reset(), so nothing reset() does can overwrite code 113.
            WifiBleConnection.sendState.apply {
                reset()
                funcCode = 113
            }
            //8 字节包头：2 + 2 + 1 + 3 字节文件长度
            sendContent.addAll(ByteStringCodec.longToBytes(2, firstLong).toList())
            sendContent.addAll(ByteStringCodec.longToBytes(2, secondLong).toList())
            sendContent.add(extraByte)
            sendContent.addAll(ByteStringCodec.intToBytes(fileContentSize, 3).toList())
            sendContent.addAll(File(filePath).readBytes().toList())
            cLog("SetBackgroundPicture: sendContent size is ${sendContent.size}")
            // Header and file content go out together as one SendDataModel.
            connector.sendData(
                SendDataModel(
                    113.toByte(),
                    false,
                    needResponseConfirm,
                    sendContent.toByteArray()
                )
            )
            sendContent.clear()
        }
    }
}
