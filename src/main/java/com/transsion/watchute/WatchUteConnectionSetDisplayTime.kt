/*
 * Saves the current WatchUteConnection.displayTime under the "display_time" key.
 */
package com.transsion.watchute

import com.transsion.baselib.utils.DataStoreUtil

suspend fun setDisplayTime() {
    DataStoreUtil.input(WatchUteConnection.application(), "display_time", WatchUteConnection.displayTime)
}
