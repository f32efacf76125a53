/*
 * Runs one of three actions chosen by op. Op 0 reopens a camera unless priv.b is set, op 1 makes a
 * list of views invisible, and any other op executes a FutureTask.
 */
package androidx.camera.camera2.internal

import android.view.View
import androidx.fragment.app.m0_2
import com.transsion.kolun.util.FutureTask
import util.CheckUtils

class q0_2(val priv: Any, val op: Int) : Runnable {
    override fun run() {
        when (op) {
            0 -> {
                priv as Camera2CameraImpl.f_2.b_2
                if (!priv.b) {
                    // The reopen path is valid only while the camera is in one of its two
                    // reopening states, and checkState enforces this before L or M is called.
                    CheckUtils.checkState(
                        null,
                        priv.`this$1`.`this$0`.e == Camera2CameraImpl.InternalState.REOPENING || priv.`this$1`.`this$0`.e == Camera2CameraImpl.InternalState.REOPENING_QUIRK
                    )
                    val shouldCloseCameraFirst = priv.`this$1`.c()
                    val camera1 = priv.`this$1`.`this$0`
                    if (shouldCloseCameraFirst) {
                        camera1.L(true)
                    } else {
                        camera1.M(true)
                    }
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                m0_2.c(View.INVISIBLE, priv as ArrayList<View>)
            }

            else -> {
                FutureTask.execute(priv as FutureTask)
            }
        }
    }
}
