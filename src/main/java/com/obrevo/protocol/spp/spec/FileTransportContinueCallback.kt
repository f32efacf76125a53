/*
 * Handles the device's reply about an interrupted file transfer (packet code 113 in the picture
 * case, 112 here) and sends either the unsent part or the whole file again. The payload is a
 * 6-byte header (name code, name length, 4-byte big-endian size), then the name's bytes, then the
 * file's bytes. A finished reply with a matching total size and a positive offset resumes the
 * transfer. It finds whether the offset lies in the header, the name or the content, appends the
 * matching tail to content, and marks the shared BleClient.sendState as continuing. Any other
 * reply resets that state and sends everything from the start, taking the name from the path.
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
import packet.FileNameCode
import ro.f_2

class FileTransportContinueCallback(
    @JvmField val started: Ref.BooleanRef,
    @JvmField val wholePackageSize: Int,
    reserved: Int,
    @JvmField val fileName: Ref.ObjectRef<String>,
    @JvmField val content: Ref.ObjectRef<MutableList<Byte>>,
    @JvmField val filePath: String,
    @JvmField val connection: BleConnection,
    @JvmField val needResponse: Boolean
) : Lambda<Any?>(2), TwoArgCallback {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val continueSendInfo = p1 as ContinueSendInfo
        val isFinish = p2 as Boolean
        val tag: String = "deviceBLE"
        val log: StringBuilder = StringBuilder()
        log.append("setFileTransport: getContinueSendInfo :").append(continueSendInfo)
        log.append(", isFinish is ").append(isFinish)
        log.append("\ncontinueSendInfo.wholePackageSize is ${continueSendInfo.wholePackageSize},")
        if (CommonConstant.logLevel >= 3) {
            Log.i(tag, log.toString())
        }
        started.element = true

        if (isFinish && continueSendInfo.type == 112
            && continueSendInfo.wholePackageSize == wholePackageSize
            && continueSendInfo.sendOffset > 0) {

            // Resume inside the 6-byte header, inside the file name or inside the file content
            val nameBytes = fileName.element.toByteArray()
            // An offset below 6 plus the name length still lies in the header or the name, so the
            // whole file content is appended after the missing header and name bytes.
            if (continueSendInfo.sendOffset < 6 + nameBytes.size) {
                if (CommonConstant.logLevel >= 3) {
                    Log.i(
                        tag,
                        "setFileTransport: Accord with continue send policy , now send continue package"
                    )
                }
                // An offset inside the header first adds the header bytes not yet sent.
                if (continueSendInfo.sendOffset < 6) {
                    // The rebuilt header takes its size field from wholePackageSize, not from the
                    // file's current length.
                    val header = arrayListOf<Byte>(
                        FileNameCode(fileName.element).toCode(),
                        nameBytes.size.toByte()
                    )
                    for (i in 3 downTo 0) {
                        header.add((wholePackageSize shr (i * 8) and 0xFF).toByte())
                    }
                    // For example, offset 4 keeps the last 2 header bytes, which are the low half
                    // of the size field.
                    content.element.addAll(header.takeLast(6 - continueSendInfo.sendOffset))
                }
                // With an offset under 6 the count exceeds the name length, so takeLast returns
                // the whole name. With a 5-byte name and offset 8, it returns the last 3 name
                // bytes.
                content.element.addAll(
                    nameBytes.toList().takeLast(
                        6 + nameBytes.size - continueSendInfo.sendOffset
                    )
                )
                content.element.addAll(File(filePath).readBytes().toList())

            } else if (continueSendInfo.sendOffset >= 6 + nameBytes.size
                && continueSendInfo.sendOffset < 6 + wholePackageSize + nameBytes.size
            ) {
                // The offset lies inside the content. For a 5-character name and sendOffset 111,
                // the file's bytes after its first 100 are added.
                content.element.addAll(
                    File(filePath).readBytes().toList().drop(
                        continueSendInfo.sendOffset - 6 - nameBytes.size
                    )
                )
            }

            // This is reached after either branch. It is also reached for an offset at or beyond 6
            // + wholePackageSize + name length; there, content gained nothing above, yet the send
            // below still runs.
            BleClient.sendState.type = 112
            BleClient.sendState.continuing = true
            BleClient.sendState.packetIndex = continueSendInfo.packetIndex
            BleClient.sendState.sendOffset = continueSendInfo.sendOffset
            if (CommonConstant.logLevel >= 1) {
                Log.e(tag, "setFileTransport: continue send packetIndex: ${BleClient.sendState.packetIndex}")
            }

            connection.send(
                DataPacket(
                    112.toByte(),
                    false,
                    needResponse,
                    content.element.toByteArray()
                )
            )

        } else {

            // This is reached when isFinish is false, the type is not 112, the size differs, or
            // the offset is 0 or less.
            if (!File(filePath).exists()) {
                val mes = "Error: sendFileFromStart: filePath[$filePath] not exists!"
                if (CommonConstant.logLevel >= 3) {
                    Log.i(tag, mes)
                }
            } else {
                val list = ArrayList<Byte>()
                val length = File(filePath).readBytes().size
                // The name is the text after the last '/'. A path with no '/' or one ending in '/'
                // gives null, and then only an error is logged.
                val slashIndex = filePath.lastIndexOf('/')
                val name: String? = if (slashIndex != -1) {
                    if (filePath.length > slashIndex + 1) filePath.substring(slashIndex + 1) else null
                } else {
                    null
                }
                if (name != null) {
                    if (CommonConstant.logLevel >= 3) {
                        Log.i(tag, "sendFileFromStart: fileContentSize is $length, fileName is $name")
                    }
                    val state = BleClient.sendState
                    // reset() drops any earlier continuation state before the type is set for a
                    // fresh transfer.
                    state.reset()
                    state.type = 112
                    if (CommonConstant.logLevel >= 3) {
                        Log.i(tag, "sendFileFromStart: Now send data from start!!")
                    }
                    // Header: name code, name length, file size (4 bytes, big-endian), then name and content
                    list.add(FileNameCode(name).toCode())
                    // The name length is stored in one byte through toByte, so only its low 8 bits
                    // are kept.
                    list.add(name.toByteArray().size.toByte())
                    val sizeBytes = ArrayList<Byte>()
                    // Shifts of 24, 16, 8 and 0 give big-endian order; for example, length 300
                    // yields the bytes 00 00 01 2C.
                    for (i in 3 downTo 0) {
                        sizeBytes.add((length shr (i * 8) and 0xFF).toByte())
                    }
                    list.addAll(sizeBytes.toByteArray().toList())
                    list.addAll(name.toByteArray().toList())
                    list.addAll(File(filePath).readBytes().toList())
                    if (CommonConstant.logLevel >= 3) {
                        Log.i(tag, "sendFileFromStart: sendContent size is ${list.size}")
                    }
                    connection.send(DataPacket(112.toByte(), false, needResponse, list.toByteArray()))
                    list.clear()
                } else {
                    val mes = "Error: sendFileFromStart: filePath[$filePath] is wrong!"
                    if (CommonConstant.logLevel >= 3) {
                        Log.i(tag, mes)
                    }
                }
            }

        }
        return f_2.a
    }

}
