/*
 * Root of the parsed version config JSON, holding the Android and iOS sections.
 */
package com.transsion.baselib.update

import androidx.annotation.Keep

@Keep
data class VersionConfig(
    val android: Android,
    val ios: Ios
)
