/*
 * Exposes TextToSpeechDelegate through IVoiceSpi by forwarding calls to a single delegate built on
 * AppContextHolder.sApplication. Local audio resources are not supported, so prepareLocalSource
 * and speakLocal return false.
 */
package com.transsion.module.sport.utils

import android.content.Context
import et.AppContextHolder
import com.transsion.spi.sport.IVoiceSpi
import java.util.Locale

class TextToSpeechDelegateSpi: IVoiceSpi {
    /**
     * Created together with this object. onCreate must be forwarded before any speech, because the
     * delegate's engine is assigned only there.
     */
    private val delegate = TextToSpeechDelegate(AppContextHolder.sApplication)
    override fun cancel() {
        delegate.cancel()
    }

    override val locale: Locale
        get() = delegate.locale

    override fun getString(resId: Int): String {
        return delegate.getString(resId)
    }

    override fun onCreate(context: Context) {
        delegate.onCreate(context)
    }

    override fun onDestroy() {
        delegate.onDestroy()
    }

    override fun onLanguageChange() {
        // Calls updateLanguage directly, which is also what the delegate's own onLanguageChange
        // does.
        delegate.updateLanguage()
    }

    override fun orderIndex(): Int {
        // Returns the same fixed value as the delegate's orderIndex.
        return 1
    }

    override suspend fun prepareLocalSource(resId: Int): Boolean {
       return false
    }

    override fun registerReadyCallback(
        callback: ((Boolean) -> Unit)?,
        timeout: Long
    ) {
        delegate.registerReadyCallback(callback, timeout)
    }

    override fun registerVoiceListener(listener: IVoiceSpi.VoiceListener) {
        delegate.registerVoiceListener(listener)
    }

    override fun requestFocusAlways(always: Boolean) {
        delegate.requestFocusAlways(always)
    }

    override fun speak(resId: Int, interrupt: Boolean): Boolean {
        return delegate.speak(resId, interrupt)
    }

    override fun speak(text: String, interrupt: Boolean): Boolean {
        return delegate.speak(text, interrupt)
    }

    override suspend fun speakLocal(resId: Int): Boolean {
        return false
    }
}
