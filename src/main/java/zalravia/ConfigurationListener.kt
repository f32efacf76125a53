/*
 * Keeps the device language in step with the system locale on configuration changes, once a
 * connection has stored a language code.
 */
package zalravia

import android.content.ComponentCallbacks
import android.content.res.Configuration
import app.optional.LocaleCodes
import io.reactivex.rxjava3.internal.operators.completable.CompletableHide

internal class ConfigurationListener(private val owner: LocaleSync) : ComponentCallbacks {

    override fun onConfigurationChanged(newConfig: Configuration) {
        val locale = owner.localeCode
        // A null code means no CONNECTED state has been handled yet, so changes before the first
        // connection are ignored.
        if (locale != null) {
            val currentLocale = newConfig.locales[0]
            if (currentLocale != owner.locale) {
                owner.locale = currentLocale
                val newLocale = LocaleCodes.toLanguageCode(currentLocale)
                // Two locales can map to the same code; then only the stored locale changes and no
                // command is sent.
                if (newLocale != locale) {
                    owner.localeCode = newLocale
                    // Push the changed language to the device
                    val request = owner.feature.sendCommand(newLocale)
                    CompletableHide(request).subscribe()
                }
            }
        }
    }

    override fun onLowMemory() = Unit

}
