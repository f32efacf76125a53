/*
 * Manages ConnectorAvailability listeners, each built by an anonymous factory from the given
 * context and connector. It is also registered as a device lifecycle feature with no members of
 * its own.
 */
package zalravia

import android.app.Application
import android.content.Context
import app.connector.DeviceConnector
import app.connector.DeviceConnectorImpl as MelritecConnector
import app.device.DeviceLifecycle as Feature
import app.telephony.ListenerFactory
import app.telephony.SubscriptionListenerManager

internal class ConnectorFeature(application: Application, connector: MelritecConnector) :
    SubscriptionListenerManager<ConnectorAvailability>(
        application,
        connector,
        object :
            ListenerFactory<ConnectorAvailability> {

            /**
             * Returns a new instance on every call; nothing is cached.
             */
            override fun create(
                context: Context,
                connector: DeviceConnector
            ): ConnectorAvailability {
                return ConnectorAvailability(
                    context,
                    connector
                )
            }
        }), Feature
