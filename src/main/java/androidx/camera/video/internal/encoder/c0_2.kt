/*
 * Holds two deferred tasks. Action 0 finishes stopping an EncoderImpl and then moves it on
 * according to the state it was waiting in. Any other action ends a view transition and then
 * passes p2 to a call reached through p2 itself.
 */
package androidx.camera.video.internal.encoder

import android.view.View
import android.view.ViewGroup

import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk
import androidx.fragment.app.DefaultSpecialEffectsController

import log.VideoLog

/**
 * Runs one of two deferred tasks on [owner], chosen by [action].
 */
public class c0_2(
    public val `owner`: Any,
    public val action: Int,
    public val p1: Any,
    public val p2: Any?
) : Runnable {
    override fun run(
        ): Unit {
        when(action) {
            0 -> {
                owner as EncoderImpl
                p1 as List<*>
                p2 as Runnable?
                if (owner.t != EncoderImpl.InternalState.ERROR) {
                    // Reached only when state t is not ERROR, and the log is written only when p1
                    // is non-empty.
                    if (!p1.isEmpty()) {
                        VideoLog.log(
                                owner.a,
                        "encoded data and input buffers are returned"
                        )
                    }
                    // Flush is chosen only when f is a c_2, B is false and the lookup for
                    // StopCodecAfterSurfaceRemovalCrashMediaServerQuirk returns null. Setting A
                    // then skips m() further down, while the stop() path leaves A as it was.
                    if (owner.f is EncoderImpl.c_2
                            && !owner.B && androidx.camera.video.internal.compat.quirk.c_2.a(
                                    StopCodecAfterSurfaceRemovalCrashMediaServerQuirk::class.java
                            ) == null
                    ) {
                        owner.e.flush()
                        owner.A = true
                    } else {
                        owner.e.stop()
                    }
                }
                p2?.run()

                // The state is read after p2 has run. PENDING_RELEASE goes straight to k() and
                // never reaches CONFIGURED.
                val stateSnapShot = owner.t
                if (stateSnapShot == EncoderImpl.InternalState.PENDING_RELEASE) {
                    owner.k()
                    return
                }
                if (!owner.A) {
                    owner.m()
                }
                owner.n(EncoderImpl.InternalState.CONFIGURED)
                
                // For example, a snapshot of PENDING_START_PAUSED gives CONFIGURED, then start(),
                // then pause(), while PENDING_START skips the pause.
                if (stateSnapShot == EncoderImpl.InternalState.PENDING_START
                        || stateSnapShot == EncoderImpl.InternalState.PENDING_START_PAUSED) {
                    owner.start()
                    if (stateSnapShot == EncoderImpl.InternalState.PENDING_START_PAUSED) {
                        owner.pause()
                    }
                }
            }
            else -> {
                owner as ViewGroup
                p1 as View
                p2 as DefaultSpecialEffectsController.a_2
                // The view leaves its transition on owner before p2 is handed to p2.c.a.c.
                owner.endViewTransition(p1)
                p2.c.a.c(p2)
            }
        }
    }
}
