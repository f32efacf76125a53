/*
 * One watch workout record; every field is nullable, so JSON missing any key still parses.
 */
package com.transsion.common.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson reads professionalType from the key professionalType or type, but writes it only as
 * professionalType.
 */
@Keep
data class WatchSportBean(
    val calories: Int?,
    val deviceBrand: String?,
    val distance: Int?,
    val endTime: String?,
    val heartRate: List<Int>?,
    val heartRateInterval: Int?,
    @SerializedName(value = "professionalType", alternate = ["type"])
    val professionalType: Int?,
    val startTime: String?,
    val steps: Int?,
    val validTime: Int?,
    val did: String?
)
