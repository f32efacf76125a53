/*
 * Callback for a resumable file transfer. It records that a reply arrived and then acts only on a
 * finished reply that carries function code 112, whose wholeDataSize equals wholePackageSize and
 * whose receivedDataSize is positive. For such a reply it appends to dataList the header and file
 * bytes the peer has not yet acknowledged, then configures the shared UdpSender.sendLock to
 * continue from the peer's last received package index.
 */
package elmetra

import callback.SendCallback
import java.io.File
import kotlin.jvm.internal.Ref
import app.device.protocol.ContinueSendInfo
import net.altevel.UdpSender

class FileContinueAction(
    private val receivedFlag: Ref.BooleanRef,
    private val wholePackageSize: Int,
    private val header: Ref.ObjectRef<String>,
    private val dataList: Ref.ObjectRef<MutableList<Byte>>,
    private val filePath: String,
    callback: SendCallback,
    private val isFirst: Boolean
) : Function2<ContinueSendInfo, Boolean, Unit> {
    override fun invoke(continueSendInfo: ContinueSendInfo, isFinish: Boolean) {
        val packageSize = continueSendInfo.wholeDataSize
        val message = "setFileTransport: getContinueSendInfo :$continueSendInfo, isFinish is $isFinish" +
            "\ncontinueSendInfo.wholePackageSize is $packageSize,"
        // Set before any check, so every reply is recorded, whether or not it matches.
        receivedFlag.element = true
        if (isFinish && continueSendInfo.functionCode == 112 && packageSize == wholePackageSize) {
            val receivedDataSize = continueSendInfo.receivedDataSize
            if (receivedDataSize > 0) {
                // The comparisons use the header length plus 6. A receivedDataSize at or above
                // that value means only file bytes remain; a smaller one means part of the header
                // must also be resent.
                if (receivedDataSize >= header.element!!.length + 6) {
                    if (receivedDataSize >= header.element!!.length + 6 && receivedDataSize < packageSize + 6 + header.element!!.length) {
                        // Example: with a header length of 10, wholePackageSize 500 and
                        // receivedDataSize 40, startOffset = 40 - 6 - 10 = 24, so file bytes from
                        // index 24 onward are appended. A size of 516 or more appends nothing.
                        val startOffset = receivedDataSize - 6 - header.element!!.length
                        dataList.element!!.addAll(File(filePath).readBytes().toList().drop(startOffset))
                    }
                } else {
                    // Example: with a header length of 10 and receivedDataSize 12, takeLast(10 + 6
                    // - 12 = 4) appends the last 4 header bytes, followed by the whole file.
                    dataList.element!!.addAll("${header.element}".toByteArray().toList().takeLast(header.element!!.length + 6 - receivedDataSize))
                    dataList.element!!.addAll(File(filePath).readBytes().toList())
                }
                val command = UdpSender.sendLock
                command.functionCode = 112
                command.isContinue = true
                // The resume index comes from the peer's reply rather than from any local counter.
                command.dataPackageIndex = continueSendInfo.lastReceivedPackageIndex
                command.receivedDataSize = receivedDataSize
                val continueMessage = "setFileTransport: continue send packetIndex: ${command.dataPackageIndex}"
                dataList.element!!.toByteArray()
                // always ends in a NullPointerException
                throw NullPointerException()
            }
        }
        SendCallback.FAIL_CODE
        throw NullPointerException()
    }
}
