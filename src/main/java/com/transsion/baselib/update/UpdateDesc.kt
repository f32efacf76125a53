/*
 * One key and value entry in the update description list, kept for Gson.
 */
package com.transsion.baselib.update

import androidx.annotation.Keep

@Keep
data class UpdateDesc(
    val key: String,
    val value: String
)
