/*
 * A Runnable that either compresses an image described by a CompressRequest's ten-element argument
 * list or, for any other type, forwards a CheckWearData payload to an ICheckWearDataListener. The
 * compress path looks up an encoder by format and can read the file's EXIF orientation to get an
 * extra rotation. It swaps the target size for quarter turns, encodes into memory, then replies
 * once with the bytes, or with null for an unknown format or an encoding failure.
 */
package imagecompress

import android.content.Context
import com.evmero.protocol.listener.data.ICheckWearDataListener
import com.evmero.protocol.model.datas.CheckWearData
import debug.DebugFlags
import exif.ExifReader
import fenvilia.EncoderRegistry
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import logging.ErrorLog

class ImageSaveTask(
        val type: Int,
        val target: Any,
        val payload: Any
): Runnable {
    companion object {
        const val TYPE_COMPRESS = 0
    }

    override fun run() {
        when (type) {
            TYPE_COMPRESS -> {
                val request = target as CompressRequest
                val context = payload as Context

                val methodCall = request.methodCall

                // The argument order is fixed: path, width, height, quality, rotate, auto-correct
                // flag, format, keep-EXIF flag, sample size and trial count. A shorter list or a
                // wrong element type throws at the cast.
                val arguments = methodCall.arguments as List<*>
                val filePath = arguments[0] as String
                val width = arguments[1] as Int
                val height = arguments[2] as Int
                val quality = arguments[3] as Int
                val rotate = arguments[4] as Int
                val autoCorrectionAngle = arguments[5] as Boolean
                val format = arguments[6] as Int
                val keepExif = arguments[7] as Boolean
                val inSampleSize = arguments[8] as Int
                val numberOfTrials = arguments[9] as Int
                val imageEncoder = EncoderRegistry.encoders[format]
                if (imageEncoder == null) {
                    ErrorLog.log("No support format.")
                    request.reply(null)
                } else {
                    var actualRotate: Int
                    // EXIF orientation values map to degrees: 6 and 7 give 90, 3 and 4 give 180,
                    // and 5 and 8 give 270. A missing tag, unreadable EXIF data or any other value
                    // gives 0, as does turning auto-correction off.
                    actualRotate = if (autoCorrectionAngle) {
                        val bytes = File(filePath).readBytes()
                        try {
                            val reader = ExifReader(ByteArrayInputStream(bytes))
                            when (reader.readIntTag(1, "Orientation")) {
                                6, 7 -> 90
                                3, 4 -> 180
                                5, 8 -> 270
                                else -> 0
                            }
                        } catch (e: Exception){
                            0
                        }
                    } else {
                        0
                    }
                    // A quarter-turn orientation swaps the target width and height
                    val flip = actualRotate == 90 || actualRotate == 270
                    val tempWidth: Int = if (flip) {
                        height
                    } else {
                        width
                    }
                    val tempHeight: Int = if (flip) {
                        width
                    } else {
                        height
                    }
                    // The caller's rotation is added after the size swap, so only the EXIF angle
                    // affects width and height. For example, EXIF 6 with rotate 90 and a requested
                    // 800x600 passes 600x800 and a rotation of 180.
                    actualRotate += rotate
                    val os = ByteArrayOutputStream()
                    try {
                        imageEncoder.encodeToStream(
                                context,
                                filePath,
                                os,
                                tempWidth,
                                tempHeight,
                                quality,
                                actualRotate,
                                keepExif,
                                inSampleSize,
                                numberOfTrials
                        )
                        request.reply(os.toByteArray())
                    } catch (e: Exception) {
                        if(DebugFlags.logEnabled)
                              e.printStackTrace()
                        // Encoder errors become a null reply instead of escaping run. The stack
                        // trace is printed only when debug logging is on.
                        request.reply(null)
                    } finally {
                        os.close()
                    }
                }
            }

            else -> (target as ICheckWearDataListener).onCheckWearDataChange(payload as CheckWearData)
        }

    }
}
