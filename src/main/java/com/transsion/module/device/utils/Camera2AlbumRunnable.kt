/*
 * Resolves a possibly null image Uri to an absolute file path, stores that path as a tag on the
 * helper's image view, passes the Uri to the helper's callback and makes the view open the Uri
 * when clicked. A file Uri gives its path directly; otherwise the path is read from the DATA
 * column of a content query.
 */
package com.transsion.module.device.utils

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import androidx.core.net.toFile
import com.transsion.module.device.R
import java.io.File

class Camera2AlbumRunnable(private val uri: Uri?, private val helper: Camera2Helper) : Runnable {
    override fun run() {
        val activity = helper.activity
        // Returning here skips the tag, the callback and the click listener.
        if (activity.isDestroyed) {
            return
        }
        val applicationContext = activity.applicationContext
        var filePath = ""
        if (uri != null) {
            if (uri.getScheme() == ContentResolver.SCHEME_FILE) {
                filePath = uri.toFile().absolutePath
            } else {
                val projections = arrayOf<String?>(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME)
                val cursor = applicationContext.getContentResolver().query(uri, projections, null, null, null)
                if (cursor != null) {
                    cursor.moveToFirst()
                    // Any exception while reading the column, such as from an empty cursor, gives
                    // an empty path, and finally closes the cursor on both paths.
                    filePath = try {
                        val colDataIdx = cursor.getColumnIndex(projections[0])
                        File(cursor.getString(colDataIdx)).absolutePath
                    } catch (e: Exception) {
                        ""
                    } finally {
                        cursor.close()
                    }
                }
            }
        }
        // The path stays empty when uri is null or the query returns null.
        helper.imageView.setTag(R.id.device_camera_album, filePath)
        helper.callback.invoke(uri)
        helper.imageView.setOnClickListener(Camera2ViewClickListener(uri, helper))
    }
}
