/*
 * Holds one remote blood-oxygen reading; if no value is passed, it is the string "0".
 */
package com.transsion.common.bean

import androidx.annotation.Keep

@Keep
data class RemoteWatchBloodOxygenBean(
    val id: String?,
    val userId: String?,
    val bloodDate: String = "",
    val bloodTime: String = "",
    val bloodValue: String = "0",
    val did: String?
)
