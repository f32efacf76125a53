package app.telephony

import android.content.Context
import app.connector.DeviceConnector

/**
 * Makes the call-state listeners SubscriptionListenerManager registers, one for each subscription.
 */
interface ListenerFactory<T : SubscriptionListener> {
    fun create(context: Context, connector: DeviceConnector): T
}
