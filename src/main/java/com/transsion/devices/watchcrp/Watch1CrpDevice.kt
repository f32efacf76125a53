/*
 * Supplies the shared CRP watch base with fixed facts for a non-round-dial model: brand, display
 * name, product id, merged play/pause and a settable bright-screen period. It keeps the base
 * class's face type. getWatchDialEntity and getDialPosition translate between dial slots and typed
 * dial entities in opposite directions and must stay in step.
 */
package com.transsion.devices.watchcrp

import com.transsion.spi.devicemanager.device.watch.WatchDialEntity

internal class Watch1CrpDevice : CrpWatchDevice() {
    override fun isCircleDial(): Boolean = false
    override fun isConnectedOnStart(): Boolean = false
    override val brandName: String
        get() = "infinix"
    override fun getDeviceName(): String = "Infinix Watch 1"
    /**
     * Each of the nineteen values is a distinct power of two.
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
    override fun getPid(): String = "0x000000040603101010"

    /**
     * Slots 2 to 6 carry built-in dials 0 to 4 between custom slot 1 and bin slot 7; anything else
     * is "dial_type_other".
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
                2 + entity.dialIndex
            }
            "dial_type_bin" -> {
                7
            }
            else -> {
                // Other and unknown types map to 0, so an out-of-range slot such as 9 comes back
                // as 0, not 9.
                0
            }
        }
    }
}
