package com.transsion.wearablelinksdk.bean

/**
 * 经期3要素
 * @param menstrualPeriod 经期开始时间
 * @param durationOfMenstrualPeriod 经期持续天数
 * @param lengthOfMenstrualCycle 月经周期
 */
data class Menstrual3ElementsBean(
    val menstrualPeriod: Long,
    val durationOfMenstrualPeriod: Int,
    val lengthOfMenstrualCycle: Int
)
