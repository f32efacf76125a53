/*
 * Creates the optional push and sync features according to their flags. It then hands itself to a
 * state handler subscribed to the connector's states.
 */
package zalravia

import android.app.Application
import app.device.DeviceFeature
import app.device.DeviceLifecycle as Feature
import app.device.observeStates
import app.notification.PushFeature
import app.notification.SyncFeature
import connector.ConnectorImpl
import io.reactivex.rxjava3.internal.functions.Functions

internal class FeatureSet(
    application: Application,
    connector: ConnectorImpl,
    messageFeature: DeviceFeature,
    pushEnabled: Boolean,
    syncEnabled: Boolean
) : Feature {

    val pushFeature: PushFeature?
    val syncFeature: SyncFeature?

    init {
        pushFeature = if (pushEnabled) PushFeature(application) else null
        syncFeature = if (syncEnabled) SyncFeature(application, connector, messageFeature) else null
        // Both fields are assigned before subscribing, so a handler that runs at once already sees
        // them.
        connector
            .observeStates()
            .subscribe(FeatureSetStateHandler(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
    }
}
