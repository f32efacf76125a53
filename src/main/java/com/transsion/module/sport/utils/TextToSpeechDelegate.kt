/*
 * Wraps the platform TextToSpeech engine as a voice provider. onCreate builds the engine and calls
 * startEngine, which sets the language, speech audio attributes and a progress listener, then
 * queues an empty utterance. The listener's first onStart marks the engine ready and fires
 * readyCallback; registerReadyCallback fires that callback at once or after a timeout. Speech goes
 * through speakText, which is gated by enabled and released. Audio focus is requested at each
 * utterance start and dropped at its end unless requestFocusAlways holds it, and onDestroy shuts
 * the engine down and blocks further speech.
 */
package com.transsion.module.sport.utils

import android.app.Application
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.transsion.common.utils.LogUtil
import com.transsion.spi.sport.BaseVoiceApi
import com.transsion.spi.sport.IVoiceSpi
import java.util.Arrays
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TextToSpeechDelegate(application: Application) : BaseVoiceApi(application) {
    private var started = false

    /**
     * Must be true when onCreate or a later startEngine call runs, or engine setup is skipped;
     * speakText also refuses while it is false.
     */
    var enabled = false

    private lateinit var mTextSpeech: TextToSpeech

    private var released = false

    /**
     * Stops startEngine from touching mTextSpeech before onCreate has assigned it.
     */
    private var objectCreated = false

    /**
     * Set by the first utterance start, not by engine initialization.
     */
    private var ready = false
    private var readyJob: Job? = null

    /**
     * When true, onDone and onError keep audio focus between utterances.
     */
    private var keepFocus = false

    private val audioManager = application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val focusListener = NoOpAudioFocusListener()

    /**
     * Holds the last setLanguage result; it keeps its initial value until updateLanguage runs.
     */
    private var languageResult: Int = -3
    private var voiceListener: IVoiceSpi.VoiceListener? = null
    override fun onCreate(context: Context) {
        mTextSpeech = TextToSpeech(context, TtsInitListener(this))
        objectCreated = true
        startEngine()
    }

    /**
     * Each early return leaves started false, so a later call made after enabled is set can still
     * complete setup.
     */
    fun startEngine() {
        if (!enabled) {
            return
        }
        if (started) {
            return
        }
        if (!objectCreated) {
            LogUtil.logInfo("mTextSpeech mObjectCreated false ")
            return
        }
        started = true
        updateLanguage()
        mTextSpeech.setAudioAttributes(
            AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
        )
        mTextSpeech.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {
                LogUtil.logInfo("mTextSpeech onstart $utteranceId")
                if (!ready) {
                    ready = true
                    readyCallback?.invoke(true)
                }
                voiceListener?.onStart()
                // Transient focus with ducking lets other audio keep playing at lower volume
                // during speech.
                audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_SYSTEM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
            }

            override fun onDone(utteranceId: String?) {
                // 播放完成后，释放焦点
                voiceListener?.onEnd(this@TextToSpeechDelegate)
                LogUtil.logInfo("mTextSpeech onDone $utteranceId")
                if (keepFocus) {
                    return
                }
                audioManager.abandonAudioFocus(focusListener)
            }
            override fun onError(utteranceId: String?) {
                // 错误，释放焦点
                voiceListener?.onError(TextToSpeech.ERROR,this@TextToSpeechDelegate)
                if (keepFocus) {
                    return
                }
                audioManager.abandonAudioFocus(focusListener)
            }
        })
        // The empty utterance with a fixed id triggers onStart, which is what sets ready to true.
        speakText("", TextToSpeech.QUEUE_FLUSH, null, "1")
    }

    override fun speak(text: String, interrupt: Boolean): Boolean {
        // Interrupt flushes queued speech; otherwise the text is appended. The current time in
        // milliseconds serves as the utterance id.
        return speakText(
            text,
            if (interrupt) {
                TextToSpeech.QUEUE_FLUSH
            } else {
                TextToSpeech.QUEUE_ADD
            },
            null,
            System.currentTimeMillis().toString()
        )
    }

    fun speakText(
        text: String,
        queueMode: Int,
        params: Bundle?,
        utteranceId: String
    ): Boolean {
        LogUtil.logInfo("mTextSpeech start tts $text $this")
        if (!enabled){
            LogUtil.logInfo("tts not enable to speak")
            return false
        }
        if (released) {
            LogUtil.logInfo("mTextSpeech release")
            return false
        }
        val result = mTextSpeech.speak(text, queueMode, params, utteranceId)
        LogUtil.logInfo("mTextSpeech end tts $text,result=$result")
        // True only means the text was queued, not that it was spoken.
        return result == TextToSpeech.SUCCESS
    }

    fun updateLanguage() {
        // Uses the default locale only when its language is en or fr and the engine has data for
        // it; otherwise falls back to English.
        if (isCurrentLanguageEnable()) {
            languageResult = mTextSpeech.setLanguage(Locale.getDefault())
            LogUtil.logInfo("updateLanConfig $languageResult")
            if (languageResult == TextToSpeech.LANG_MISSING_DATA ||
                languageResult == TextToSpeech.LANG_NOT_SUPPORTED
            ) {
                languageResult = mTextSpeech.setLanguage(Locale.ENGLISH)
                LogUtil.logInfo("speak syncLanguage ENGLISH code=$languageResult")
            }
        } else {
            languageResult = mTextSpeech.setLanguage(Locale.ENGLISH)
            LogUtil.logInfo("speak syncLanguage ENGLISH code=$languageResult")
        }
    }

    override fun isCurrentLanguageEnable(): Boolean {
        LogUtil.logInfo("language=${Locale.getDefault().language}")
        // Only the language code is compared, so fr_CA and fr_FR both match.
        return Arrays.stream(
            arrayOf(
                "en",
                "fr",
            )
        ).anyMatch { it == Locale.getDefault().language }
    }

    override fun onLanguageChange() {
        updateLanguage()
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.logInfo("speek stop")
        enabled = false
        // Cancels any pending timeout so the ready callback does not run after shutdown.
        readyJob?.cancel()
        started = false

        objectCreated = false
        // After this, speakText returns false, and startEngine stops early because enabled and
        // objectCreated are false.
        released = true

        localizedContext = null

        mTextSpeech.shutdown()
    }

    override fun orderIndex(): Int {
        return 1
    }

    override fun registerVoiceListener(listener: IVoiceSpi.VoiceListener) {
        voiceListener = listener
    }

    /**
     * Turning this off drops focus at once instead of waiting for the next utterance end.
     */
    override fun requestFocusAlways(requestAlways: Boolean) {
        keepFocus = requestAlways
        if (!requestAlways) {
            audioManager.abandonAudioFocus(focusListener)
        }
    }

    override fun cancel() {
        mTextSpeech.stop()
    }

    override fun registerReadyCallback(
        callback: ((Boolean) -> Unit)?,
        timeout: Long
    ) {
        // The callback is stored before the checks so onStart can fire it once ready becomes true.
        // Registering again cancels the previous timeout job.
        readyCallback = callback
        // cancel coroutine
        readyJob?.cancel()
        if (callback == null) {
            return
        }
        if (ready) {
            callback.invoke(true)
        } else {
            // After timeout milliseconds, reports whatever ready is at that moment, so false means
            // no utterance has started yet.
            readyJob = CoroutineScope(Dispatchers.Main).launch {
                delay(timeout)
                callback.invoke(ready)
            }
        }
    }
}
