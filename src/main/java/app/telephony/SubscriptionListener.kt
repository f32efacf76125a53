package app.telephony

import android.content.Context
import android.telephony.PhoneStateListener
import app.connector.DeviceConnector

/** A call-state listener of one subscription, for the watch on the connector; [isAvailable] tells whether it may act. */
abstract class SubscriptionListener(val context: Context, val connector: DeviceConnector) : PhoneStateListener() {

    abstract fun isAvailable(context: Context): Boolean
}
