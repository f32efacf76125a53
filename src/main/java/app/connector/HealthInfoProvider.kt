package app.connector

import app.device.DeviceInfoFetcher

/** Builds the connector's sync API on first use. */
class HealthInfoProvider(private val connector: DeviceConnectorImpl) : () -> DeviceInfoFetcher {
    override fun invoke(): DeviceInfoFetcher = DeviceInfoFetcher(connector.connection, connector.deviceApi)
}
