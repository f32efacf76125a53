/*
 * True only when bytes exist and hasFeature reports the bit off.
 */
package com.pritezo.melritec.sdk.v2.model.config

fun FcDeviceInfo.isFeatureUnsupported(@FcDeviceInfo.ConfigBit configBit: Int) = run {
    bytes != null && !hasFeature(configBit)
}
