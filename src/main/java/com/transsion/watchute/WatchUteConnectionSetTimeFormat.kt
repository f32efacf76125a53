/*
 * Saves the current WatchUteConnection.timeFormat under the "time_format" key.
 */
package com.transsion.watchute

import com.transsion.baselib.utils.DataStoreUtil

suspend fun setTimeFormat() {
    DataStoreUtil.input(WatchUteConnection.application(), "time_format", WatchUteConnection.timeFormat)
}
