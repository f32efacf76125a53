/*
 * Describes the itel ISW-32 model on top of CrpWatchDevice through a fixed name, brand, product id
 * and operation flag list, a round dial, and connection on start. getWatchDialEntity turns dial
 * numbers 1 to 6 into custom, built-in and bin dial entities, and getDialPosition turns those
 * entities back into the same numbers.
 */
package com.transsion.devices.watchcrp

import com.transsion.spi.devicemanager.device.watch.WatchDialEntity

class ISW32CrpDevice : CrpWatchDevice() {
    override fun getDeviceName(): String = "itel ISW-32"

    override val brandName: String
        get() = "itel"

    override fun getPid(): String = "0x000000020f0310100d"

    // Operation flags supported by this model
    override fun getOperateList(): ArrayList<Int> {
            return arrayListOf<Int>(
                1,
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

    override fun isConnectedOnStart(): Boolean = true

    override fun isCircleDial(): Boolean = true

    /**
     * Keeps every bit already in mSportFunctions and sets 0x200 and 0x400 on top.
     */
    override fun getDeviceSportFunctions(): Int = mSportFunctions or 0x200 or 0x400

    override fun getWatchDialEntity(dialType: Int): WatchDialEntity {
        // Built-in dials take numbers 2 to 5 for indexes 0 to 3. Any other number, 0 included,
        // becomes dial_type_other with index 0.
        return when (dialType) {
            1 -> WatchDialEntity("dial_type_custom", 0)
            2 -> WatchDialEntity("dial_type_in_watch", 0)
            3 -> WatchDialEntity("dial_type_in_watch", 1)
            4 -> WatchDialEntity("dial_type_in_watch", 2)
            5 -> WatchDialEntity("dial_type_in_watch", 3)
            6 -> WatchDialEntity("dial_type_bin", 0)
            else -> WatchDialEntity("dial_type_other", 0)
        }
    }

    override fun getDialPosition(entity: WatchDialEntity): Int {
        // Reverses getWatchDialEntity. For example, an in-watch index of 1 gives 1 + 2 = 3.
        // Unknown types give 0, which maps back to dial_type_other.
        return when (entity.dialType) {
            "dial_type_in_watch" -> entity.dialIndex + 2
            "dial_type_custom" -> 1
            "dial_type_bin" -> 6
            else -> 0
        }
    }
}
