/*
 * Saves a file pushed by the server under the app's external files directory and shows it in the
 * activity's image view. invoke unpacks the raw arguments for onFileReceived, which checks the
 * path, writes the bytes, then posts showSavedImage to the UI thread.
 */
package com.obrevo.protocol.ui

import android.graphics.BitmapFactory
import android.util.Log
import androidx.sqlite.db.framework.CommonConstant
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import callback.ThreeArgCallback

/**
 * 收到来自服务端的文件回调对象
 */
class FileReceivedCallback(private val activity: ObrevoMainActivity) : ThreeArgCallback {

    fun onFileReceived(
        fileType: Byte,
        fileName: String,
        fileContent: ByteArray
    ) {
        val savePath = Ref.ObjectRef<String>()
        val basePath = activity.getExternalFilesDir(null)?.absolutePath
        savePath.element = basePath + File.separator + fileName
        val baseDir = File(basePath.toString()).canonicalFile
        val targetFile = File(savePath.element).canonicalFile
        // Comparing canonical paths rejects names that climb out of the directory, e.g.
        // "x/../../a.png"; the added separator also rejects a name that resolves to the directory
        // itself.
        if (!targetFile.path.startsWith(baseDir.path + File.separator)) {
            if (CommonConstant.logLevel >= 1) {
                Log.e("obrevoBLE", "文件名称无效：$fileName")
            }
            return
        }
        val description = "将接收到${fileContent.size}个byte数据写入文件：${savePath.element}"
        println(description)
        // Any existing file of that name is overwritten, and a write error throws out of the
        // method before the image is posted.
        val fileOutputStream = FileOutputStream(savePath.element)
        fileOutputStream.use { it.write(fileContent) }
         activity.runOnUiThread { showSavedImage(activity, savePath) }
        // %02x on a Byte prints two hex digits, so a fileType of -1 is logged as 0xff.
        val message = "收到File（文件类型：0x${String.format("%02x", fileType)}），文件名称：$fileName"
        if (CommonConstant.logLevel >= 3) {
            Log.i("obrevoBLE", message)
        }
    }

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        // The type arrives as any Number and is narrowed to a byte, e.g. 300 becomes 44; arguments
        // of another type throw ClassCastException.
        onFileReceived((o as Number).toByte(), o1 as String, o2 as ByteArray)
        return Unit
    }

    companion object {
        @JvmStatic
        fun showSavedImage(activity: ObrevoMainActivity, savePath: Ref.ObjectRef<String>) {
            // decodeFile returns null for a file it cannot decode, which clears the image; nothing
            // happens while imageView is null.
            activity.imageView?.setImageBitmap(BitmapFactory.decodeFile(savePath.element))
        }
    }

}
