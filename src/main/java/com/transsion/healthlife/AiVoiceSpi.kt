/*
 * Implements IVoiceSpi by delegating to one AiVoice created from the application held in
 * AppContextHolder. Speaking, cancel, lifecycle, language change, listener and ready-callback
 * registration are forwarded unchanged. prepareLocalSource and speakLocal always return false, and
 * requestFocusAlways does nothing here.
 */
package com.transsion.healthlife

import android.content.Context
import com.transsion.spi.sport.IVoiceSpi
import com.transsion.spi.sport.IVoiceSpi.VoiceListener
import et.AppContextHolder
import java.util.Locale

class AiVoiceSpi : IVoiceSpi {
    /**
     * Created together with this object, so AppContextHolder.sApplication must be set before an
     * AiVoiceSpi is constructed.
     */
    private val aiVoice = AiVoice(AppContextHolder.sApplication)
    override suspend fun prepareLocalSource(resId: Int): Boolean {
        return false
    }

    override fun speak(resId: Int, flush: Boolean,): Boolean {
        return aiVoice.speak(resId,flush)
    }

    override fun speak(text: String, flush: Boolean): Boolean {
        return aiVoice.speak(text,flush)
    }

    override suspend fun speakLocal(resId: Int): Boolean {
        return false
    }

    override fun cancel() {
        aiVoice.cancel()
    }

    override val locale: Locale get() {
        return aiVoice.locale
    }

    override fun getString(resId: Int): String {
        return aiVoice.getString(resId)
    }

    override fun onCreate(context: Context) {
       aiVoice.onCreate(context)
    }

    override fun requestFocusAlways(alwaysFocus: Boolean,) {

    }

    override fun onDestroy() {
        aiVoice.onDestroy()
    }

    override fun onLanguageChange() {
        aiVoice.onLanguageChange()
    }

    override fun registerVoiceListener(listener: VoiceListener) {
        aiVoice.registerVoiceListener(listener)
    }

    /**
     * Returns the same index 0 that AiVoice reports.
     */
    override fun orderIndex(): Int {
        return 0
    }

    override fun registerReadyCallback(callback: ((Boolean) -> Unit)?, timeout: Long) {
        aiVoice.registerReadyCallback(callback, timeout)
    }

}
