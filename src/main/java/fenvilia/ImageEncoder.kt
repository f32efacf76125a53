/*
 * Declares an image encoder with two entry points: one reads a file path and writes to a stream,
 * the other reads bytes and fills an in-memory buffer. Both take orientation, flip, rotation,
 * zoom, smoothing and quality, and both may throw IOException.
 */
package fenvilia

import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream

interface ImageEncoder {
    fun getType(): Int

    /**
     * Only the stream variant also takes repeatCount.
     */
    @Throws(IOException::class)
    fun encodeToStream(
        context: Context,
        filePath: String,
        outputStream: OutputStream,
        orientation: Int,
        flipHorizontal: Int,
        rotation: Int,
        zoom: Int,
        smoothing: Boolean,
        quality: Int,
        repeatCount: Int
    )

    @Throws(IOException::class)
    fun encodeToBuffer(
        context: Context,
        imageBytes: ByteArray,
        outputBuffer: ByteArrayOutputStream,
        orientation: Int,
        flipHorizontal: Int,
        rotation: Int,
        zoom: Int,
        smoothing: Boolean,
        quality: Int
    )
}
