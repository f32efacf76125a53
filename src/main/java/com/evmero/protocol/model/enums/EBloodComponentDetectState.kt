package com.evmero.protocol.model.enums

/**
 * 血成分测试状态
 */
enum class EBloodComponentDetectState(var code: Byte, var des: String) {
    /**
     * 设备可用
     */
    ENABLE(0x0.toByte(), "设备可用"),

    /**
     * 正在测试
     */
    DETECTING(0x01.toByte(), "正在测试"),

    /**
     * 低电量
     */
    LOW_POWER(0x02.toByte(), "低电量"),

    /**
     * 设备正在测量其它数据，App端显示设备正忙
     */
    BUSY(0x03.toByte(), "设备正在测量其它数据，App端显示设备正忙"),

    /**
     * 佩戴未通过
     */
    WEAR_ERROR(0x04.toByte(), "佩戴未通过"),

    /**
     * 为止错误
     */
    UNKNOWN(0xff.toByte(), "为止错误")

}
