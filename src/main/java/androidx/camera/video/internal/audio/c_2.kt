/*
 * Wraps one of five deferred actions in a Runnable, chosen by kind when run executes, with target
 * and argument cast to the types that branch expects. Kind 0 passes an error to an AudioSource.c_2
 * callback, 1 may cancel a future depending on a task's state, 2 compresses an image file and
 * reports the result, 3 calls FatFileSystem.p, and any other value delivers heart data to a
 * handler's listener. A kind paired with objects of other types fails with ClassCastException
 * inside run.
 */
package androidx.camera.video.internal.audio

import android.content.Context
import androidx.work.impl.k0_2
import androidx.work.impl.utils.futures.AbstractFuture
import com.google.common.util.concurrent.a0_2
import com.jieli.jl_fatfs.FatFileSystem
import com.jieli.jl_fatfs.interfaces.OnFatFsOpResultListener
import com.evmero.protocol.model.datas.HeartData
import config.DebugFlags
import exif.ExifReader
import formats.EncoderRegistry
import app.bluetooth.device.HeartDataHandler
import imagecompress.CompressRequest
import fenvilia.ImageEncoder
import logging.ErrorLog
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

public class c_2 public constructor(kind: Int, target: Any?, argument: Any?) : Runnable {

    /**
     * Selects the branch in run; values outside 0 to 3 fall through to the heart data branch, so
     * no kind is rejected.
     */
    public val kind: Int
    public val target: Any?
    public val argument: Any?
    public override fun run() {
        when (kind) {
            0 -> (target as AudioSource.c_2).onError(argument as Throwable)
            1 -> {
                val task: k0_2 = target as k0_2
                val future: a0_2<*> = argument as a0_2<*>
                // The future is cancelled with interruption only when p.a of the task holds an
                // AbstractFuture.b_2 instance; otherwise this branch does nothing.
                if (task.p.a is AbstractFuture.b_2) {
                    future.cancel(true)
                }
            }
            2 -> {
                val request: CompressRequest = target as CompressRequest
                val context: Context = argument as Context
                // The method call's arguments must be a list of at least eleven positional
                // entries, read by index 0 to 10; each cast throws if its entry has another type.
                val argument = request.methodCall.arguments as List<*>
                val srcPath = argument[0] as String
                var destWidth = argument[1] as Int
                var destHeight = argument[2] as Int
                val port = argument[3] as Int
                val destPath = argument[4] as String
                var quality = argument[5] as Int
                val autoRotate = argument[6] as Boolean
                // Map the EXIF orientation to a rotation in degrees.
                val rotate = if (autoRotate) {
                    // The file is read outside the try, so a missing or unreadable source throws
                    // out of run instead of falling back to 0.
                    val bytes = File(srcPath).readBytes()
                    try {
                        val exif = ExifReader(ByteArrayInputStream(bytes))
                        when (exif.getIntAttribute(1, "Orientation")) {
                            // Mirrored orientations take the rotation of their unmirrored
                            // counterpart, and the flip itself is dropped: 4 gives 180, 5 gives
                            // 270 and 7 gives 90.
                            3, 4 -> 180
                            5, 8 -> 270
                            6, 7 -> 90
                            else -> 0
                        }
                    } catch (e: Exception) {
                        // A malformed or absent EXIF block leaves the image unrotated.
                        0
                    }
                } else 0
                val types = argument[7] as Int
                val keepExif = argument[8] as Boolean
                val numberOfTries = argument[9] as Int
                val minSliceSize = argument[10] as Int
                val encoder: ImageEncoder? =
                    EncoderRegistry.encoders.get(types)
                // An unsupported type reports null before the destination file is opened, so
                // nothing is written.
                if (encoder == null) {
                    ErrorLog.log("No support format.")
                    request.sendResult(null)
                    return
                }
                // A quarter turn exchanges the axes: with orientation 6 a 1920 by 1080 target
                // becomes 1080 by 1920, so the size fits the rotated image.
                if (rotate == 90 || rotate == 270) {
                    val temp = destWidth
                    destWidth = destHeight
                    destHeight = temp
                }
                quality += rotate
                var fos: OutputStream? = null
                try {
                    // Opening the destination is inside the try, so failing to create the file
                    // also reports null.
                    fos = FileOutputStream(File(destPath))
                    encoder.encodeToStream(
                        context, srcPath, fos,
                        destWidth, destHeight,
                        port, quality, keepExif, numberOfTries, minSliceSize
                    )
                    // The destination path is reported only after encodeToStream returns without
                    // throwing.
                    request.sendResult(destPath)
                } catch (e: Exception) {
                    if (DebugFlags.debug) {
                        e.printStackTrace()
                    }
                    request.sendResult(null)
                } finally {
                    // The stream is closed after success and failure alike; when opening failed it
                    // is still null and is skipped.
                    fos?.close()
                }
            }
            3 -> {
                val fileSystem: FatFileSystem = target as FatFileSystem
                val formatListener: OnFatFsOpResultListener = argument as OnFatFsOpResultListener
                FatFileSystem.p(fileSystem, formatListener)
            }
            else -> {
                val handler: HeartDataHandler =
                    target as HeartDataHandler
                val data: HeartData = argument as HeartData
                handler.heartListener.onDataChange(data)
            }
        }
    }

    init {
        this.kind = kind
        this.target = target
        this.argument = argument
    }
}
