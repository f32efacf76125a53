package app.connector

import app.device.DeviceLogApi
import app.device.FcBuiltInFeatures

/**
 * Builds the connector's settings API (its log and data-sync side) on first use. No file calls a
 * member of that API, so what it builds has none.
 */
class SessionLogProvider(
    connector: DeviceConnectorImpl,
    features: FcBuiltInFeatures?
) : () -> DeviceLogApi {
    override fun invoke(): DeviceLogApi = object : DeviceLogApi {}
}
