/*
 * Describes the itel ISW-O21 model on CrpWatchDevice through a fixed name, brand, product id and
 * operation flags, a JIELI watch face type, a non-round dial, no connection on start, and merged
 * play/pause media control. getWatchDialEntity and getDialPosition convert in both directions
 * between dial numbers 1 to 7 and dial entities.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.bean.CRPWatchFaceInfo
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity

class ISWO21CrpDevice : CrpWatchDevice() {
    override fun getPid(): String = "0x000000021503101013"

    override fun getDeviceName(): String = "itel ISW-O21"

    override val brandName: String
        get() = "itel"

    override fun getWatchFaceType(): CRPWatchFaceInfo.WacthFaceType = CRPWatchFaceInfo.WacthFaceType.JIELI

    override fun isConnectedOnStart(): Boolean = false

    // Operation flags supported by this model
    override fun getOperateList(): ArrayList<Int> {
            // This is the same flag list as ISW32CrpDevice, plus 2097152.
            return arrayListOf<Int>(
                1,
                2097152,
                1048576,
                128,
                64,
                256,
                16,
                262144,
                8,
                1073741824,
                512,
                2,
                4096,
                4,
                16384,
                8192,
                131072,
                32,
                65536,
            )
        }

    override fun isCircleDial(): Boolean = false

    override fun isMediaControlPlayPauseMerge(): Boolean = true

    /**
     * This model has five built-in dials, so numbers 2 to 6 map to indexes 0 to 4 and the bin dial
     * moves to 7. Anything outside 1 to 7 becomes dial_type_other.
     */
    override fun getWatchDialEntity(dialType: Int): WatchDialEntity {
        return when (dialType) {
            1 -> WatchDialEntity("dial_type_custom", 0)
            2 -> WatchDialEntity("dial_type_in_watch", 0)
            3 -> WatchDialEntity("dial_type_in_watch", 1)
            4 -> WatchDialEntity("dial_type_in_watch", 2)
            5 -> WatchDialEntity("dial_type_in_watch", 3)
            6 -> WatchDialEntity("dial_type_in_watch", 4)
            7 -> WatchDialEntity("dial_type_bin", 0)
            else -> WatchDialEntity("dial_type_other", 0)
        }
    }

    override fun getDialPosition(entity: WatchDialEntity): Int {
        // Must mirror getWatchDialEntity. For example, in-watch index 4 gives 4 + 2 = 6 and bin
        // gives 7. Any other type yields 0.
        return when (entity.dialType) {
            "dial_type_in_watch" -> entity.dialIndex + 2
            "dial_type_custom" -> 1
            "dial_type_bin" -> 7
            else -> 0
        }
    }
}
