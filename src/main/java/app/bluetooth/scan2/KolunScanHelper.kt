/*
 * Shared registry of active scan callbacks that stops the Kolun BLE scan when none remain. Callers
 * manage the public list themselves.
 */
package app.bluetooth.scan2

import android.annotation.SuppressLint
import android.content.Context
import app.wifi3.SocialAppSwitchesSource
import com.transsion.kolun.kolunscanner.KolunScannerManager

@SuppressLint("MissingPermission")
object KolunScanHelper {
    /**
     * 存储活跃的回调
     */
    val activeCallbacks = ArrayList<SocialAppSwitchesSource>()

    /**
     * 检查是否还有活跃的回调
     */
    @Synchronized
    fun stopScanIfIdle(context: Context) {
        // Only the check and stop are synchronized, so list changes made elsewhere are not guarded
        // by this lock.
        if (activeCallbacks.isEmpty()) {
            KolunScannerManager.getInstance().stopKolunBleScan(context)
        }
    }
}
