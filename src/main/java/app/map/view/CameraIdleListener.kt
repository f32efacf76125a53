/*
 * Declares the no-argument callback that MapController.addCameraListener accepts.
 */
package app.map.view

interface CameraIdleListener {
    fun onCameraIdle()
}
