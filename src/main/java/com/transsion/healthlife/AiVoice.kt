/*
 * Drives text-to-speech through a VoiceEngine and forwards speech events to one registered
 * VoiceListener. speak either starts a text at once or, when flush is false and the synthesizer is
 * running, appends it to a FIFO queue. onHide reports onEnd and speaks the next queued text, while
 * onProgress reports an error and drops the whole queue. speak returns false until onCreate has
 * initialized the engine, and onLanguageChange tears the engine down and runs onCreate again.
 */
package com.transsion.healthlife

import android.app.Application
import android.content.Context
import android.util.Log
import engine.VoiceEngine
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.NetworkUtil
import com.transsion.spi.sport.BaseVoiceApi
import com.transsion.spi.sport.IVoiceSpi.VoiceListener
import com.transsion.transvasdk.TransVASDK
import java.util.Arrays
import java.util.LinkedList
import java.util.Locale
import listener.StateListener

class AiVoice(application: Application) : BaseVoiceApi(application), StateListener {
    /**
     * onLanguageChange replaces this with a new instance, so always read the field instead of
     * holding an older engine.
     */
    private var voiceEngine: VoiceEngine = VoiceEngine()
    private var listener: VoiceListener? = null
    // Texts waiting for the current utterance to finish
    private val queue = LinkedList<String>()
    /**
     * Passed to initialize. It is true for the first onCreate and after a language change, and
     * becomes false once initialize returns, even with a nonzero code.
     */
    private var needsInit = true
    /**
     * True only when the last initialize returned 0. This value is replayed to every newly
     * registered ready callback.
     */
    private var ready = false

    override fun onShow() {

    }

    override fun onHide() {
        LogUtil.logInfo("aivoice speak onCompleteTts")
        listener?.onEnd(this)
        // Pops the oldest queued text, if any, and speaks it after stopping the engine. An empty
        // queue ends here.
        queue.removeFirstOrNull()?.run {
            LogUtil.logInfo("aivoice speak onCompleteTts startTts $this")
            voiceEngine.stop()
            // With an uninitialized engine, the popped text is dropped without being spoken.
            if (voiceEngine.initialized) {
                val speech = voiceEngine.speech!!
                speech.startTime = System.currentTimeMillis()
                speech.listener = this@AiVoice
                speech.speak(this)
            }
        }
    }

    override fun onReset() {
        LogUtil.logInfo("aivoice speak onStartPlayTts")
        listener?.onStart()
    }

    override fun cancel() {
        voiceEngine.stop()
    }

    override fun onProgress(progress: Int) {
        LogUtil.logError("aivoice speak onErrorTts $progress")
        listener?.onError(progress, this)
        // An error discards every waiting text, so nothing more plays until speak is called again.
        queue.clear()
    }

    override fun isCurrentLanguageEnable(): Boolean {
        // Only the default locale's language code is compared. For example, fr_CA gives "fr" and
        // is enabled, while "de" is not.
        return Arrays.stream(arrayOf("en", "fr")).anyMatch { Locale.getDefault().language == it }
    }

    override fun onCreate(context: Context) {
        try {
            val applicationContext = context.applicationContext
            val error =
                voiceEngine.initialize(applicationContext, Locale.getDefault().language, needsInit)
            // A return of 0 is the only success. Any other code reaches the ready callback as
            // false.
            ready = error == 0
            needsInit = false
            readyCallback?.invoke(ready)
        } catch (e: Throwable) {
            LogUtil.logError("Aivoice onCreate failed")
            readyCallback?.invoke(false)
        }
    }

    override fun onLanguageChange() {
        // Release the current engine before re-initializing for the new language
        Log.d("a", "destroyInit: ")
        // Clearing the listener before dropping speech stops the old speech object from calling
        // back into this class. The SDK is deinitialized before the new engine is built.
        voiceEngine.initialized = false
        voiceEngine.speech?.listener = null
        voiceEngine.speech = null
        TransVASDK.deInitialize(context)
        voiceEngine = VoiceEngine()
        needsInit = true
        // Re-initializes with needsInit true, which also fires the ready callback with the new
        // result.
        onCreate(context)
    }

    override fun orderIndex(): Int {
        return 0
    }

    override fun registerReadyCallback(callback: ((Boolean) -> Unit)?, timeout: Long) {
        // The callback fires immediately with the current state, and again after every later
        // onCreate.
        readyCallback = callback
        readyCallback?.invoke(ready)
    }

    override fun registerVoiceListener(listener: VoiceListener) {
        this.listener = listener
    }

    override fun requestFocusAlways(alwaysFocus: Boolean) {

    }

    /**
     * Serializes the queue check and the engine start across callers of speak on this instance.
     */
    @Synchronized
    override fun speak(text: String, flush: Boolean): Boolean {
        // Without a validated network, nothing is queued, stopped or spoken, and false is returned
        // even when flush is true.
        if (!NetworkUtil.isNetworkValidated(context)) {
            return false
        }
        // flush drops waiting texts and stops current speech, so this text plays immediately.
        // Otherwise a running synthesizer queues the text and returns true before the engine's
        // initialization is checked.
        if (flush) {
            queue.clear()
            voiceEngine.stop()
        } else {
            if (voiceEngine.speech?.synthesizer?.isFeatureRunning == true) {
                queue.add(text)
                LogUtil.logInfo("aivoice speak add queue $text")
                return true
            }

        }
        val excuteResult: Int
        // -1 marks an uninitialized engine, which makes speak return false.
        if (!voiceEngine.initialized) {
            excuteResult = -1
        } else {
            val speech = voiceEngine.speech!!
            speech.startTime = System.currentTimeMillis()
            speech.listener = this
            excuteResult = speech.speak(text)
        }
        LogUtil.logInfo("aivoice speak $text,$excuteResult,${Thread.currentThread()}")
        // Returns true only when the engine accepted the text.
        return excuteResult == 0
    }
}
