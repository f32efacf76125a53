package com.obrevo.protocol.utils

import codec.ByteStringCodec
import java.io.Serializable

internal class FileTransfer : Serializable {
    var fileName: String? = null
    var fileSize: Long = 0
    var fileType: Byte = 0
    var md5: String? = null

    /**
     * Returns null when md5 or fileName is unset; fileSize and fileType always have values, so
     * they never cause null.
     */
    fun toSendFileInfoCommand(): ByteArray? {
        val md5Local = md5
        val fileNameLocal = fileName
        if (md5Local == null || fileNameLocal == null) return null
        val bytes: MutableList<Byte> = ArrayList()
        // fixed command header
        bytes.addAll(byteArrayOf(0xFD.toByte(), 0xEE.toByte(), 0x52, 0x31).toList())
        bytes.addAll(ByteStringCodec.longToBytes(8, fileSize).toList())
        bytes.add(fileType)
        bytes.addAll(ByteStringCodec.hexStringToBytes(md5Local).toList())
        // The length byte keeps only the low 8 bits of the UTF-8 byte count, so a 300-byte name writes
        // 44.
        val nameBytes = fileNameLocal.toByteArray(Charsets.UTF_8)
        bytes.add(nameBytes.size.toByte())
        bytes.addAll(nameBytes.toList())
        return bytes.toByteArray()
    }
}
