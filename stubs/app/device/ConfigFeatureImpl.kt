// Stands in for the MelriTec SDK's config feature (its command side is in no file): it holds the
// device info of the watch on the link, as the watch answers it (here the RxAndroidBle stand-in
// of the watch at the link's address); with no watch or no answer the info has no bytes.
package app.device

import com.pritezo.melritec.sdk.core.FcCore
import com.pritezo.melritec.sdk.v2.model.config.FcDeviceInfo
import connector.ConnectorImpl

class ConfigFeatureImpl(private val core: FcCore, private val connector: ConnectorImpl) : DeviceInfoProvider {
    override val deviceInfo: FcDeviceInfo
        get() = FcDeviceInfo(connector.device?.let { core.bleClient.getBleDevice(it.address).deviceInfo })
}
