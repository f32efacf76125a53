/*
 * Gives the shared CRP watch base the fixed profile of a round-dial JIELI model: brand, display
 * name, product id, merged play/pause, a settable bright-screen period and its supported
 * operations. The dial methods translate both ways between slot numbers and typed entities over
 * one layout of custom slot 1, built-in slots 2 to 7 and bin slot 8, so adding a dial means
 * updating both methods and the bin slot.
 */
package com.transsion.devices.watchcrp

import com.caltenex.ble.conn.bean.CRPWatchFaceInfo
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity

internal class WatchPro2CrpDevice : CrpWatchDevice() {
    override fun getWatchFaceType(): CRPWatchFaceInfo.WacthFaceType = CRPWatchFaceInfo.WacthFaceType.JIELI
    override fun isCircleDial(): Boolean = true
    override fun isConnectedOnStart(): Boolean = false
    override val brandName: String
        get() = "tecno"
    override fun getDeviceName(): String = "TECNO Watch Pro 2"
    /**
     * Nineteen entries, each a distinct power of two, built as a new list on every call.
     */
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
    override fun getPid(): String = "0x000000030603101012"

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
                2 + entity.dialIndex
            }
            "dial_type_bin" -> {
                // Bin sits one past the last built-in slot, 2 + 5 = 7, so it is 8; a seventh
                // built-in dial would require moving it.
                8
            }
            else -> {
                0
            }
        }
    }
}
