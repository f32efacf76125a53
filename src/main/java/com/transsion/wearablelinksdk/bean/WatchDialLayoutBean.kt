/*
 * Plain data class for a watch dial layout, with two nested objects that hold integer codes as
 * mutable fields.
 */
package com.transsion.wearablelinksdk.bean

/**
 * Every parameter except backgroundPictureMd5 defaults to 0, so that is the only argument a caller
 * must pass.
 */
data class WatchDialLayoutBean constructor(
    var timePosition: Int = 0,
    var timeTopContent: Int = 0,
    var timeBottomContent: Int = 0,
    var textColor: Int = 0,
    var backgroundPictureMd5: String,
    var height: Int = 0,
    var width: Int = 0,
    var thumHeight: Int = 0,
    var thumWidth: Int = 0,
) {
   /**
    * These codes are var, not const, so any code can reassign them for every caller at once.
    */
   object  WatchDialTimePosition{
        /**
         * 时间在上面位置
         */
        var WATCH_FACE_TIME_TOP = 0

        /**
         * 时间在下面位置
         */
        var WATCH_FACE_TIME_BOTTOM = 1

        /**
         * 不显示时间
         */
        var WATCH_FACE_TIME_NONE = 2
    }

   object WatchDialTimeContent {
        var WATCH_FACE_CONTENT_CLOSE = 0
        var WATCH_FACE_CONTENT_DATE = 1
        var WATCH_FACE_CONTENT_SLEEP = 2
        var WATCH_FACE_CONTENT_HEART_RATE = 3
        var WATCH_FACE_CONTENT_STEP = 4
    }
}
