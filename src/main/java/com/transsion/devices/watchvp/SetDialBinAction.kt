/*
 * Finds a watch dial file and passes its path to the SDK's dial upload, with a DialUploadCallback
 * for progress. Paths under /data are used as they are. Any other path is treated as a Flutter
 * asset: it is copied into the app cache directory and uploaded from there. If no file exists in
 * the end, an empty path is sent instead.
 */
package com.transsion.devices.watchvp

import com.transsion.common.utils.LogUtil
import com.evmero.protocol.VPOperateManager
import io.flutter.view.FlutterMain
import java.io.File
import java.io.FileOutputStream

internal class SetDialBinAction(val path: String) : () -> Unit {
    override fun invoke() {
        var file = if (path.startsWith("/data")) {
            File(path)
        } else {
            // keeps the leading "/" of the last path segment
            val fileName = path.substring(path.lastIndexOf("/"))
            // Assets bundled by Flutter are opened by their lookup key, not by the raw asset path.
            val dialStream = WatchVpConnection.mContext.assets.open(FlutterMain.getLookupKeyForAsset(path))
            val dialFilePath = "${WatchVpConnection.mContext.cacheDir.path}${File.separator}$fileName"
            val file = File(dialFilePath)
            // An existing cache file of the same name is overwritten by the copy below.
            if (!file.exists()) {
                file.createNewFile()
            }
            // copy the bundled dial into the cache directory
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(dialFilePath)
                val buffer = ByteArray(1024)
                while (true) {
                    val read = dialStream.read(buffer)
                    // read returns -1 at end of stream; a zero count also ends the copy.
                    if (read <= 0) {
                        break
                    }
                    fos.write(buffer, 0, read)
                }
            } catch (e: Exception) {
                // A failed copy is logged and the partly written cache file deleted.
                e.printStackTrace()
                file.delete()
            } finally {
                fos?.close()
                dialStream.close()
            }
            file
        }
        // This also covers a cache file deleted after a failed copy.
        val dialPath = if (!file.exists()) {
            LogUtil.logDebug("WatchVpConnection#getDialFile:file no exists")
            ""
        } else {
            file.absolutePath
        }
        LogUtil.logDebug("WatchVpConnection#setDialBin, isJlAuthorized: ${WatchVpConnection.loggingEnabled.get()}, file's path: $dialPath")
        VPOperateManager.getInstance().setJLWatchDial(dialPath, DialUploadCallback())
    }
}
