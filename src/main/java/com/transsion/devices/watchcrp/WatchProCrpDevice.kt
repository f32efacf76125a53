/*
 * Profiles a non-round-dial model for the shared CRP watch base with brand, display name and
 * product id. Unlike its siblings, it takes its operation list from OperateFeature rather than a
 * literal list, and it leaves face type and play/pause merging to the base class. Its dial methods
 * map slots to typed entities and back over custom slot 1, built-in slots 2 to 7 and bin slot 8.
 */
package com.transsion.devices.watchcrp

import com.transsion.spi.devicemanager.device.OperateFeature
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity

internal class WatchProCrpDevice : CrpWatchDevice() {
    override fun isCircleDial(): Boolean = false
    override fun isConnectedOnStart(): Boolean = false
    override val brandName: String
        get() = "tecno"
    override fun getDeviceName(): String = "TECNO WATCH PRO"
    override fun getOperateList(): ArrayList<Int> = OperateFeature.INSTANCE.totalOperate
    override fun getPid(): String = "0x00000003060310100c"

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
                8
            }
            else -> {
                // Unknown types give 0, so slot 0 and any slot from 9 up do not survive a round
                // trip.
                0
            }
        }
    }
}
