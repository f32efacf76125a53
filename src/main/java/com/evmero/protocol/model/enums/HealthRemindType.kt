/*
 * Maps each health reminder kind to the one-byte flag that identifies it, with ALL on flag 0.
 */
package com.evmero.protocol.model.enums

enum class HealthRemindType(val flag: Byte, var des: String?) {
    /**
     * 所有提醒
     */
    ALL(0x0.toByte(), "所有提醒"),

    /**
     * 久坐
     */
    SEDENTARY(0x01.toByte(), "久坐"),

    /**
     * 喝水
     */
    DRINK_WATER(0x02.toByte(), "喝水"),
    /**
     * 远眺
     */
    OVERLOOK(0x03.toByte(), "远眺"),
    /**
     * 运动
     */
    SPORTS(0x04.toByte(), "运动"),
    /**
     * 吃药
     */
    TAKE_MEDICINE(0x05.toByte(), "吃药"),
    /**
     * 看书
     */
    READING(0x06.toByte(), "看书"),
    /**
     * 出行
     */
    GOING_OUT(0x07.toByte(), "出行"),
    /**
     * 洗手
     */
    WASH(0x08.toByte(), "洗手");

    companion object {
        fun getHealthRemindTypeByFlag(flag: Byte): HealthRemindType {
            for (it in values()) {
                if (it.flag == flag) {
                    return it
                }
            }
            // A flag with no matching entry falls back to SEDENTARY instead of failing, so an
            // unknown byte such as 0x09 is read as a sedentary reminder.
            return SEDENTARY
        }
    }

}
