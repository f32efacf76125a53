/*
 * Runs one of four actions on the target, chosen by kind: 0 calls c() on every value in a
 * DualSurfaceProcessorNode's d map, 1 passes the e of an f0_2 to its b.c, 2 calls b() on a g_2,
 * and any other value calls h() on an h1_2.
 */
package app.dispatch2

import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode
import androidx.camera.core.processing.l0_2
import androidx.room.f0_2
import io.flutter.embedding.engine.dart.c_2.g_2
import io.flutter.plugins.camerax.h1_2

/**
 * target must have the type that the branch for kind casts to, or run throws ClassCastException.
 */
class TaskRunnable(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val releasables = (target as DualSurfaceProcessorNode).d
                if (releasables != null) {
                    val iterator: Iterator<l0_2> = releasables.values.iterator()
                    while (iterator.hasNext()) {
                        val processing = iterator.next()
                        processing.c()
                    }
                }
            }

            1 -> {
                // A null target throws NullPointerException here, before e is read.
                val resources = (target as f0_2?)!!
                val observer = resources.e
                    ?: throw UninitializedPropertyAccessException("lateinit property observer has not been initialized")
                resources.b.c(observer)
            }

            2 -> (target as g_2?)!!.b()
            else -> (target as h1_2).h()
        }
    }
}
