package app.connector

import app.device.DeviceFeature

/** Builds the connector's measure API (its media and music control reads it too) on first use. */
class MediaFeatureProvider(private val connector: DeviceConnectorImpl) : () -> DeviceFeature {
    override fun invoke(): DeviceFeature = DeviceFeature(connector.connection, connector.deviceApi)
}
