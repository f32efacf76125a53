/*
 * Groups a list of blood-oxygen data entries under one date string.
 */
package com.transsion.common.bean

import androidx.annotation.Keep

@Keep
data class RemoteWatchBloodUploadBean(
    val bloodOxygenDate: String,
   val bloodOxygenData: List<BloodOxygenData>
)
