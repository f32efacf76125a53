package zalravia

import android.content.Context
import app.connector.DeviceConnector
import app.telephony.SubscriptionListener

internal class ConnectorAvailability(context: Context, connector: DeviceConnector) : SubscriptionListener(
    context,
    connector
) {

    /**
     * Ignores context; availability depends only on the device info's hasFeature(0).
     */
    override fun isAvailable(context: Context): Boolean {
        return connector
            .deviceApi
            .deviceInfo
            .hasFeature(0)
    }

}
