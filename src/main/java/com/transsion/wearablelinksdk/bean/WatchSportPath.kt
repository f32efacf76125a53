package com.transsion.wearablelinksdk.bean

/**
 * Entries in locations may hold the sentinel values below instead of real coordinates.
 */
data class WatchSportPath(
    var locations: MutableList<TransLocation>,
    var time: Long,
) {
    //Latitude and longitude 200.0: no location signal, 0.0: pause
    companion object {
        const val NO_LOCATION_SIGNAL = 200.0
        const val LOCATION_PAUSE = 0.0
    }
}
