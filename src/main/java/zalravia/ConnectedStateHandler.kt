/*
 * On each CONNECTED state, sends the stored language code to the device. If no code is stored yet,
 * it first derives the code from the app's current locale and caches it.
 */
package zalravia

import app.optional.LocaleCodes
import app.rx.attach
import com.pritezo.melritec.sdk.connector.FcConnectorState
import io.reactivex.rxjava3.functions.Consumer

internal class ConnectedStateHandler<T : Any>(private val owner: LocaleSync) : Consumer<T> {

    override fun accept(t: T) {
        // Identity check against the CONNECTED constant; every other state is ignored.
        if (t === FcConnectorState.CONNECTED) {
            var locale = owner.localeCode
            if (locale == null) {
                val currentLocale = owner.application.resources.configuration
                    .locales[0]
                owner.locale = currentLocale
                locale = LocaleCodes.toLanguageCode(currentLocale)
                owner.localeCode = locale
            }
            owner.feature.sendCommand(locale).attach()
        }
    }

}
