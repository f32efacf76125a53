/*
 * Supplies a device's FcDeviceInfo through a single read-only property.
 */
package app.device

import com.pritezo.melritec.sdk.v2.model.config.FcDeviceInfo

interface DeviceInfoProvider {

    val deviceInfo: FcDeviceInfo
}
