/*
 * Immutable pair of an integer color and a non-null URL string.
 */
package com.transsion.common.bean

import androidx.annotation.Keep

@Keep
data class HomePageBanner (
    val color: Int,
    val url: String
)
