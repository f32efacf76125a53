package zalravia

import android.app.Application
import app.device.CommandSender
import app.device.CommandSender as CommandFeature
import app.device.DeviceLifecycle as Feature
import connector.ConnectorImpl
import com.pritezo.melritec.sdk.connector.FcConnectorState
import java.util.Locale

internal class LocaleSync(
    val application: Application,
    connector: ConnectorImpl,
    feature: CommandFeature
) : Feature {

    /**
     * Shared by both listeners; localeCode stays null until the first CONNECTED state derives it.
     */
    var locale: Locale? = null
    var localeCode: Byte? = null
    val feature: CommandSender = feature

    init {
        val configurationListener = ConfigurationListener(this)
        val connectedStateHandler = ConnectedStateHandler<FcConnectorState>(this)
        connector.stateSource.subscribe(connectedStateHandler, kz.a_2.e, kz.a_2.c)

        // Registered on the application, so it follows every configuration change.
        application.registerComponentCallbacks(configurationListener)
    }
}
