/*
 * Holds three nullable strings; each @SerializedName fixes the Gson JSON key, so renaming a
 * property keeps that key.
 */
package com.transsion.common.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PrivacyVersionBean(
    @SerializedName("agreementVersion")
    val agreementVersion: String?,
    @SerializedName("appVersion")
    val appVersion: String?,
    @SerializedName("privacyPopupContent")
    val privacyPopupContent: String?
)
