/*
 * Step counts for a Long date; data class equality compares the IntArray by reference.
 */
package com.transsion.wearablelinksdk.bean

data class WatchStepBean(
    val date: Long,
    val stepsArray: IntArray,
)
