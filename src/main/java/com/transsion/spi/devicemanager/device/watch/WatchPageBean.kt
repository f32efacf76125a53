/*
 * One generic page of items, with paging numbers and a last-page flag.
 */
package com.transsion.spi.devicemanager.device.watch

data class WatchPageBean<T>(
    val list: List<T>?,
    val pageNum: Int,
    val pageSize: Int,
    val count: Int,
    val last: Boolean = false
)
