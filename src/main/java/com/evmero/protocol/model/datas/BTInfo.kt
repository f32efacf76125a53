/*
 * Holds one Bluetooth state snapshot. The constructor takes all five values, and the init block
 * copies them over the field defaults. The nested enum turns an integer code into a status.
 */
package com.evmero.protocol.model.datas

class BTInfo(status: BTStatus, isBTOpen: Boolean, isAutoCon: Boolean, isAudioOpen: Boolean, isHavePairInfo: Boolean) {
    /**
     * 蓝牙状态
     */
    var status = BTStatus.DISCONNECTED

    /**
     * BT开关是否打开
     */
    var isBTOpen = false

    /**
     * 是否自动回连
     */
    var isAutoCon = false

    /**
     * 是否打开多媒体（音频）
     */
    var isAudioOpen = false

    /**
     * 设备是否有配对信息
     */
    var isHavePairInfo = false

    /**
     * Property initializers run first, then this block overwrites them with the constructor
     * arguments, so the defaults never survive construction.
     */
    init {
        this.status = status
        this.isBTOpen = isBTOpen
        this.isAutoCon = isAutoCon
        this.isAudioOpen = isAudioOpen
        this.isHavePairInfo = isHavePairInfo
    }

    enum class BTStatus(var value: Int) {
        DISCONNECTED(0), CONNECTED(1), BROADCASTING(2);

        companion object {
            /**
             * Scans the three constants in order. Any code without a match, such as 5 or -1, gives
             * DISCONNECTED instead of an error.
             */
            fun getBTStatusByValue(value: Int): BTStatus {
                for (enumCmd in values()) {
                    if (enumCmd.value == value) {
                        return enumCmd
                    }
                }
                return DISCONNECTED
            }
        }
    }


    override fun toString(): String {
        return "BTInfo(BT状态=$status,\n BT开关是否打开=$isBTOpen, 是否自动回连=$isAutoCon,\n多媒体是否打开=$isAudioOpen, 设备是否有配对信息=$isHavePairInfo)"
    }


}
