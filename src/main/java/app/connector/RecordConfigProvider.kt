package app.connector

import app.device.DeviceConfig

/** Builds the connector's config API on first use. No file calls a member of it, so it has none. */
class RecordConfigProvider(private val connector: DeviceConnectorImpl) : () -> DeviceConfig {
    override fun invoke(): DeviceConfig = object : DeviceConfig {}
}
