/*
 * Writes a file received from the main side into the app's external files directory under the
 * given name. It then decodes the file as a bitmap into activity.imageView on the UI thread and
 * logs the type byte. The write runs on the calling thread, so decoding starts only after the file
 * is complete.
 */
package com.obrevo.protocol.ui

import android.graphics.BitmapFactory
import android.util.Log
import androidx.sqlite.db.framework.CommonConstant
import java.io.File
import java.io.FileOutputStream

/**
 * 文件保存回调处理器
 * 处理来自主端传输的文件数据，将其保存到本地并更新UI
 *
 * @param activity 主Activity，用于更新UI
 */
class SaveFileCallback(private val activity: ObrevoMainActivity) : (Byte, String, ByteArray) -> Unit {
    override fun invoke(p1: Byte, p2: String, p3: ByteArray) {
        saveReceivedFile(p1, p2, p3)
    }

    private fun saveReceivedFile(fileType:Byte, fileName:String, fileContent: ByteArray){
        val savefilePath = activity.getExternalFilesDir(null)?.absolutePath + File.separator + fileName
        val baseDirPath = File(activity.getExternalFilesDir(null)?.absolutePath.toString()).canonicalPath
        // A name is accepted only if its canonical path lies inside the base directory. "a.png"
        // passes, while "../a.png" resolves to the parent, so the call returns without writing.
        if (!File(savefilePath).canonicalPath.startsWith(baseDirPath + File.separator)) {
            if (CommonConstant.logLevel >= 3) {
                Log.i("obrevoBLE", "文件名称不合法，忽略：$fileName")
            }
            return
        }
        println("将接收到${fileContent.size}个byte数据写入文件：$savefilePath")
        val fileDetails = FileOutputStream(savefilePath)
        try {
            fileDetails.write(fileContent)
        } finally {
            fileDetails.close()
        }
        // decodeFile returns null for content it cannot decode, and that null is passed to the
        // view.
        activity.runOnUiThread {
            activity.imageView?.setImageBitmap(BitmapFactory.decodeFile(savefilePath))
        }
        // The type byte is used only in this log; 5 gives "0x05".
        val fileType2Str = String.format("%02x", fileType)
        val message = "收到File（文件类型：0x$fileType2Str），文件名称：$fileName"
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", message)
        }
    }

}
