/*
 * Holds small standalone helpers for bitmaps, strings, system resources and Bluetooth. It also
 * holds the stored flag that decides whether LogUtil writes debug, info and verbose messages to
 * XLog. The flag is kept in DataStoreUtil under "use_x_log" and defaults to false. Both flag
 * accessors use runBlocking, so they block the calling thread until the store answers.
 */
package com.transsion.common.utils

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import com.transsion.baselib.utils.DataStoreUtil
import et.AppContextHolder
import kotlinx.coroutines.runBlocking

object ToolsUtil {

    fun scaleBitmap(bitmap: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height
        val newWidth = targetWidth
        val newHeight = targetHeight
        // Each axis gets its own scale factor, so the aspect ratio is not kept. For example,
        // 200x100 scaled to 100x100 gives factors 0.5 and 1.0.
        val scaleWidth = newWidth.toFloat() / bitmapWidth
        val scaleHeight = newHeight.toFloat() / bitmapHeight
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmapWidth,
            bitmapHeight,
            matrix,
            false
        )
    }

    fun lastFiveChars(s: String): String {
        // Keeps the last five characters, so "ABCDEFG" becomes "CDEFG". Strings of five or fewer
        // characters come back unchanged.
        return if (s.length > 5) s.substring(s.length - 5) else s
    }

    fun getNavigationBarHeight(context: Context?): Int {
        val resources = context?.resources
        val resourceId = resources?.getIdentifier("navigation_bar_height", "dimen", "android")
        // Returns 0 when the context is null or getIdentifier finds no such dimen and returns 0.
        return if (resourceId != null && resourceId > 0 && resources != null) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    @SuppressLint("MissingPermission")
    fun isBtPaired(mac: String): Boolean {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        val pairedDevices: Set<BluetoothDevice>? = bluetoothAdapter.bondedDevices
        // Addresses are compared as exact strings, so the letter case must match what the adapter
        // reports.
        val isPaired = pairedDevices?.find { it.address == mac } != null
        val logMsg = "ToolsUtil#isBtPaired, isPaired: $isPaired, pairedDevices: $pairedDevices"
        LogUtil.logInfo(logMsg)
        return isPaired
    }

    /**
     * 是否打印日志到文件
     */
    fun isPrintXLog() = runBlocking {
        // Blocks until the stored value is read. LogUtil calls this from an IO coroutine.
        DataStoreUtil.output(
            AppContextHolder.sApplication,
            "use_x_log",
            false
        )
    }

    /**
     * 设置是否打印日志到文件
     */
    fun setPrintXLog(isPrintXLog: Boolean) {
        runBlocking {
            DataStoreUtil.input(AppContextHolder.sApplication, "use_x_log", isPrintXLog)
        }
    }
}
