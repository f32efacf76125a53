package app.connector

/**
 * Built lazily by the connector, which never reads it: no file says what it holds, so it holds
 * nothing.
 */
class TrackerProvider(connector: DeviceConnectorImpl)
