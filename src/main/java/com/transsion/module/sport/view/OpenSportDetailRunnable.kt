package com.transsion.module.sport.view

import com.transsion.common.db.entity.WatchSportListEntity
import com.transsion.module.sport.utils.spi.watchListToCommonEntity

/**
 * Opens the watch workout detail of [entity] from a watch sport's home page.
 */
class OpenSportDetailRunnable(
    private val fragment: SportBaseWatchHomeFragment,
    private val entity: WatchSportListEntity
) : Runnable {
    override fun run() {
        SportWatchDetailActivity.Launcher.start(fragment.requireActivity(), entity.watchListToCommonEntity(), false)
    }
}
