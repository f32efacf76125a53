/*
 * Copies the first plane of each new frame into a byte array, closes the image, and launches a
 * SavePicAction with those bytes, marked as mirrored when the helper's sensor orientation is 270.
 */
package com.transsion.module.device.utils

import android.media.ImageReader
import thread.Launcher

class Camera2ImageListener(val helper: Camera2Helper) : ImageReader.OnImageAvailableListener {
    override fun onImageAvailable(reader: ImageReader) {
        val image = reader.acquireNextImage()
        val buffer = image.planes[0].buffer
        val data = ByteArray(buffer.remaining())
        buffer.get(data)
        image.close()
        val isMirror = helper.sensorOrientation == 270
        Launcher.launch(SavePicAction(data, helper, isMirror))
    }
}
