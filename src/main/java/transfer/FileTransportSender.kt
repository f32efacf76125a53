/*
 * Resume callback for a file transfer with function code 0x70. It checks the peer's
 * ContinueSendInfo against the expected size; if the peer received part of the data, it rebuilds
 * the rest in the shared dataList and sends it. The rest is header bytes plus the whole file, or
 * only the file's tail. Otherwise it restarts from SdkConstants.initialIndex. sentFlag is set on
 * every call, before any check.
 */
package transfer

import app.ble.TransportConfig
import app.config.SdkConstants
import app.device.protocol.ContinueSendInfo
import app.log.Logu

import java.io.File

import kotlin.jvm.internal.Ref

class FileTransportSender(
    private val sentFlag: Ref.BooleanRef,
    private val wholeSize: Int,
    private val header: Ref.ObjectRef<String>,
    private val dataList: Ref.ObjectRef<MutableList<Byte>>,
    private val filePath: String,
    sdkConstants: SdkConstants,
    private val flag: Boolean
) : (Any?, Any?) -> Any? {

    // Assigned from the constructor argument.
    var sdkConstants: SdkConstants? = sdkConstants

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val continueSendInfo = p1 as ContinueSendInfo
        val isComplete = p2 as Boolean
        val receivedIndexInfo = continueSendInfo.wholeDataSize
        Logu.d(
            "setFileTransport: getContinueSendInfo :$continueSendInfo, isFinish is $isComplete" +
                "\ncontinueSendInfo.wholePackageSize is $receivedIndexInfo,"
        )
        sentFlag.element = true
        if (isComplete && continueSendInfo.functionCode == 0x70) {
            // receivedIndexInfo holds wholeDataSize, so this requires the peer's total to equal
            // wholeSize and at least one byte received.
            if (receivedIndexInfo == wholeSize && continueSendInfo.receivedDataSize > 0) {
                val headerLen = 6
                // The prefix ahead of the file is header.element.length + 6 bytes. With a header
                // length of 20 the prefix is 26, and if 10 were received, the last 16 header bytes
                // are appended, followed by the entire file.
                if (continueSendInfo.receivedDataSize < header.element.length + headerLen) {
                    dataList.element.addAll(header.element.toByteArray().toList().takeLast(header.element.length + headerLen - continueSendInfo.receivedDataSize))
                    dataList.element.addAll(File(filePath).readBytes().toList())
                } else if (continueSendInfo.receivedDataSize >= header.element.length + headerLen && continueSendInfo.receivedDataSize < header.element.length + headerLen + wholeSize) {
                    // The peer stopped inside the file. For example, header length 20, wholeSize
                    // 1000 and 126 received: 126 − 26 drops 100 file bytes and appends 900.
                    dataList.element.addAll(File(filePath).readBytes().toList().drop(continueSendInfo.receivedDataSize - header.element.length - headerLen))
                }
                // This runs even when neither branch appended anything, which happens when
                // received is at least prefix + wholeSize; dataList is then sent as it stands.
                TransportConfig.packetState.apply {
                    funcCode = 0x70
                    isRemoteReceivedSuccess = true
                    dataPackageIndex = continueSendInfo.lastReceivedPackageIndex
                    dataSendOffset = continueSendInfo.receivedDataSize
                    Logu.d("setFileTransport: continue send packetIndex: $dataPackageIndex")
                }
                sdkConstants!!.sendData(dataList.element.toByteArray())
                return Unit
            }
        }
        // Reached when the transfer is not finished, the function code is not 0x70, the totals
        // differ, or nothing was received.
        sdkConstants!!.restartFrom(SdkConstants.initialIndex)
        return Unit
    }
}
