/*
 * Runs one of three actions on two stored objects, chosen by op. Op 0 releases a Surface and then
 * a SurfaceTexture, op 1 applies an operation to a special effects controller through a(), and any
 * other op calls j_2.d with both objects.
 */
package androidx.camera.camera2.internal

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.SpecialEffectsController
import com.tekartik.sqflite.h_2
import com.tekartik.sqflite.j_2

class x_2(val op: Int, val priv: Any, val priv1: Any) : Runnable {
    override fun run() {
        when (op) {
            0 -> {
                priv as Surface
                priv1 as SurfaceTexture
                priv.release()
                priv1.release()
            }
            1 -> {
                priv as DefaultSpecialEffectsController
                priv1 as SpecialEffectsController.Operation
                priv.a(priv1)
            }
            else -> {
                j_2.d(priv as j_2, priv1 as h_2)
            }
        }
    }
}
