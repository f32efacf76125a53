/*
 * Handles the device's reply about an interrupted background-picture transfer (packet code 113)
 * and sends either the unsent remainder or the whole payload again. The payload is an 8-byte
 * header (width, height, type and file size) followed by the file's bytes. A finished reply whose
 * total size matches and whose offset falls inside the payload sends only the bytes from that
 * offset, and marks the shared BleClient.sendState as continuing at the device's packet index. Any
 * other reply resets that shared state and sends the full payload from byte zero.
 */
package com.obrevo.protocol.spp.spec

import android.util.Log
import androidx.sqlite.db.framework.CommonConstant
import ble.client.core.transport.base.BleClient
import callback.TwoArgCallback
import device.BleConnection
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import packet.ContinueSendInfo
import packet.DataPacket
import ro.f_2

class BackgroundPictureContinueCallback(
    @JvmField val started: Ref.BooleanRef,
    @JvmField val wholePackageSize: Int,
    reserved: Int,
    @JvmField val content: Ref.ObjectRef<MutableList<Byte>>,
    @JvmField val filePath: String,
    @JvmField val connection: BleConnection,
    @JvmField val needResponse: Boolean,
    @JvmField val width: Long,
    @JvmField val height: Long,
    @JvmField val type: Byte
) : Lambda<Any?>(2), TwoArgCallback {

    /**
     * p1 must be a ContinueSendInfo and p2 a Boolean, or the casts throw ClassCastException; every
     * path returns f_2.a.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val continueSendInfo = p1 as ContinueSendInfo
        val isFinish = p2 as Boolean
        val tag = "deviceBLE"
        val log: StringBuilder = StringBuilder()
        log.append("in setBackgroundPicture: getContinueSendInfo :")
        log.append(continueSendInfo)
        log.append(", isFinish is ")
        log.append(isFinish)
        if (CommonConstant.logLevel >= 3) {
            Log.i(tag, log.toString())
        }
        // This is set before any check, so started reads true after every call, whether the call
        // resumes, restarts or finds no file.
        started.element = true
        if (isFinish && continueSendInfo.type == 113) {
            // The offset must be above zero and below wholePackageSize + 8, where the 8 is the
            // header. For example, sendOffset 10 skips the 8 header bytes and the file's first 2
            // bytes. An offset of 0 or a size mismatch falls through to the full send below.
            if ((continueSendInfo.wholePackageSize == wholePackageSize) &&
                (continueSendInfo.sendOffset > 0) && (continueSendInfo.sendOffset < wholePackageSize + 8)
            ) {
                if (CommonConstant.logLevel >= 3) {
                    Log.i(tag, "Accord with continue send policy , now send continue package")
                }
                // Resume with the header and file bytes from the device's offset onward
                val fileBytes = File(filePath).readBytes().toList()
                // The bytes are appended to whatever content already holds, and content is emptied
                // right after the send.
                content.element.addAll(
                    (CommonConstant.longToBytes(2, width).toList() + CommonConstant.longToBytes(2, height).toList() + type +
                        CommonConstant.intToBytes(fileBytes.size, 3).toList() + fileBytes).drop(continueSendInfo.sendOffset)
                )
                BleClient.sendState.type = 113
                BleClient.sendState.continuing = true
                BleClient.sendState.packetIndex = continueSendInfo.packetIndex
                if (CommonConstant.logLevel >= 1) {
                    Log.e(tag, "continue send packetIndex: ${BleClient.sendState.packetIndex}")
                }
                val sendOffset: Int = continueSendInfo.sendOffset
                BleClient.sendState.sendOffset = sendOffset
                connection.send(
                    DataPacket(
                        113.toByte(),
                        false,
                        needResponse,
                        content.element.toByteArray()
                    )
                )
                content.element.clear()
                return f_2.a
            }
        }
        // This is reached whenever the resume test fails; a missing file is only logged and
        // nothing is sent.
        if (!File(filePath).exists()) {
            val mes = "Error: sendPictureFromStart: filePath[$filePath] is wrong!"
            if (CommonConstant.logLevel >= 3) {
                Log.i(tag, mes)
            }
        } else {
            val list = ArrayList<Byte>()
            val length = File(filePath).readBytes().size
            if (CommonConstant.logLevel >= 3) {
                Log.i(tag, "setBackgroundPicture: fileContentSize is $length")
            }
            val state = BleClient.sendState
            // reset() clears state left by an earlier, possibly continued, transfer, so it must
            // run before type is set.
            state.reset()
            state.type = 113
            if (CommonConstant.logLevel >= 3) {
                Log.i(tag, "SetBackgroundPicture: Now send data from start!!")
            }
            // Header: width (2 bytes), height (2 bytes), type, file size (3 bytes)
            list.addAll(CommonConstant.longToBytes(2, width).toList())
            list.addAll(CommonConstant.longToBytes(2, height).toList())
            list.add(type)
            list.addAll(CommonConstant.intToBytes(length, 3).toList())
            list.addAll(File(filePath).readBytes().toList())
            if (CommonConstant.logLevel >= 3) {
                Log.i(tag, "SetBackgroundPicture: sendContent size is ${list.size}")
            }
            connection.send(DataPacket(113.toByte(), false, needResponse, list.toByteArray()))
            list.clear()
        }
        return f_2.a
    }

}
