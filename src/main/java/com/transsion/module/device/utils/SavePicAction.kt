/*
 * Turns captured JPEG bytes into a saved, correctly oriented bitmap. invoke runs savePicture,
 * which maps the helper's orientation value and the mirror flag to one of eight codes. Each code
 * maps to a Matrix. The decoded bitmap is redrawn through it and passed to ImageSaver, and a
 * Camera2AlbumRunnable is posted only when a path comes back.
 */
package com.transsion.module.device.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

import com.transsion.common.utils.LogUtil

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Runs off the main thread. It decodes the JPEG, rotates or mirrors it by the current orientation,
 * saves it and posts Camera2AlbumRunnable to the UI thread.
 */
internal class SavePicAction(private val data: ByteArray?, private val helper: Camera2Helper, private val isMirror: Boolean) :
    () -> Unit {
    /**
     * Lets the instance be called like a function, as Camera2Helper does inside its IO coroutine.
     */
    override fun invoke() {
        savePicture()

    }

    fun savePicture() {
        try {
            data?.let { data ->
                val name = "IMG_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())}.jpg"
                // Without an orientation value, 90 degrees is assumed.
                val currentRotate = helper.orientationLiveData?.value ?: 90
                // Any value other than 0, 90, 180 or 270 gives 0, which leaves the matrix as
                // identity; e.g. 90 with mirroring gives 5.
                val typeStr = when {
                    currentRotate == 0 && !isMirror -> 1
                    currentRotate == 0 && isMirror -> 2
                    currentRotate == 180 && !isMirror -> 3
                    currentRotate == 180 && isMirror -> 4
                    currentRotate == 270 && isMirror -> 7
                    currentRotate == 90 && !isMirror -> 6
                    currentRotate == 90 && isMirror -> 5
                    currentRotate == 270 && !isMirror -> 8
                    else -> 0
                }

                val matrix = Matrix().apply {
                    when (typeStr) {
                        1 -> Unit
                        2 -> postScale(-1f, 1f)
                        3 -> postRotate(180f)
                        4 -> postScale(1f, -1f)
                        // postScale comes before postRotate, so the image is mirrored first and
                        // the mirrored result is then rotated by 270.
                        5 -> {
                            postScale(-1f, 1f)
                            postRotate(270f)
                        }

                        8 -> postRotate(270f)
                        7 -> {
                            postScale(-1f, 1f)
                            postRotate(90f)
                        }

                        6 -> postRotate(90f)
                    }
                }


                BitmapFactory.decodeByteArray(data, 0, data.size).let { bitmap ->
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
                }.let {


                    // Camera2AlbumRunnable runs only when saving returns a path.
                    ImageSaver.saveBitmap(it, helper.activity.applicationContext, name)?.let { filePath ->
                        helper.activity.runOnUiThread(Camera2AlbumRunnable(android.net.Uri.fromFile(java.io.File(filePath)), helper))
                    }

                }
            }
        } catch (e: Exception) {
            // Any Exception while decoding or saving is logged, and nothing is posted to the UI
            // thread.
            LogUtil.logError("Camera2Helper#savePic, ${e.message}")
        }
    }

}
