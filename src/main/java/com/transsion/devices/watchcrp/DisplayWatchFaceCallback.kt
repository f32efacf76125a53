/*
 * Maps the watch face index the watch reports to a dial entity and stores it on the connection,
 * even when it is null. A found dial is forwarded to the device manager's sendSelectDial. Any job
 * in jobRef is then cancelled.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.listener.CRPDisplayWatchFaceListener
import com.transsion.common.utils.LogUtil
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class DisplayWatchFaceCallback(
    val indexToDial: (Int) -> WatchDialEntity?,
    val connection: CrpWatchConnection,
    val jobRef: Ref.ObjectRef<Job?>
) : CRPDisplayWatchFaceListener {

    override fun onDisplayWatchFace(p0: Int) {
        val dial: WatchDialEntity? = indexToDial(p0)
        connection.watchDial = dial
        com.transsion.common.api.LogIntConcat.logInt(
            "dial# queryDisplayWatchFaceIndex:", p0, LogUtil
        )
        // Only a non-null dial is sent; isNeedToSendFlow is cleared on it before sendSelectDial
        // gets it.
        connection.watchDial?.let {
            it.isNeedToSendFlow = false
            connection.getDeviceManager()?.sendSelectDial(connection.watchDial!!)
        }
        // The job is cancelled whether or not the index matched a dial.
        jobRef.element?.cancel(null)
    }
}
