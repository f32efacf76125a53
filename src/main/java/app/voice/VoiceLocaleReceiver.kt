/*
 * On any broadcast, this compares the default locale's language with the text held by the voice
 * API. When they differ, it notifies the API and stores the new language.
 */
package app.voice

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.transsion.spi.sport.BaseVoiceApi
import java.util.Locale

/**
 * Notifies the voice API when the default language changes.
 */
class VoiceLocaleReceiver(private val voiceApi: BaseVoiceApi) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val currentLanguage = Locale.getDefault().language
        if (currentLanguage != voiceApi.text) {
            // The callback runs before the text is updated, so during it the text still holds the
            // old language.
            voiceApi.onLanguageChange()
            voiceApi.text = currentLanguage
        }
    }
}
