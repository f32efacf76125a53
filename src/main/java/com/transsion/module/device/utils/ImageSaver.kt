package com.transsion.module.device.utils

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import java.io.File
import java.io.FileOutputStream

/**
 * Saves the remote camera's photos as JPEG files in the app's pictures folder.
 */
object ImageSaver {
    /**
     * Returns the saved file's path, or null when the bitmap could not be written.
     */
    fun saveBitmap(bitmap: Bitmap, context: Context, name: String): String? {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        val file = File(dir, name)
        return try {
            dir.mkdirs()
            if (FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }) file.absolutePath else null
        } catch (e: Exception) {
            null
        }
    }
}
