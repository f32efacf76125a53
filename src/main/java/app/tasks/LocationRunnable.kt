package app.tasks

import app.bluetooth.device.SocialMsgNotifier2
import com.jieli.jl_fatfs.FatFileSystem
import com.transsion.module.sport.maps.controller.GoogleMapController

/**
 * Runs one of several small tasks on [target], chosen by [kind].
 * Without a known location, kind 1 keeps itself as the controller's pending action.
 */
class LocationRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {
    /**
     * Kinds other than 0 and 1 cast target to SocialMsgNotifier2.
     */
    override fun run() {
        when (kind) {
            0 -> FatFileSystem.runCallback(target as FatFileSystem)
            1 -> {
                val controller = target as GoogleMapController
                val last = controller.lastLocation
                // With no last location, a new kind-1 runnable becomes the controller's pending
                // action instead of moving the camera.
                if (last == null) controller.pendingAction = LocationRunnable(controller, 1)
                else controller.moveToPosition(last, true)
            }
            else -> {
                val ble = target as SocialMsgNotifier2
                ble.listener.onSocialMsgSupportDataChange2(ble.data)
            }
        }
    }
}
