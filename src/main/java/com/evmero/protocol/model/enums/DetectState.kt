/*
 * Lists measurement states, each with the numeric code used to look it up from a received byte.
 */
package com.evmero.protocol.model.enums

/**
 * 测量状态
 */
enum class DetectState(val code: Int, val des: String) {

    /**
     * 测量中
     */
    PROGRESS(0, "测量中"),

    /**
     * 测量成功-有结果包
     */
    SUCCESS(1, "测量成功-结果包"),

    /**
     * 测量失败-无结果
     */
    FAILED(2, "测量失败-无结果"),

    /**
     * 设备正忙
     */
    BUSY(3, "设备正忙"),

    /**
     * 低电量
     */
    LOW_POWER(4, "低电");

    companion object {
        /**
         * 按状态码查找对应状态，找不到时抛出空指针异常
         */
        fun code2State(code: Byte): DetectState {
            // The byte is widened to Int before matching, so 0xFF becomes -1, matches nothing, and
            // !! throws.
            return DetectState.values().lastOrNull { it.code == code.toInt() }!!
        }
    }

}
