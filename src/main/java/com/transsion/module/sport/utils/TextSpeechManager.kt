/*
 * Merges voice engines found through ServiceLoader into one IVoiceSpi by forwarding calls to them
 * in list order, and plays raw sound resources through two SoundPools. When there is more than one
 * engine, each spoken text is also queued so that an error from the first engine can pass the
 * oldest queued text to the second. The warm pool preloads one resource ahead of time, and the
 * cold pool loads a resource when it is asked to play it. loadVoiceSpis fills the engine list and
 * attaches the listeners, and releaseAsync waits for the next readyFlow emission before it
 * destroys the shared instance.
 */
package com.transsion.module.sport.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.resumeSafely
import com.transsion.spi.sport.IVoiceSpi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.LinkedList
import java.util.Locale
import java.util.ServiceLoader
import java.util.concurrent.CopyOnWriteArrayList

class TextSpeechManager(private val context: Context) : IVoiceSpi {
    /**
     * An engine whose orderIndex is 0 goes to the front and the others are appended in load order.
     * Index 0 is the first voice and index 1 receives the hand-offs.
     */
    val spis = CopyOnWriteArrayList<IVoiceSpi>()
    private val pendingTexts = LinkedList<String>()

    private var coldPool: SoundPool? = null
    private var warmPool: SoundPool? = null
    /**
     * tryEmit from a listener callback does not suspend here, and with replay 0 only a collector
     * that is already active, as in releaseAsync, sees the value.
     */
    private val readyFlow = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1
    )
    /**
     * This marks that nothing is preloaded. speakLocal matches lastLoaded against it by resId
     * only.
     */
    private val emptyResult = -1 to -1
    private var lastLoaded: Pair<Int, Int> = emptyResult //resId to soundId

    override val locale: Locale
        get() = spis.firstOrNull()?.locale ?: Locale.getDefault()

    override fun getString(resId: Int): String {
        return spis.firstOrNull()?.getString(resId) ?: ""
    }

    override fun onLanguageChange() {
        spis.forEach { it.onLanguageChange() }
    }

    override fun speak(resId: Int, interrupt: Boolean): Boolean {
        // Texts are queued only when a second voice exists, so a failed first voice can pass the
        // oldest one on. The first voice's onEnd, the error hand-off, or its rejection removes it.
        if (spis.size > 1) synchronized(pendingTexts) { pendingTexts.add(getString(resId)) }
        // The loop stops at the first engine that accepts the text, and true is returned either
        // way. Example: with engines [A, B], A returning false drops the queued text and B is
        // tried next.
        for (spi in spis) {
            if (spi.speak(resId, interrupt)) break
            // The text just added sits at the tail, so removing the last occurrence leaves an
            // equal text queued earlier in place. This runs only for the first engine.
            if (spis.size > 1 && spi === spis.firstOrNull()) synchronized(pendingTexts) { pendingTexts.removeLastOccurrence(getString(resId)) }
        }
        return true
    }

    /**
     * This mirrors the resId overload, using the caller's text as the queued entry.
     */
    override fun speak(text: String, interrupt: Boolean): Boolean {
        if (spis.size > 1) synchronized(pendingTexts) { pendingTexts.add(text) }
        for (spi in spis) {
            if (spi.speak(text, interrupt)) break
            if (spis.size > 1 && spi === spis.firstOrNull()) synchronized(pendingTexts) { pendingTexts.removeLastOccurrence(text) }
        }
        return true
    }

    override fun cancel() {
    }

    override fun onCreate(context: Context) {
    }

    override fun requestFocusAlways(always: Boolean) {
        spis.forEach { it.requestFocusAlways(always) }
    }

    override fun registerReadyCallback(callback: ((Boolean) -> Unit)?, timeout: Long) {
    }

    override fun orderIndex(): Int {
        return -1
    }

    /**
     * Nulling both pools lets the next prepareLocalSource or speakLocal call build fresh ones.
     */
    override fun onDestroy() {
        coldPool?.release()
        warmPool?.release()
        coldPool = null
        warmPool = null
        spis.forEach { it.onDestroy() }
    }

    override fun registerVoiceListener(listener: IVoiceSpi.VoiceListener) {
        spis.forEach { it.registerVoiceListener(listener) }
    }

    /**
     * Suspends until the warm pool reports the load as complete, then records resId to soundId so
     * that speakLocal can skip loading.
     */
    override suspend fun prepareLocalSource(resId: Int): Boolean =
        suspendCancellableCoroutine { cont ->
            LogUtil.logInfo("speak prepareLocalSource")
            if (warmPool == null) {
                warmPool = createSoundPool()
            }
            warmPool?.let {
                it.load(context, resId, 1)
                it.setOnLoadCompleteListener { _, soundId, _ ->
                    lastLoaded = resId to soundId
                    // Clearing the listener stops later loads in this pool from resuming a
                    // continuation that has already finished.
                    it.setOnLoadCompleteListener(null)
                    LogUtil.logInfo("speak result prepareLocalSource end")
                    cont.resumeSafely(true)
                }

            }
        }


    /**
     * The play lambda plays at full volume on both channels, with priority 1, no loop and rate 1,
     * then unloads that sound id.
     */
    override suspend fun speakLocal(resId: Int): Boolean = suspendCancellableCoroutine { cont ->
        val play: (SoundPool, Int) -> Int = { soundPool, soundId ->
            val streamId = soundPool.play(
                soundId, 1f, 1f, 1, 0, 1f
            )
            LogUtil.logInfo("speakLocal soundPlayer $lastLoaded")
            soundPool.unload(soundId)
            streamId
        }
        // A local copy keeps the null check and the use on the same pool object.
        val warmPool = warmPool//已经载入的在使用预播放池
        // The warm path is used only when the preloaded resId matches. Resetting lastLoaded sends
        // a repeat call for the same resId down the cold path, because that sound was unloaded.
        if (lastLoaded.first == resId && warmPool != null) {
            LogUtil.logInfo("speakLocal warm $lastLoaded")
            play(warmPool, lastLoaded.second)
            lastLoaded = emptyResult
            cont.resumeSafely(true)
            return@suspendCancellableCoroutine
        }
        if (coldPool == null) {
            coldPool = createSoundPool()
        }
        coldPool?.let {
            LogUtil.logInfo("speakLocal cold $resId")
            it.load(context, resId, 1)
            it.setOnLoadCompleteListener { _, i, _ ->
                LogUtil.logInfo("speak result ${play(it, i)},$i")
                it.setOnLoadCompleteListener(null)
                cont.resumeSafely(true)
            }
        }
    }

    companion object {
        var instance: TextSpeechManager? = null
        private var releaseJob: Job? = null

        /**
         * Cancelling releaseJob first keeps a pending releaseAsync from destroying an instance
         * that is being set up again.
         */
        fun TextSpeechManager.loadVoiceSpis() {
            releaseJob?.cancel()
            ServiceLoader.load(
                IVoiceSpi::class.java, this.javaClass.classLoader
            ).iterator().run {
                while (hasNext()) {
                    val spi = next()
                    spi.onCreate(context.applicationContext)
                    // If two engines report 0, the later-loaded one ends up at the front.
                    if (spi.orderIndex() == 0) {
                        spis.add(0, spi)
                    } else {
                        spis.add(spi)
                    }
                    val self = this@loadVoiceSpis
                    spi.registerVoiceListener(object : IVoiceSpi.VoiceListener {
                        // Each engine gets its own listener, so this flag is tracked per engine.
                        private var skipNextEnd = false

                        override fun onStart() {
                            skipNextEnd = false
                        }

                        override fun onEnd(spi: IVoiceSpi) {
                            // The first engine finishing pops the head of the queue, which matches
                            // the text it was given.
                            if (spi.orderIndex() == 0) {
                                synchronized(self.pendingTexts) { self.pendingTexts.removeFirstOrNull() }
                            }
                            if (!skipNextEnd) {
                                //表示自带主播放成功，需要播放后续合成语音的时候才释放对象
                                self.readyFlow.tryEmit(true)
                            } else {
                                skipNextEnd = false
                            }
                        }

                        override fun onError(errorCode: Int, spi: IVoiceSpi) {
                            LogUtil.logInfo("aivoice onError $errorCode,${spi.orderIndex()}")
                            // on these errors the next text is handed to the second voice
                            if (spi.orderIndex() == 0 && errorCode == 20
                                || errorCode == 22
                            ) {
                                skipNextEnd = true
                                synchronized(self.pendingTexts) { self.pendingTexts.removeFirstOrNull() }?.run {
                                    // The head text is spoken on the second engine without
                                    // interrupting.
                                    self.spis.getOrNull(1)?.speak(this, false)
                                }
                            }
                        }
                    })
                }
            }
        }

        /**
         * The cold and warm pools share this setup: 16 streams and the music content type.
         */
        private fun createSoundPool(): SoundPool {
            return SoundPool.Builder()
                .setMaxStreams(16)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                ).build()
        }

        /**
         * Both release and releaseAsync lock on the companion, so they do not interleave.
         */
        @Synchronized
        fun release() {
            LogUtil.logInfo("textSpeech release")
            instance?.onDestroy()
            instance = null
        }


        @Synchronized
        fun releaseAsync() {
            val instance = instance
            releaseJob?.cancel()
            // The job captures the current instance, runs release on the first ready signal, then
            // cancels itself to stop collecting. A null instance leaves the job idle.
            releaseJob = CoroutineScope(Dispatchers.Default).launch {
                instance?.readyFlow?.collectLatest {
                    release()
                    cancel()
                }
            }
        }
    }
}
