/*
 * Holds three deferred tasks. Action 0 removes p1 from owner.a. Action 1 parses a FileContainer
 * through owner.r and decides whether to go on to owner.a(p1). Any other action runs a fixed
 * series of calls on a gRPC OkHttp object while holding its lock s.
 */
package androidx.camera.video.internal.encoder

import androidx.camera.core.impl.w1_2

import container.FileContainer

import io.grpc.Status
import io.grpc.okhttp.internal.framed.ErrorCode

import text.StringUtils

/**
 * Runs one of several deferred tasks on [owner], chosen by [action].
 */
public class h0_2(
    public val action: Int,
    public val `owner`: Any,
    public val p1: Any
) : Runnable {
    override fun run(
        ): Unit {
        when(action) {
            0 -> {
                owner as EncoderImpl.a_2
                p1 as w1_2.a_2
                owner.a.remove(p1)
            }
            1 -> {
                owner as com.tencent.qgame.animplayer.f_2
                p1 as FileContainer
                val hasAudio = owner.k
                val loopCount = owner.l
                val scaleType = owner.g
                val parser = owner.r
                // A non-zero result counts as failure: p is cleared and then the failure and
                // completion callbacks fire, each skipped when d is null.
                val result = parser.b(p1, hasAudio, loopCount, scaleType)
                if (result != 0) { // failed
                    owner.p = false
                    owner.d?.onFailed(result, StringUtils.errorMessage(result))
                    owner.d?.onVideoComplete()
                    return
                }
                "" + parser.b + "parse "
                val config = parser.b
                // When there is no config, nothing more happens. When config.k is false, listener
                // c must be set and must return true from onVideoConfigReady, or owner.a(p1) is
                // never called.
                if (config != null) {
                    if (!config.k) {
                        val listener = owner.c
                        if(listener == null || !listener.onVideoConfigReady(config)) {
                            return
                        }
                    }
                    owner.a(p1)
                }
            }
            else -> {
                owner as io.grpc.okhttp.q_2.b_2
                p1 as List<Nothing>
                synchronized(owner.s) {
                    owner.w.W0(owner.q, p1, true)
                    // The call to s with ErrorCode.NO_ERROR happens only while y is false. After
                    // o, the flag l chooses between clearing n and calling p(Status.e), or storing
                    // a new d_2 in n and setting m before calling m(true).
                    if (!owner.y) {
                        owner.w.s(
                                owner.q,
                                ErrorCode.NO_ERROR
                        )
                    }
                    owner.p.o(owner.q, true)
                    if (owner.l) {
                        owner.n = null
                        owner.p(Status.e)
                    } else {
                        owner.n = io.grpc.internal.d_2(owner)
                        owner.m = true
                        owner.m(true)
                    }
                }
            }
        }
    }
}
