/*
 * Holds one weight reading and its date, both kept as strings.
 */
package com.transsion.common.bean

import androidx.annotation.Keep

@Keep
data class WeightItem(
    val weight: String,
    val weightDate: String,
    val did: String?
)
