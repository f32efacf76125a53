/*
 * Utility helpers for the outer-screen widget. play loads a sound file from the remote resource
 * context's assets on a cached thread pool and plays it through one shared SoundPool.
 * startActivity builds a StandRemoteHelper relay intent for an action, with optional tip text, and
 * asks StandRemoteHelper to start the relay activity.
 */
package com.transsion.healthlife.appwidget.outscreen.customview

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import app.dalnolix.callback.OsWidgetUtil
import com.transsion.secondaryhome.StandRemoteHelper
import com.transsion.secondaryhome.TranResManager
import ecg.EcgReadFailure
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object OutScreenUtils {
    /**
     * A cached pool creates threads on demand and reuses idle ones, so several play calls can load
     * sounds at the same time.
     */
    val thread: ExecutorService = Executors.newCachedThreadPool()

    /**
     * Stays null until the first play task runs; it is only read and written inside the
     * synchronized block in play.
     */
    private var sharedPool: SoundPool? = null

    @EcgReadFailure
    fun play(context: Context, fileName: String) {
        // A single SoundPool is built on first use and reused, and loading and playback stay off
        // the caller's thread.
        thread.submit {
            // Inside the submitted lambda, this is the OutScreenUtils object, so two tasks running
            // at once cannot each build a pool; the pool allows up to 16 streams at once.
            val soundPool = synchronized(this) { sharedPool ?: SoundPool.Builder()
                .setMaxStreams(16)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                ).build().also { sharedPool = it } }

            if (soundPool == null) {
                return@submit
            }

            // Plays the sample once it is loaded, then releases it
            val completion = SoundPool.OnLoadCompleteListener { soundPool2, sampleId, status ->
                val playStream = soundPool.play(sampleId, 1f, 1f, 1, 0, 1f)
                soundPool.unload(sampleId)
                OsWidgetUtil.logDebug(null, "speak result $playStream,$sampleId")
            }

            // The pool is shared, so this replaces the listener set by any earlier play call, and
            // the newest listener handles whichever sample finishes loading next.
            soundPool.setOnLoadCompleteListener(completion)
            // use closes the descriptor after load returns; an exception from openFd stays in the
            // discarded Future from submit and never reaches the caller.
            TranResManager.getRemoteResourceContext(context).assets.openFd(fileName).use { afd ->
                soundPool.load(afd, 1)
            }
        }
    }

    /**
     * Tip text is set only when text is non-null and non-empty, so passing "" behaves the same as
     * passing null.
     */
    fun startActivity(context: Context, action: String, text: String? = null) {
        val obj =
            StandRemoteHelper.RelayIntentBuilder()
        obj.setTargetAction(action)
        if (text != null && text.isNotEmpty()) {
            obj.setTipText(text)
        }
        StandRemoteHelper.startUnfoldRelayActivity(context, obj)
    }
}
