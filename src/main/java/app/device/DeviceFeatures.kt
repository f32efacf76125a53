/*
 * Holds a connector, the config feature and a device log API, and implements WatchDialManager,
 * which requires no members.
 */
package app.device

import connector.BleConnector

class DeviceFeatures(
    private val connector: BleConnector,
    private val configFeature: ConfigFeatureImpl,
    private val dataFeature: DeviceLogApi
) : WatchDialManager {

}
