/*
 * Profiles a non-round-dial model for the shared CRP watch base: brand, display name, product id,
 * merged play/pause and a shorter operation list. Its dial layout puts the built-in dials first,
 * unlike the sibling models, so its slot-to-entity and entity-to-slot methods use their own
 * offsets and must be changed together.
 */
package com.transsion.devices.watchcrp

import com.transsion.spi.devicemanager.device.watch.WatchDialEntity

internal class Watch2CrpDevice : CrpWatchDevice() {
    override fun isCircleDial(): Boolean = false
    override fun isConnectedOnStart(): Boolean = false
    override val brandName: String
        get() = "tecno"
    override fun getDeviceName(): String = "TECNO Watch 2"
    /**
     * Seventeen power-of-two values; 2097152 and 1048576, present in the sibling lists, are absent
     * here.
     */
    override fun getOperateList(): ArrayList<Int> = arrayListOf(
            1,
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
    override fun getPid(): String = "0x000000030601001009"

    override fun getWatchDialEntity(index: Int): WatchDialEntity {
        return when (index) {
            1 -> {
                WatchDialEntity("dial_type_in_watch", 0)
            }
            2 -> {
                WatchDialEntity("dial_type_in_watch", 1)
            }
            3 -> {
                WatchDialEntity("dial_type_in_watch", 2)
            }
            4 -> {
                WatchDialEntity("dial_type_custom", 0)
            }
            5 -> {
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
                4
            }
            "dial_type_in_watch" -> {
                // Built-in dials start at slot 1 here, so dial 2 gives 1 + 2 = 3; indexes above 2
                // would collide with custom slot 4 and bin slot 5.
                1 + entity.dialIndex
            }
            "dial_type_bin" -> {
                5
            }
            else -> {
                0
            }
        }
    }
}
