/*
 * Runs one of three actions on target, chosen by kind; target must have the type that kind
 * expects, or the cast throws ClassCastException.
 */
package app.tasks

import app.bluetooth.device.SocialMsgNotifier2
import com.jieli.jl_fatfs.FatFileSystem
import com.transsion.module.sport.maps.controller.GoogleMapController

/** Runs one of several small tasks on [target], chosen by [kind]. */
class DispatchRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {
    override fun run() = when (kind) {
        0 -> FatFileSystem.runTask(target as FatFileSystem)
        1 -> {
            val controller = target as GoogleMapController
            controller.cameraLocked = false
        }
        else -> {
            val ble = target as SocialMsgNotifier2
            ble.listener.onSocialMsgSupportDataChange(ble.data)
        }
    }
}
