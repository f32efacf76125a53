/*
 * Prepares an OTA packet once per session by splitting its payload into a 1024-byte header and the
 * remaining data. It reads the file length and version from the header into the session, then
 * starts an OtaBridgeHandler on the IO scheduler.
 */
package com.pritezo.melritec.sdk.v2.ota

import app.ota2.OtaBridgeHandler
import app.ota2.OtaPacket
import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableCreate
import io.reactivex.rxjava3.schedulers.Schedulers

class OtaFilePreparer<T, R>(
    val owner: OtaManager,
    val otaFile: OtaPacket
) : Function<Any, Completable> {
    override fun apply(t: Any): Completable {
        t as Unit
        val sess = owner.session ?: return Completable.error(BleDisconnectedException())
        // Later calls on a started session complete at once without rereading the file.
        if (sess.started) return Completable.complete()
        sess.started = true
        // A null payload throws here, and a payload shorter than 1024 bytes fails the copy below.
        val payloadBytes = otaFile.payload!!
        // Header is the first 1024 bytes; file length at 12..15 (little-endian), version at 16..17
        val headerSize = 1024
        val headerBuf = ByteArray(headerSize)
        System.arraycopy(payloadBytes, 0, headerBuf, 0, headerSize)
        sess.header = headerBuf
        val lenBytes = ByteArray(4)
        System.arraycopy(payloadBytes, 12, lenBytes, 0, 4)
        sess.fileLength = (lenBytes[0].toInt() and 0xFF) or
                ((lenBytes[1].toInt() and 0xFF) shl 8) or
                ((lenBytes[2].toInt() and 0xFF) shl 16) or
                ((lenBytes[3].toInt() and 0xFF) shl 24)
        val verBytes = ByteArray(2)
        System.arraycopy(payloadBytes, 16, verBytes, 0, 2)
        // The high byte is sign-extended, so bytes 0x01, 0x80 give 0x8001 as a Short, that is
        // -32767.
        sess.version = ((verBytes[1].toInt() shl 8) or (verBytes[0].toInt() and 0xFF)).toShort().toInt()
        val pl = ByteArray(payloadBytes.size - headerSize)
        System.arraycopy(payloadBytes, headerSize, pl, 0, pl.size)
        sess.payload = pl
        val bridge = OtaBridgeHandler(sess)
        return CompletableCreate(bridge)
            .subscribeOn(Schedulers.io())
    }
}
