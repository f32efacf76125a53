/*
 * Answers a transfer-start reply by sending the file as one 0x70 DataPacket through sender. It
 * resumes when the reply is finished, carries command 0x70 and the expected package size, and has
 * a non-zero offset. In that case it rebuilds header (code byte, name length, four-byte big-endian
 * size, name) plus file, drops the bytes already covered by offset, and records index and offset
 * in the shared TransferSession.sendState. Otherwise it resets that state and sends header plus
 * file from byte 0. The Ref parameters are holders, so writes to them are visible to anyone
 * holding the same Ref.
 */
package com.obrevo.protocol.wifi.spec

import android.util.Log

import androidx.sqlite.db.framework.CommonConstant

import device.PacketSender

import fileutil.FileUtils

import java.io.File

import kotlin.jvm.internal.Ref

import transport.ContinueSendInfo
import transport.DataPacket
import transport.FileNameCode

import obrevo.sdk.core.data.link.TransferSession

class ContinueSendCallback(
    private val sentFlag: Ref.BooleanRef,
    private val expectedPackageSize: Int,
    private val contentRef: Ref.ObjectRef<String>,
    private val sendBytesRef: Ref.ObjectRef<MutableList<Byte>>,
    private val filePath: String,
    private val sender: PacketSender,
    private val needResponse: Boolean,
) : (ContinueSendInfo, Boolean) -> Unit {
    override fun invoke(continueSendInfo: ContinueSendInfo, isFinish: Boolean) {
        var tmpStr = "setFileTransport: getContinueSendInfo :$continueSendInfo, isFinish is $isFinish\n" +
                "continueSendInfo.wholePackageSize is ${continueSendInfo.wholePackageSize},"
        if (CommonConstant.logLevel >= 3) {
            Log.i(TAG, tmpStr)
        }
        // Set before any check, so it is true even when nothing ends up being sent.
        sentFlag.element = true
        val offset = continueSendInfo.offset
        if (isFinish
            && continueSendInfo.command.toInt() == 0x70
            && continueSendInfo.wholePackageSize == expectedPackageSize
            && offset > 0
        ) {
            // the 6 header bytes (type, name length, 4 bytes of size) and the name come before the file content
            val nameBytes = contentRef.element.toByteArray()
            // Offsets count over header plus file. With a 5-byte name the header is 11 bytes:
            // offset 8 sends the last 3 header bytes and then the whole file, while offset 20
            // falls inside the file and skips its first 9 bytes.
            if (offset < nameBytes.size + 6) {
                if (CommonConstant.logLevel >= 3) {
                    Log.i(TAG, "setFileTransport: Accord with continue send policy , now send continue package")
                }
                val fileBytes = FileUtils.readBytes(File(filePath))
                val head = ArrayList<Byte>()
                // The resumed header takes the name from contentRef, while the from-start path
                // uses the last segment of filePath.
                head.add(FileNameCode(contentRef.element).code())
                // toByte keeps only the low 8 bits, so a name longer than 255 bytes wraps, e.g. a
                // length of 300 is sent as 44.
                head.add(nameBytes.size.toByte())
                // Big-endian, most significant byte first: a 70000-byte file gives 00 01 11 70.
                for (i in 3 downTo 0) {
                    head.add((fileBytes.size shr (i * 8)).toByte())
                }
                head.addAll(nameBytes.toList())
                // Appends to whatever sendBytesRef already holds without clearing it. If offset is
                // past header plus file, neither branch adds anything and only that existing
                // content is sent.
                sendBytesRef.element.addAll(head.drop(offset))
                sendBytesRef.element.addAll(fileBytes.toMutableList())
            } else if (offset < nameBytes.size + 6 + expectedPackageSize) {
                sendBytesRef.element.addAll(FileUtils.readBytes(File(filePath)).toMutableList().drop(offset - 6 - nameBytes.size))
            }
            // sendState is shared session state; here it is updated, not reset, so fields not set
            // keep their earlier values.
            val pl = TransferSession.sendState
            pl.command = 0x70
            pl.hasData = true
            pl.index = continueSendInfo.index
            pl.offset = offset
            tmpStr = "setFileTransport: continue send packetIndex: ${pl.index}"
            if (CommonConstant.logLevel >= 1) {
                Log.e(TAG, tmpStr)
            }
            sender.send(
                DataPacket(
                    0x70.toByte(),
                    false,
                    needResponse,
                    sendBytesRef.element.toByteArray()
                )
            )
        } else {
            // send the whole file from the start
            if (!File(filePath).exists()) {
                tmpStr = "Error: sendFileFromStart: filePath[$filePath] not exists!"
                if (CommonConstant.logLevel >= 3) {
                    Log.i(TAG, tmpStr)
                }
            } else {
                val sendContent = ArrayList<Byte>()
                val fileContentSize = FileUtils.readBytes(File(filePath)).size
                val slashIndex = filePath.lastIndexOf('/')
                // The name is the text after the last '/': "/sdcard/a.bin" gives "a.bin", while
                // "a.bin" or a path ending in '/' gives null, so only an error is logged.
                val fileName = if (slashIndex != -1 && filePath.length > slashIndex + 1) {
                    filePath.substring(slashIndex + 1)
                } else {
                    null
                }
                if (fileName != null) {
                    tmpStr = "sendFileFromStart: fileContentSize is $fileContentSize, fileName is $fileName"
                    if (CommonConstant.logLevel >= 3) {
                        Log.i(TAG, tmpStr)
                    }
                    val pl = TransferSession.sendState
                    // Reset first so a fresh transfer does not keep an index or offset left from
                    // an earlier resume.
                    pl.reset()
                    pl.command = 0x70
                    if (CommonConstant.logLevel >= 3) {
                        Log.i(TAG, "sendFileFromStart: Now send data from start!!")
                    }
                    sendContent.add(FileNameCode(fileName).code())
                    sendContent.add(fileName.toByteArray().size.toByte())
                    // file size, big endian
                    val sizeBytes = ArrayList<Byte>()
                    for (i in 3 downTo 0) {
                        sizeBytes.add((fileContentSize shr (i * 8)).toByte())
                    }
                    sendContent.addAll(sizeBytes.toByteArray().toList())
                    sendContent.addAll(fileName.toByteArray().toList())
                    sendContent.addAll(FileUtils.readBytes(File(filePath)).toList())
                    tmpStr = "sendFileFromStart: sendContent size is ${sendContent.size}"
                    if (CommonConstant.logLevel >= 3) {
                        Log.i(TAG, tmpStr)
                    }
                    sender.send(DataPacket(0x70.toByte(), false, needResponse, sendContent.toByteArray()))
                    sendContent.clear()
                } else {
                    tmpStr = "Error: sendFileFromStart: filePath[$filePath] is wrong!"
                    if (CommonConstant.logLevel >= 3) {
                        Log.i(TAG, tmpStr)
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "obrevoBLE"
    }
}
