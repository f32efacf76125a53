/*
 * Resume callback for a background-picture transfer. Given the peer's ContinueSendInfo and a
 * finished flag, it either resends the file from where the peer stopped or restarts the transfer
 * from SdkConstants.initialIndex. On the resume path it appends the file's remaining bytes to the
 * shared dataList, records the resume point in TransportConfig.packetState, and sends the whole
 * buffer.
 */
package transfer

import app.ble.TransportConfig
import app.config.SdkConstants
import app.device.protocol.ContinueSendInfo
import app.log.Logu

import java.io.File

import kotlin.jvm.internal.Ref

class BackgroundPictureSender(
    private val sentFlag: Ref.BooleanRef,
    private val wholeSize: Int,
    private val dataList: Ref.ObjectRef<MutableList<Byte>>,
    private val filePath: String,
    sdkConstants: SdkConstants,
    private val flag: Boolean,
    private val offsetA: Long,
    private val offsetB: Long,
    private val marker: Byte
) : (Any?, Any?) -> Any? {

    // Assigned from the constructor argument.
    var sdkConstants: SdkConstants? = sdkConstants

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val continueSendInfo = p1 as ContinueSendInfo
        val isComplete = p2 as Boolean
        Logu.d("in setBackgroundPicture: getContinueSendInfo :$continueSendInfo, isFinish is $isComplete")
        // Set before any check, so it records that a reply arrived even when the transfer
        // restarts.
        sentFlag.element = true
        if (isComplete && continueSendInfo.functionCode == 0x71) {
            val fileLen = continueSendInfo.wholeDataSize
            val remoteIndex = continueSendInfo.receivedDataSize
            // Resume only if the peer reports the same total size and has received something;
            // otherwise fall through to a restart.
            if (fileLen == wholeSize && remoteIndex > 0) {
                // receivedDataSize counts 8 bytes ahead of the file body. For example, wholeSize
                // 1000 and receivedDataSize 208 give a total of 1008, so 200 file bytes are
                // dropped and 800 are appended.
                val total = wholeSize + 8
                if (remoteIndex < total) {
                    val body = File(filePath).readBytes().toList()
                    dataList.element.addAll(body.drop(remoteIndex - 8))
                    TransportConfig.packetState.apply {
                        funcCode = 0x71
                        isRemoteReceivedSuccess = true
                        dataPackageIndex = continueSendInfo.lastReceivedPackageIndex
                        dataSendOffset = remoteIndex
                        Logu.d("continue send packetIndex: $dataPackageIndex")
                    }
                    sdkConstants!!.sendData(dataList.element.toByteArray())
                    return Unit
                }
            }
        }
        // Reached when the transfer is not finished, the function code is not 0x71, the sizes
        // differ, nothing was received, or the peer already has all wholeSize + 8 bytes.
        sdkConstants!!.restartFrom(SdkConstants.initialIndex)
        return Unit
    }
}
