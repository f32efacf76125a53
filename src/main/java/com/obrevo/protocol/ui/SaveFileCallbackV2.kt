/*
 * Stores a file from the main side in the app's external files directory under its received name,
 * shows it in activity.imageView on the UI thread and logs its type byte as two hex digits. The
 * write runs on the calling thread before the image is decoded.
 */
package com.obrevo.protocol.ui

import android.graphics.BitmapFactory
import android.util.Log
import androidx.sqlite.db.framework.CommonConstant
import java.io.File
import java.io.FileOutputStream

/**
 * 文件保存回调处理器V2版本
 * 处理来自主端传输的文件数据，将其保存到本地并更新UI
 *
 * @param activity 主Activity，用于更新UI
 */
class SaveFileCallbackV2(private val activity: ObrevoMainActivity) : (Byte, String, ByteArray) -> Unit {
    override fun invoke(p1: Byte, p2: String, p3: ByteArray) {
        saveReceivedFile(p1, p2, p3)
    }

    private fun saveReceivedFile(fileType:Byte, fileName:String, fileContent: ByteArray){
        val savefilePath = activity.getExternalFilesDir(null)?.absolutePath + File.separator + fileName
        val baseDirPath = File(activity.getExternalFilesDir(null)?.absolutePath.toString()).canonicalPath
        // The canonical path must start with the base directory plus a separator. "../x" therefore
        // fails and is ignored, and a name resolving to the directory itself fails too.
        if (!File(savefilePath).canonicalPath.startsWith(baseDirPath + File.separator)) {
            if (CommonConstant.logLevel >= 3) {
                Log.i("obrevoBLE", "文件名称不合法，忽略：$fileName")
            }
            return
        }
        println("将接收到${fileContent.size}个byte数据写入文件：$savefilePath")
        val fileDetails = FileOutputStream(savefilePath)
        // use closes the stream whether write succeeds or throws; a thrown exception still
        // propagates, skipping the image update and log.
        fileDetails.use { it.write(fileContent) }
        activity.runOnUiThread {
            activity.imageView?.setImageBitmap(BitmapFactory.decodeFile(savefilePath))
        }
        val fileType2Str = String.format("%02x", fileType)
        val message = "收到File（文件类型：0x$fileType2Str），文件名称：$fileName"
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", message)
        }
    }

}
