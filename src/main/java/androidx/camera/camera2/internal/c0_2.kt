/*
 * Runs one of four unrelated actions, chosen by the op code fixed at construction. Each branch
 * casts the stored priv object to the type it expects, so an op paired with the wrong object fails
 * with a cast exception when run. Op 0 ends a camera open, configure and close pass. Op 1 sets up
 * logging and the environment setting for an Application, op 2 passes a publisher connection to
 * its static handler, and any other op notifies an alarm listener.
 */
package androidx.camera.camera2.internal

import android.app.Application
import com.transsion.baselib.utils.AthenaSender
import com.transsion.kolun.oxygenbus.ApiPublisherConnection
import config.AppConfig
import app.bluetooth.device.Alarm2Command
import logger.AppLogger
import util.CheckUtils

class c0_2(privateobj: Any, op: Int) : Runnable {
    override fun run() {
        when (op) {
            0 -> {
                priv as Camera2CameraImpl
                priv.v = false
                priv.u = false
                priv.u("OpenCameraConfigAndClose is done, state: " + priv.e, null)
                // Branches on the ordinal of the camera's internal state
                val ordinal = priv.e.ordinal
                // Ordinals 1 and 4 must satisfy priv.A() before v() is called, ordinal 6 goes to
                // the error check below, and any other state is only logged.
                if (ordinal != 1 && ordinal != 4) {
                    if (ordinal != 6) {
                        priv.u("OpenCameraConfigAndClose finished while in state: " + priv.e, null)
                    } else {
                        val error = priv.l
                        // A nonzero error code is logged through x() and then i.b() is called;
                        // zero calls M(false) instead.
                        if (error != 0) {
                            priv.u("OpenCameraConfigAndClose in error: " + Camera2CameraImpl.x(error), null)
                            priv.i.b()
                        } else {
                            priv.M(false)
                        }
                    }
                } else {
                    CheckUtils.checkState(null, priv.A())
                    priv.v()
                }
            }
            1 -> {
                val application = priv as Application
                AthenaSender.athenaDeviceType = 8278

                var packName = application.packageName
                AppLogger.init(
                    application,
                    packName,
                    8278,
                    true
                )
                AppConfig.environment = "online"
            }
            2 -> {
                val artwork = priv as ApiPublisherConnection
                ApiPublisherConnection.handleConnection(artwork)
            }
            else -> {
                priv as Alarm2Command
                priv.changedListener.onDeviceAlarm2Changed()
            }
        }
    }

    val priv: Any
    val op: Int

    init {
        priv = privateobj
        this.op = op
    }
}
