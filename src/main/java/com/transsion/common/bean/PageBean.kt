/*
 * Immutable generic page of results: list holds one page's items, with the paging counters and
 * first/last-page flags.
 */
package com.transsion.common.bean

import androidx.annotation.Keep

@Keep
data class PageBean<T>(
    val endRow: Int,
    val isFirstPage: Boolean,
    val isLastPage: Boolean,
    val list: List<T>,
    val nextPage: Int,
    val pageNum: Int,
    val pageSize: Int,
    val pages: Int,
    val prePage: Int,
    val size: Int,
    val startRow: Int,
    val total: Int
)
