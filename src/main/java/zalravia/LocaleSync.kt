/*
 * Holds the locale and language code that ConnectedStateHandler and ConfigurationListener both
 * read and update. Init subscribes the connected-state handler first, then registers the
 * configuration listener.
 */
package zalravia

import android.app.Application
import app.device.CommandSender
import app.device.CommandSender as CommandFeature
import app.device.DeviceLifecycle as Feature
import connector.ConnectorImpl
import com.pritezo.melritec.sdk.connector.FcConnectorState
import java.util.Locale
import io.reactivex.rxjava3.internal.functions.Functions

internal class LocaleSync(
    val application: Application,
    connector: ConnectorImpl,
    feature: CommandFeature
) : Feature {

    var locale: Locale? = null
    /**
     * Stays null until the first CONNECTED state fills it.
     */
    var localeCode: Byte? = null
    val feature: CommandSender = feature

    init {
        val configurationListener = ConfigurationListener(this)
        val connectedStateHandler = ConnectedStateHandler<FcConnectorState>(this)
        connector.stateSource.subscribe(connectedStateHandler, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)

        application.registerComponentCallbacks(configurationListener)
    }
}
