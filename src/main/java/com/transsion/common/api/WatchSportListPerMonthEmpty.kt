/*
 * Handles an empty monthly sport list result by logging an error; it changes no state.
 */
package com.transsion.common.api

import com.transsion.common.utils.LogUtil

class WatchSportListPerMonthEmpty {
    operator fun invoke() {
        LogUtil.logError("request onDataEmpty")
    }
}
