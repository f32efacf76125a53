/*
 * Drives a firmware upload by reacting to each device response frame: it reads the command byte,
 * checks the frame length, and builds the next request from the session's header and payload. A
 * START ack either resumes at an offset the device reports or begins with a header sync. A
 * header-sync OK sends the first data chunk, and each data-sync OK sends the next chunk, or the
 * END frame once the file is done. END and ABORT acks fire stopSignal and report the result on
 * OtaManager.progressSubject. retryCount holds the absolute file offset, sentCount the chunk size,
 * and buffer the last frame, which any branch that does not return sends again.
 */
package com.pritezo.melritec.sdk.v2.ota

import crc.sDatasyncStandardCrcTable
import io.reactivex.rxjava3.functions.Consumer as Consumer2
import logging.AppLog
import app.ota2.FcResultData
import app.optional.ByteArrayUtil

/**
 * Each call reads and updates the same session fields, so every response acts on the state left by
 * the previous one.
 */
class OtaResponseHandler<T : Any>(val session: OtaManager.OtaSession) : Consumer2<T> {
    override fun accept(it: T) {
        val data = it as ByteArray
        // An empty frame has no command byte to read, so it is reported as OTA_ACK_OTHER_ERROR and
        // thrown before data[0] is touched.
        if (data.isEmpty()) {
            val caseError = FcACKTypeInfo.OTA_ACK_OTHER_ERROR
            OtaManager.progressSubject.onNext(FcResultData(caseError))
            throw FcOtaAckException(caseError)
        }
        AppLog.tag("Fc#OtaManager===")
        AppLog.e("response=" + (data[0].toInt() and 0xff))
        // Masking with 0xff reads the command as unsigned, so a byte of -127 compares as 129.
        // Commands not listed here are ignored and nothing is sent.
        when (data[0].toInt() and 0xff) {
            // Fixed fields run up to byte 31, which is why at least 32 bytes are required. Status
            // is at 10..11, the ack code at 12, size at 16..19, version at 20..21, offset at
            // 24..27, length at 28..29 and count at 30..31.
            OtaCommand.OTA_CMD_START_ACK.value -> {
                //升级头部数据同步
                requireLength(data, 32)
                val ackTmp1 = ByteArray(2)
                System.arraycopy(data, 10, ackTmp1, 0, ackTmp1.size)
                // Status is a little-endian 16-bit value. A value of 1 means the device rejected
                // the package, so the ack code in byte 12 is published and thrown instead of
                // starting the upload.
                val status = ((ackTmp1[0].toInt() and 0xff) or (ackTmp1[1].toInt() shl 8)).toShort()
                if (status.toInt() == 1) {//等于1，说明固件包有异常，不进行升级
                    val otaAckStatus = data[12]
                    OtaManager.progressSubject.onNext(FcResultData(FcACKTypeInfo.fromValue(otaAckStatus.toInt())))
                    throw FcOtaAckException(FcACKTypeInfo.fromValue(otaAckStatus.toInt()))
                }
                val ackTmp2 = ByteArray(4)
                System.arraycopy(data, 16, ackTmp2, 0, ackTmp2.size)
                // Little-endian 32-bit size: hex bytes 10 27 00 00 give 10000. It must equal
                // session.fileLength for a resume to be taken.
                val size = (ackTmp2[0].toInt() and 0xff) or
                        ((ackTmp2[1].toInt() and 0xff) shl 8) or
                        ((ackTmp2[2].toInt() and 0xff) shl 16) or
                        ((ackTmp2[3].toInt() and 0xff) shl 24)
                val ackTmp3 = ByteArray(4)
                System.arraycopy(data, 20, ackTmp3, 0, ackTmp3.size)
                // only the two low bytes carry the version
                val version = ((ackTmp3[0].toInt() and 0xff) or (ackTmp3[1].toInt() shl 8)).toShort()
                val ackTmp4 = ByteArray(4)
                System.arraycopy(data, 24, ackTmp4, 0, ackTmp4.size)

                // The offset where the previous transfer stopped, counted from the start of the
                // file including the header.
                val offset = (ackTmp4[0].toInt() and 0xff) or
                        ((ackTmp4[1].toInt() and 0xff) shl 8) or
                        ((ackTmp4[2].toInt() and 0xff) shl 16) or
                        ((ackTmp4[3].toInt() and 0xff) shl 24)

                val ackTmp5 = ByteArray(2)
                System.arraycopy(data, 28, ackTmp5, 0, ackTmp5.size)
                val len = ((ackTmp5[0].toInt() and 0xff) or (ackTmp5[1].toInt() shl 8)).toShort()
                // Rounds the device length down to a multiple of ten, for example 245 becomes 240.
                session.chunkSize = len - (len % 10)

                val ackTmp6 = ByteArray(2)
                System.arraycopy(data, 30, ackTmp6, 0, ackTmp6.size)
                // The number of bytes sent per DATA_SYNC frame. It is little-endian and
                // sign-extended through Short, so hex FF FF gives -1.
                session.sentCount = ((ackTmp6[1].toInt() shl 8) or (ackTmp6[0].toInt() and 0xff)).toShort().toInt()
                // A zero or negative count would make every payload slice empty or inverted, so it
                // is rejected before any frame is built.
                if (session.sentCount.toInt() <= 0) {
                    fail(FcACKTypeInfo.OTA_ACK_OTHER_ERROR)
                }

                // All three fields being non-zero signals an earlier partial transfer. The upload
                // resumes only when size and version match this session and the offset lies inside
                // the payload; with a 32-byte header and 1000-byte payload, offsets 32 to 1032
                // pass. Otherwise it restarts with a header sync.
                if (size != 0 && version.toInt() != 0 && offset != 0) {
                    if (size == session.fileLength && version.toInt() == session.version &&
                        offset >= session.header.size && offset - session.header.size <= session.payload.size
                    ) { //断点续传
                        session.retryCount = offset //重新赋值
                        // Progress is the offset's share of the file: offset 5000 of 20000 gives
                        // 25.
                        var percent = ((session.retryCount.toDouble() / session.fileLength) * 100).toInt()
                        session.updateProgress(percent)

                        // Checks whether a full chunk of sentCount bytes still fits before the end
                        // of the file; if not, the else branch sends the rest of the payload.
                        if ((session.retryCount + session.sentCount) < session.fileLength) {

                            // retryCount includes the header, so subtracting header.size turns the
                            // file offset into a payload index.
                            val chunkData = session.payload.toMutableList()
                                .subList(session.retryCount - session.header.size, session.retryCount + session.sentCount - session.header.size).toByteArray()
                            // Table-driven 16-bit CRC over the chunk, starting at 0 and folding in
                            // one byte at a time. The result is truncated to Short for the frame.
                            var crc = 0x0000
                            for (s in chunkData) {
                                crc = (crc shr 8) xor sDatasyncStandardCrcTable[(s.toInt() xor crc) and 0xff]
                            }
                            var dataLen = chunkData.size.toShort()

                            // The frame holds the command word, the chunk's file offset, the CRC,
                            // the chunk length, then the chunk bytes. The offset is written before
                            // retryCount advances.
                            session.buffer = ByteArrayUtil.concat(
                                ByteArrayUtil.concat(
                                    ByteArrayUtil.concat(
                                        ByteArrayUtil.concat(
                                            ByteArrayUtil.intToBytes(OtaCommand.OTA_CMD_DATA_SYNC.value),
                                            ByteArrayUtil.intToBytes(session.retryCount)
                                        ),
                                        ByteArrayUtil.shortToBytes(crc.toShort())
                                    ), ByteArrayUtil.shortToBytes(dataLen)
                                ),
                                chunkData
                            )
                            // The frame is queued on pendingChunks and kept in buffer so a resend
                            // can repeat it unchanged. retryCount then moves past the chunk, so
                            // the next OK ack continues from there.
                            session.pendingChunks.addAll(session.buffer.toList())
                            session.retryCount += session.sentCount
                            session.sendPendingChunks(session.buffer)
                            return
                        } else {
                            // The final chunk runs from the offset to the end of the payload,
                            // leaving retryCount at header.size plus payload.size.
                            val chunkData = session.payload.toMutableList()
                                .subList(session.retryCount - session.header.size, session.payload.size).toByteArray()
                            var crc = 0x0000
                            for (s in chunkData) {
                                crc = (crc shr 8) xor sDatasyncStandardCrcTable[(s.toInt() xor crc) and 0xff]
                            }
                            val dataLen = chunkData.size.toShort()
                            session.buffer = ByteArrayUtil.concat(
                                ByteArrayUtil.concat(
                                    ByteArrayUtil.concat(
                                        ByteArrayUtil.concat(
                                            ByteArrayUtil.intToBytes(OtaCommand.OTA_CMD_DATA_SYNC.value),
                                            ByteArrayUtil.intToBytes(session.retryCount)
                                        ),
                                        ByteArrayUtil.shortToBytes(crc.toShort())
                                    ), ByteArrayUtil.shortToBytes(dataLen)
                                ),
                                chunkData
                            )
                            session.retryCount += chunkData.size
                            session.pendingChunks.addAll(session.buffer.toList())
                            session.sendPendingChunks(session.buffer)
                            return
                        }
                    }
                }
                // With no usable resume point, the header is sent first at offset 0, framed like a
                // data chunk but under the HEAD_SYNC command.
                var crc = 0x0000
                for (s in session.header) {
                    crc = (crc shr 8) xor sDatasyncStandardCrcTable[(s.toInt() xor crc) and 0xff]
                }
                val dataLen = session.header.size.toShort()
                session.buffer = ByteArrayUtil.concat(
                    ByteArrayUtil.concat(
                        ByteArrayUtil.concat(
                            ByteArrayUtil.concat(
                                ByteArrayUtil.intToBytes(OtaCommand.OTA_CMD_HEAD_SYNC.value),
                                ByteArrayUtil.intToBytes(0)
                            ),
                            ByteArrayUtil.shortToBytes(crc.toShort())
                        ),
                        ByteArrayUtil.shortToBytes(dataLen)
                    ),
                    session.header
                )
                session.pendingChunks.addAll(session.buffer.toList())
                session.sendPendingChunks(session.buffer)
                return
            }
            // The header-sync state is byte 12, so the frame needs at least 13 bytes.
            OtaCommand.OTA_CMD_HEAD_SYNC_ACK.value -> {
                requireLength(data, 13)
                val packetState = data[12]

                // PACKAGE_RESEND falls out of the when and resends the last buffer. Any other
                // non-OK state is published and thrown.
                if (packetState.toInt() == FcACKTypeInfo.OTA_ACK_OK.value) {

                    // The first chunk starts at payload index 0. sentCount is clamped to the
                    // payload size, so a count of 512 with a 300-byte payload sends all 300 bytes.
                    val chunkData = session.payload.toMutableList()
                        .subList(0, session.sentCount.toInt().coerceIn(0, session.payload.size)).toByteArray()
                    // retryCount moves past the header before framing, so the first DATA_SYNC
                    // offset equals header.size when retryCount started at zero.
                    session.retryCount += session.header.size

                    var crc = 0x0000
                    for (s in chunkData) {
                        crc = (crc shr 8) xor sDatasyncStandardCrcTable[(s.toInt() xor crc) and 0xff]
                    }
                    val dataLen = chunkData.size.toShort()
                    val sendBuffer = ByteArrayUtil.concat(
                        ByteArrayUtil.concat(
                            ByteArrayUtil.concat(
                                ByteArrayUtil.concat(
                                    ByteArrayUtil.intToBytes(OtaCommand.OTA_CMD_DATA_SYNC.value),
                                    ByteArrayUtil.intToBytes(session.retryCount)
                                ),
                                ByteArrayUtil.shortToBytes(crc.toShort())
                            ), ByteArrayUtil.shortToBytes(dataLen)
                        ),
                        chunkData
                    )
                    session.buffer = sendBuffer
                    session.pendingChunks.addAll(sendBuffer.toList())
                    session.retryCount += chunkData.size
                    session.sendPendingChunks(sendBuffer)
                    return
                } else if (packetState.toInt() == FcACKTypeInfo.OTA_ACK_PACKAGE_RESEND.value) {
                    //重新发送包
                } else {
                    OtaManager.progressSubject.onNext(FcResultData(FcACKTypeInfo.fromValue(packetState.toInt())))
                    throw FcOtaAckException(FcACKTypeInfo.fromValue(packetState.toInt()))
                }
            }
            OtaCommand.OTA_CMD_DATA_SYNC_ACK.value -> {
                AppLog.tag("Fc#OtaManager===")
                // retryCount is the file offset just past the chunk the device has now
                // acknowledged.
                AppLog.d("otaFileOffset===%s", session.retryCount)
                requireLength(data, 13)
                val packetState = data[12]
                if (packetState.toInt() == FcACKTypeInfo.OTA_ACK_OK.value) {
                    // Progress after each acknowledged chunk, for example 15000 of 20000 gives 75.
                    val percent = ((session.retryCount.toDouble() / session.fileLength) * 100).toInt()
                    session.updateProgress(percent)

                    // While data remains, the next chunk is sent. Once retryCount reaches
                    // fileLength, the next OK ack sends END instead.
                    if (session.retryCount < session.fileLength) {
                        if ((session.retryCount + session.sentCount) < session.fileLength) {
                            val chunkData = session.payload.toMutableList()
                                .subList(session.retryCount - session.header.size, session.retryCount + session.sentCount - session.header.size).toByteArray()
                            var crc = 0x0000
                            for (s in chunkData) {
                                crc = (crc shr 8) xor sDatasyncStandardCrcTable[(s.toInt() xor crc) and 0xff]
                            }
                            val dataLen = chunkData.size.toShort()
                            session.buffer = ByteArrayUtil.concat(
                                ByteArrayUtil.concat(
                                    ByteArrayUtil.concat(
                                        ByteArrayUtil.concat(
                                            ByteArrayUtil.intToBytes(OtaCommand.OTA_CMD_DATA_SYNC.value),
                                            ByteArrayUtil.intToBytes(session.retryCount)
                                        ),
                                        ByteArrayUtil.shortToBytes(crc.toShort())
                                    ), ByteArrayUtil.shortToBytes(dataLen)
                                ),
                                chunkData
                            )
                            session.pendingChunks.addAll(session.buffer.toList())
                            session.retryCount += session.sentCount
                            session.sendPendingChunks(session.buffer)
                            return
                        } else {
                            AppLog.tag("Fc#OtaManager===")
                            AppLog.d("lastOTAOffset===%s", session.retryCount.toString())
                            val chunkData = session.payload.toMutableList()
                                .subList(session.retryCount - session.header.size, session.payload.size).toByteArray()
                            var crc = 0x0000
                            for (s in chunkData) {
                                crc = (crc shr 8) xor sDatasyncStandardCrcTable[(s.toInt() xor crc) and 0xff]
                            }
                            val dataLen = chunkData.size.toShort()
                            session.buffer = ByteArrayUtil.concat(
                                ByteArrayUtil.concat(
                                    ByteArrayUtil.concat(
                                        ByteArrayUtil.concat(
                                            ByteArrayUtil.intToBytes(OtaCommand.OTA_CMD_DATA_SYNC.value),
                                            ByteArrayUtil.intToBytes(session.retryCount)
                                        ),
                                        ByteArrayUtil.shortToBytes(crc.toShort())
                                    ), ByteArrayUtil.shortToBytes(dataLen)
                                ),
                                chunkData
                            )
                            session.retryCount += chunkData.size
                            session.pendingChunks.addAll(session.buffer.toList())
                            session.sendPendingChunks(session.buffer)
                            return
                        }
                    } else {
                        // The END frame is 12 bytes: the command word followed by eight zero
                        // bytes. Unlike data frames, it is not added to pendingChunks.
                        val endCommand = OtaCommand.OTA_CMD_END.value
                        // little-endian command word
                        val buff1 = byteArrayOf(
                            (endCommand and 0xff).toByte(),
                            ((endCommand shr 8) and 0xff).toByte(),
                            ((endCommand shr 16) and 0xff).toByte(),
                            ((endCommand shr 24) and 0xff).toByte()
                        )
                        val checkInfo1 = byteArrayOf(0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(),
                            0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte()
                        )
                        val bufferSend = ByteArray(12)
                        System.arraycopy(buff1, 0, bufferSend, 0, buff1.size)
                        System.arraycopy(checkInfo1, 0, bufferSend, buff1.size, checkInfo1.size)
                        session.buffer = bufferSend
                        session.sendPendingChunks(bufferSend)
                        return
                    }

                } else if (packetState.toInt() == FcACKTypeInfo.OTA_ACK_PACKAGE_RESEND.value) {
                    //重新发送包
                } else {
                    OtaManager.progressSubject.onNext(FcResultData(FcACKTypeInfo.fromValue(packetState.toInt())))
                    throw FcOtaAckException(FcACKTypeInfo.fromValue(packetState.toInt()))
                }
            }
            // A status of OK or PACKAGE_RESEND falls through to resend the last frame. Any other
            // status is ignored and nothing is sent.
            OtaCommand.OTA_CMD_OTHER_ERROR_ACK.value -> {
                requireLength(data, 13)
                val status = data[12]
                if (status.toInt() == FcACKTypeInfo.OTA_ACK_OK.value) {
                    //重新发送包
                } else if (status.toInt() == FcACKTypeInfo.OTA_ACK_PACKAGE_RESEND.value) {
                    //重新发送包
                } else {
                    return
                }
            }
            OtaCommand.OTA_CMD_END_ACK.value -> {
                // stopSignal is emitted first, then OTA_UPGRADE_SUCCESS is published. No further
                // frame is sent.
                session.stopSignal.onNext(Unit)
                AppLog.tag("Fc#OtaManager===")
                AppLog.i("OTA END")
                OtaManager.progressSubject.onNext(FcResultData(FcACKTypeInfo.OTA_UPGRADE_SUCCESS))
                return
            }
            OtaCommand.OTA_CMD_ABORT_ACK.value -> {//主动取消
                // Ends the same way as the END ack but reports OTA_UPGRADE_CANCEL.
                session.stopSignal.onNext(Unit)
                AppLog.tag("Fc#OtaManager===")
                AppLog.i("OTA CANCEL")
                OtaManager.progressSubject.onNext(FcResultData(FcACKTypeInfo.OTA_UPGRADE_CANCEL))
                return
            }
            else -> return
        }
        // Only branches that did not return reach this point: PACKAGE_RESEND in either sync ack,
        // and OK or RESEND in the error ack. pendingChunks is cleared and refilled with the last
        // frame, so exactly that frame goes out again.
        AppLog.tag("Fc#OtaManager===")
        AppLog.d("retry otaFileOffset===%s", session.retryCount)
        session.pendingChunks.clear()
        session.pendingChunks.addAll(session.buffer.toList())
        session.sendPendingChunks(session.buffer)
    }

    /**
     * Fails with OTA_ACK_OTHER_ERROR when the frame is too short for the highest byte index the
     * branch reads.
     */
    private fun requireLength(data: ByteArray, length: Int) {
        if (data.size < length) {
            fail(FcACKTypeInfo.OTA_ACK_OTHER_ERROR)
        }
    }

    /**
     * Publishes the ack type on the progress subject, then throws it. The Nothing return type lets
     * callers use a call as a terminating branch.
     */
    private fun fail(ackType: FcACKTypeInfo): Nothing {
        OtaManager.progressSubject.onNext(FcResultData(ackType))
        throw FcOtaAckException(ackType)
    }
}
