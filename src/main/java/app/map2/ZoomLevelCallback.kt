/*
 * When the map camera stops moving, this logs the projection zoom, locks the controller's camera,
 * and schedules the controller's retry task to run one location interval later.
 */
package app.map2

import com.transsion.common.utils.LogUtil
import com.transsion.module.sport.maps.controller.GoogleMapController

import app.map.view.CameraIdleListener

class ZoomLevelCallback(val mapController: GoogleMapController) : CameraIdleListener {
    override fun onCameraIdle() {
        val projectionZoomLevel = mapController.mGoogleMap.getProjection().zoom.toString()
        LogUtil.logInfo("zoom level $projectionZoomLevel")
        mapController.cameraLocked = true
        // Removing pending posts first leaves only one retry queued, however many idle events
        // arrive.
        mapController.handler.value.removeCallbacks(mapController.retryTask)
        mapController.handler.value.postDelayed(
            mapController.retryTask,
            mapController.locationIntervalMs,
        )
    }
}
