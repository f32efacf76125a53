/*
 * Holds two non-null strings, privacyPolicy and userAgreementUrl, as one value.
 */
package com.transsion.common.bean

import androidx.annotation.Keep

@Keep
data class PrivacyLinkBean(
    val privacyPolicy: String,
    val userAgreementUrl: String
)
