/*
 * Writes a file received from the device into the app's external files directory, then shows it as
 * a bitmap in the activity's ImageView. The name is resolved against that directory and refused if
 * it would land outside it; the write runs on the calling thread, and only the image display is
 * posted to the UI thread.
 */
package com.obrevo.protocol.ui

import android.graphics.BitmapFactory
import android.util.Log
import androidx.sqlite.db.framework.CommonConstant
import callback.ThreeArgCallback
import java.io.File
import java.io.FileOutputStream

class FileReceivedHandler(val activity: ObrevoMainActivity) : ThreeArgCallback {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // The type is narrowed to a Byte, so values above 127 wrap: 200 becomes -56, which the log
        // later formats as c8.
        onFileReceived((p1 as Number).toByte(), p2 as String, p3 as ByteArray)
    }

    fun onFileReceived(fileType: Byte, fileName: String, fileContent: ByteArray) {
        // 收到的 FileContent 是整个文件的数据
        val saveDir = File("${activity.getExternalFilesDir(null)?.absolutePath}")
        val saveFile = File(saveDir, fileName)
        // The canonical path plus trailing separator rejects names such as "../x" that resolve
        // outside saveDir, and also a name that resolves to saveDir itself.
        if (!saveFile.canonicalPath.startsWith(saveDir.canonicalPath + File.separator)) {
            if (CommonConstant.logLevel >= 3) {
                Log.i("obrevoBLE", "文件名称不在保存目录内，忽略：${fileName}")
            }
            return
        }
        val savefilePath = saveFile.path
        println("将接收到${fileContent.size}个byte数据写入文件：$savefilePath")

        // use closes the stream even if write throws; an existing file with the same name is
        // overwritten.
        FileOutputStream(savefilePath).use {
            it.write(fileContent)
        }

        activity.runOnUiThread {
            showFileImage(activity, savefilePath)
        }

        val message = "收到File（文件类型：0x${"%02x".format(fileType)}），文件名称：${fileName}"
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", message)
        }
    }

    companion object {

        fun showFileImage(
            activity: ObrevoMainActivity,
            savefilePath: String
        ) {
            activity.imageView?.apply {
                // This runs only when imageView is non-null; decodeFile returns null for data it
                // cannot decode, which clears the image.
                setImageBitmap(BitmapFactory.decodeFile(savefilePath))
            }
        }
    }
}
