/*
 * Profiles a round-dial model with JIELI face type for the shared CRP watch base, including brand,
 * display name, product id, merged play/pause, a settable bright-screen period and nineteen
 * supported operations. Dial slots run from custom at 1, through six built-in dials, to the bin
 * dial at 8. getWatchDialEntity and getDialPosition are inverse tables over that layout and must
 * be edited as a pair.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.bean.CRPWatchFaceInfo
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity

internal class Watch3CrpDevice : CrpWatchDevice() {
    override fun getWatchFaceType(): CRPWatchFaceInfo.WacthFaceType = CRPWatchFaceInfo.WacthFaceType.JIELI
    override fun isCircleDial(): Boolean = true
    override fun isConnectedOnStart(): Boolean = false
    override val brandName: String
        get() = "tecno"
    override fun getDeviceName(): String = "TECNO Watch 3"
    override fun getOperateList(): ArrayList<Int> = arrayListOf(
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
            65536
        )
    override fun isCanSetBrightScreenPeriod(): Boolean = true
    override fun isMediaControlPlayPauseMerge(): Boolean = true
    override fun getPid(): String = "0x000000030603101011"

    /**
     * Slots 2 to 7 carry built-in dials 0 to 5; slot 0 and every slot from 9 up become
     * "dial_type_other".
     */
    override fun getWatchDialEntity(index: Int): WatchDialEntity {
        return when (index) {
            1 -> {
                WatchDialEntity("dial_type_custom", 0)
            }
            2 -> {
                WatchDialEntity("dial_type_in_watch", 0)
            }
            3 -> {
                WatchDialEntity("dial_type_in_watch", 1)
            }
            4 -> {
                WatchDialEntity("dial_type_in_watch", 2)
            }
            5 -> {
                WatchDialEntity("dial_type_in_watch", 3)
            }
            6 -> {
                WatchDialEntity("dial_type_in_watch", 4)
            }
            7 -> {
                WatchDialEntity("dial_type_in_watch", 5)
            }
            8 -> {
                WatchDialEntity("dial_type_bin", 0)
            }
            else -> {
                WatchDialEntity("dial_type_other", 0)
            }
        }
    }

    override fun getDialPosition(entity: WatchDialEntity): Int {
        return when (entity.dialType) {
            "dial_type_custom" -> {
                1
            }
            "dial_type_in_watch" -> {
                // Built-in dial 5 gives 2 + 5 = 7, the last built-in slot; dialIndex must stay
                // within 0 to 5 or it reaches bin slot 8 or beyond.
                2 + entity.dialIndex
            }
            "dial_type_bin" -> {
                8
            }
            else -> {
                0
            }
        }
    }
}
