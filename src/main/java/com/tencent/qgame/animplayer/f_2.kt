/*
 * Coordinates start, stop and setup for a decoder d and an audio player e, which e() builds once
 * each. Starting goes through a or b. If n is set, they clear p and hand the file to d and, unless
 * q is set, to e; otherwise they park a d_2 or e_2 runnable in o that repeats the same call, and
 * ask a to prepare the texture view. a and b lock on the f_2 class object, so starts from any f_2
 * instance are serialized, but c() and d() take no lock.
 */
package com.tencent.qgame.animplayer

import addon.PlayerAddon
import android.os.Handler
import android.os.HandlerThread
import file.FileContainer
import video.listener.VideoListener
import app.media.layout.SampleTimer

class f_2(@JvmField val a: r_2) {
    @JvmField
    var c: VideoListener? = null
    @JvmField
    var d: HardDecoder? = null
    @JvmField
    var e: k_2? = null
    @JvmField
    var f = 0
    @JvmField
    var g = 0
    @JvmField
    var h = 0
    @JvmField
    var i = false
    @JvmField
    var j = false
    @JvmField
    var k = false
    @JvmField
    var m = false
    @JvmField
    var n = false
    /**
     * Holds the start left behind by a or b while n was false; a later start replaces it.
     */
    @JvmField
    var o: Runnable? = null
    @JvmField
    var p = false
    @JvmField
    var q = false
    @JvmField
    var b = true
    @JvmField
    var l = 1
    @JvmField
    val r = b_2(this)
    @JvmField
    val s = PlayerAddon(this)

    /**
     * 用来开始解码播放的统一入口
     */
    fun a(fileContainer: FileContainer) {
        synchronized(f_2::class.java) {
            if (n) {
                p = false
                d?.c(fileContainer)
                if (!q) {
                    e?.b(fileContainer)
                }
            } else {
                o = d_2(0, this, fileContainer)
                a.prepareTextureView()
            }
        }
    }

    fun b(fileContainer: FileContainer, playFlag: Boolean) {
        synchronized(f_2::class.java) {
            if (n) {
                p = false
                val decoder = d
                if (decoder != null) {
                    // The play flag reaches the decoder before it gets the file.
                    decoder.h = playFlag
                }
                decoder?.c(fileContainer)
                if (!q) {
                    e?.b(fileContainer)
                }
            } else {
                o = e_2(this, fileContainer, playFlag)
                a.prepareTextureView()
            }
        }
    }

    /**
     * True while p is set or while d exists with its i flag set; with no decoder and p clear it
     * returns false.
     */
    fun c(): Boolean {
        if (!p) {
            val decoder: Decoder? = d
            if (decoder == null || !decoder.i) {
                return false
            }
        }
        return true
    }

    fun d() {
        // Clearing n first means a start arriving after stop parks its runnable in o instead of
        // reaching the decoder.
        n = false
        p = false
        val decoder = d
        if (decoder != null) {
            if (decoder.i) {
                // 先重置开始标志位，如果在解码，停止流程交给解码线程去处理
                decoder.o = true
                decoder.j = true
            } else {
                // 如果没在解码中直接执行停止流程
                val handler: Handler? = decoder.c.b
                handler?.post(n_2(decoder, 0))
            }
        }
        val audioPlayer = e
        if (audioPlayer != null) {
            if (audioPlayer.f) {
                // 先重置开始标志位，如果在播放，停止流程交给播放线程去处理
                audioPlayer.i = true
                audioPlayer.h = true
            } else if (audioPlayer.a.m) {
                // 如果没在播放中直接执行停止流程：移除所有回调并退出线程
                val thread = audioPlayer.e
                val handler: Handler? = thread.b
                // A null token removes every pending callback and message; quitSafely lets
                // messages already due run before the thread ends, and the reference a is then
                // dropped.
                handler?.removeCallbacksAndMessages(null)
                val handlerThread: HandlerThread? = thread.a
                handlerThread?.quitSafely()
                thread.a = null
            }
        }
    }

    /**
     * 统一的解码类初始化入口
     */
    fun e() {
        // Each part is built only when null, so later changes to b, h or f don't reach an existing
        // decoder or e's g.
        if (d == null) {
            val decoder = HardDecoder(this)
            decoder.v = b
            decoder.g = h
            val frameRate = f
            val timer = decoder.k.value as SampleTimer
            // Integer division gives the time per frame; if microsPerSecond is 1,000,000 and f is
            // 30, totalDuration becomes 33,333, while f of 0 or less leaves the timer unchanged
            // and avoids dividing by zero.
            if (frameRate > 0) {
                timer.totalDuration = timer.microsPerSecond / frameRate
            }
            d = decoder
        }
        if (e == null) {
            val audioPlayer = k_2(this)
            audioPlayer.g = h
            e = audioPlayer
        }
    }

}
