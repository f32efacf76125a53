/*
 * Immutable holder of a Long period value with Int duration and cycle length.
 */
package com.transsion.spi.devicemanager.bean

data class Menstrual3ElementsBean(
    val menstrualPeriod: Long,
    val durationOfMenstrualPeriod: Int,
    val lengthOfMenstrualCycle: Int,
)
