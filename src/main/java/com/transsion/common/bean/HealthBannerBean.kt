/*
 * Immutable holder for a list of banners, where the list and any entry may be null, plus two
 * integers.
 */
package com.transsion.common.bean

import androidx.annotation.Keep

@Keep
data class HealthBannerBean (
    val homePageBanner: List<HomePageBanner?>?,
    val maxBannerSort: Int,
    val update: Int
)
