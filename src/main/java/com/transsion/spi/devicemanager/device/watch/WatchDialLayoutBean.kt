/*
 * Holds one watch dial layout: the time position, the content shown above and below the time, the
 * text colour, a backgroundPictureMd5 string, and both the full and thumbnail sizes.
 */
package com.transsion.spi.devicemanager.device.watch

data class WatchDialLayoutBean(
    var timePosition: Int = 0,
    var timeTopContent: Int = 0,
    var timeBottomContent: Int = 0,
    var textColor: Int = 0,
    var backgroundPictureMd5: String,
    var height: Int = 0,
    var width: Int = 0,
    var thumHeight: Int = 0,
    var thumWidth: Int = 0
) {
    /**
     * Code values for timePosition.
     */
    object WatchDialTimePosition {
        var WATCH_FACE_TIME_TOP: Int = 0
        var WATCH_FACE_TIME_BOTTOM: Int = 1
    }

    /**
     * Code values for timeTopContent and timeBottomContent.
     */
    object WatchDialTimeContent {
        var WATCH_FACE_CONTENT_CLOSE: Int = 0
        var WATCH_FACE_CONTENT_DATE: Int = 1
        var WATCH_FACE_CONTENT_SLEEP: Int = 2
        var WATCH_FACE_CONTENT_HEART_RATE: Int = 3
        var WATCH_FACE_CONTENT_STEP: Int = 4
    }
}
