/*
 * Wraps an integer code, a message and a list of City entities.
 */
package com.transsion.common.bean

import androidx.annotation.Keep
import com.transsion.common.db.entity.City

@Keep
data class RemoteCity(
    val code: Int,
    val data: List<City>,
    val message: String
)
