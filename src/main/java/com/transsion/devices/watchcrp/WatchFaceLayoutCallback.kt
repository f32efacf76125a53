/*
 * Takes the watch-face layout reported by the device and logs its time position, the contents
 * above and below the time, the text color and the size. It keeps the whole layout object on
 * connection.watchFaceLayoutInfo, then cancels the Job in the continuation ref.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.bean.CRPWatchFaceLayoutInfo
import com.caltenex.ble.conn.callback.CRPDeviceWatchFaceLayoutCallback
import com.transsion.common.utils.LogUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

public class WatchFaceLayoutCallback(val connection: CrpWatchConnection, val continuationRef: Ref.ObjectRef<Any?>) : CRPDeviceWatchFaceLayoutCallback {
    override fun onWatchFaceLayoutChange(layoutInfo: CRPWatchFaceLayoutInfo) {
        val logInfo = connection.logTag + ", queryWatchDialLayout() timePosition=" + layoutInfo.getTimePosition() + ", timeTopContent=" + layoutInfo.getTimeTopContent() + ", timeBottomContent=" + layoutInfo.getTimeBottomContent() + ", textColor=" + layoutInfo.getTextColor() + ", width=" + layoutInfo.getWidth() + ",height=" + layoutInfo.getHeight()
        LogUtil.logDebug(logInfo)
        // This replaces any layout stored by an earlier reply.
        connection.watchFaceLayoutInfo = layoutInfo
        // If no Job is stored, nothing is cancelled; a non-Job value in the ref makes this cast
        // throw.
        val cont = this.continuationRef.element as Job?
        if (cont != null) {
            cont.cancel(null)
        }
    }
}
