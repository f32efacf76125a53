/*
 * Profiles a round-dial model for the shared CRP watch base with the DEFAULT face type rather than
 * JIELI, plus brand, display name, product id, merged play/pause and nineteen supported
 * operations. Its dial layout has five built-in dials between custom slot 1 and bin slot 7. The
 * two dial methods invert each other over that layout, so both change together.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.bean.CRPWatchFaceInfo
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity

internal class XWatch3GTCrpDevice : CrpWatchDevice() {
    override fun getWatchFaceType(): CRPWatchFaceInfo.WacthFaceType = CRPWatchFaceInfo.WacthFaceType.DEFAULT
    override fun isCircleDial(): Boolean = true
    override fun isConnectedOnStart(): Boolean = false
    override val brandName: String
        get() = "infinix"
    override fun getDeviceName(): String = "Infinix XWatch 3 GT"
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
    override fun getPid(): String = "0x00000004060310101a"

    /**
     * Slot 4 becomes built-in dial 2; slots outside 1 to 7 become "dial_type_other" with index 0.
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
                // Built-in dial 4 gives 2 + 4 = 6, whereas a dialIndex of 5 would reach 7 and be
                // read back as the bin dial.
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
