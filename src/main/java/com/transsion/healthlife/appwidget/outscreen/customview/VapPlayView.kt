/*
 * Plays an asset video, with optional audio, when asked remotely, and reports the end of playback
 * through a pending intent. A bundle holding a PendingIntent under "data", or a direct
 * startVapPlay call, stores the intent and starts playback. If the view has no size yet, playback
 * waits for onSizeChanged. Completion, failure and destruction of the video all go through
 * sendOnce, so whichever happens first reports the stored intent.
 */
package com.transsion.healthlife.appwidget.outscreen.customview

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import androidx.annotation.Keep
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.util.ScaleType
import com.transsion.secondaryhome.TranResManager
import com.transsion.secondaryhome.view.TranRemoteInterface
import com.tencent.qgame.animplayer.inter.IAnimListener

@Keep
class VapPlayView : AnimView, TranRemoteInterface, IAnimListener {
    var pendingIntent: PendingIntent? = null
    /**
     * Set by isPlaySound: code 0 enables audio, and any other code disables it.
     */
    var mIsPlaySound = true
    /**
     * True while a start request waits for a non-zero size. It also stops the retry from playing
     * the audio a second time.
     */
    private var mPlayDeferred = false

    constructor(context: Context) : super(context, null, 0)

    constructor(context: Context, set: AttributeSet?) : super(context, set, 0)

    override fun onActivityPause() {

    }

    override fun onActivityResume() {

    }

    override fun onDestroy() {

    }

    override fun onDismiss() {

    }

    override fun onFailed(errorType: Int, errorMsg: String?) {
        println("gsa onFailed $errorType,$errorMsg")
        sendOnce()
    }

    override fun onPreShow() {

    }

    override fun onRemoteReceive(bundle: Bundle) {
        super.onRemoteReceive(bundle)
        val intent = bundle.getParcelable<PendingIntent>("data")
        intent?.run {
            // Posted so that playback starts on the view's thread.
            post {
                startVapPlay(this)
            }
        }
    }

    override fun onShow() {
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        println("gsa onSizeChanged $w,$h")
        // Retries a deferred start with the stored intent once layout gives the view a size.
        if (mPlayDeferred) {
            pendingIntent?.run {
                startVapPlay(this)
            }
        }
    }

    override fun onVideoComplete() {
        sendOnce()
    }

    override fun onVideoConfigReady(config: AnimConfig): Boolean {
        super.onVideoConfigReady(config)
        return true
    }

    override fun onVideoDestroy() {
        sendOnce()
    }

    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {

    }

    override fun onVideoStart() {
        println("gsa onVideoStart")
    }

    // Sends the pending intent at most once
    private fun sendOnce(){
        try {
            pendingIntent?.send()
            pendingIntent = null
        }catch (t : Throwable){

        }
    }

    fun addIntent(pendingIntent: PendingIntent) {
        println("gsa addIntent pendingIntent")
        this.pendingIntent = pendingIntent
    }

    fun isPlaySound(code: Int){
        mIsPlaySound = code == 0
    }

    @remote.RemoteMethod
    fun startVapPlay(pendingIntent: PendingIntent){
        println("gsa start play")
        if (mIsPlaySound && !mPlayDeferred) {
            try {
                OutScreenUtils.play(context, "audio.mp3")
            } catch (t: Throwable) {
                Log.e("appwidget", "startVapPlay sound error $t")
            }
        }
        this.pendingIntent = pendingIntent
        // Recomputed on each call. For example, width 0 defers the start, and a later call at
        // 300x300 clears the flag and plays.
        mPlayDeferred = width == 0 || height == 0
        if (mPlayDeferred) {
            return
        }
        try {
            // Failures here are ignored so that playback still starts.
            setAutoDismiss(false)
            Log.d("appwidget", "setAutoDismiss false")
        } catch (t: Throwable) {

        }
        setScaleType(ScaleType.FIT_CENTER)
        val createPackageContext =
            TranResManager.getRemoteResourceContext(context)
        val assets = createPackageContext.assets
        startPlay(assets, "video.mp4")
        setAnimListener(this@VapPlayView)
    }
}
