package app.device

import connector.BleConnector

/**
 * Implements AllSetNotifier over a BleConnector and declares no members of its own.
 */
class ConnectorFeature(private val connector: BleConnector) : AllSetNotifier {

}
