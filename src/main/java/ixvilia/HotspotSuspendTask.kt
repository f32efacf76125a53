package ixvilia

import app.wifi2.HotspotState

/**
 * hotspotState must be set before run is called.
 */
class HotspotSuspendTask {
    var hotspotState: HotspotState? = null

    suspend fun run() {
        // Fails unless a hotspot state has been set.
        hotspotState!!
    }
}
