/*
 * Gives the shared CRP watch base the fixed profile of one round-dial model: brand, display name,
 * product id, JIELI face type, merged play/pause and supported operations. The two dial methods
 * are a matched pair that turn a numeric dial slot into a typed entity and back, so a change to
 * one needs the same change in the other.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.bean.CRPWatchFaceInfo
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity

internal class ISWO41CrpDevice : CrpWatchDevice() {
    override fun getWatchFaceType(): CRPWatchFaceInfo.WacthFaceType = CRPWatchFaceInfo.WacthFaceType.JIELI
    override fun isCircleDial(): Boolean = true
    override fun isConnectedOnStart(): Boolean = false
    override val brandName: String
        get() = "itel"
    override fun getDeviceName(): String = "itel ISW-O41"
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
    override fun isMediaControlPlayPauseMerge(): Boolean = true
    override fun getPid(): String = "0x000000021503101015"

    /**
     * Slot 1 is custom, 2 to 6 are built-in dials 0 to 4, and 7 is the bin dial; any other slot
     * becomes "dial_type_other".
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
                // Inverts the slot table, so built-in dial 3 gives 2 + 3 = 5; only indexes 0 to 4
                // round-trip, since 5 would land on bin slot 7.
                2 + entity.dialIndex
            }
            "dial_type_bin" -> {
                7
            }
            else -> {
                0
            }
        }
    }
}
