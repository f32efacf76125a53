/*
 * Clears locally cached per-sport totals and their time keys in DataStore by overwriting them with
 * an empty string. startListen wires two triggers: a collector on PalmIDUtil.eventFlow that clears
 * all supported modes plus HAS_MONTH_KEY when the flow emits false, and a
 * CleanDataUtil.cleanAction callback that clears the totals on the IO dispatcher.
 */
package com.transsion.module.sport.global

import android.app.Application
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.api.PalmIDUtil
import com.transsion.common.global.Contants
import com.transsion.common.utils.LogUtil
import com.transsion.module.sport.utils.CleanDataUtil
import com.transsion.module.sport.utils.getGlobalApplication
import et.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

object SportCleanDataUtil {
    private val mContext: Application by AppContextHolder

    private suspend fun cleanAllTotalDistCache() {
        Contants.SportModes.getSupportedSportModes().forEach {
            cleanTotalDistCache(it)
        }
    }

    suspend fun cleanTotalDistCache(sportMode: Int) {
        LogUtil.logInfo("cleanTotalDistCache $sportMode")
        // Mode 0 maps to the walk key, 1 to run and 2 to cycling; any other mode gets a kcal key
        // with the mode appended, e.g. mode 5 gives key_total_kcal5.
        val key = when (sportMode) {
            0,
            1,
            2 -> {
                when (sportMode) {
                    2 -> "key_total_cycling_distance"
                    1 -> "key_total_run_distance"
                    else -> "key_total_walk_distance"
                }
            }
            else -> "key_total_kcal$sportMode"
        }
        // Same mapping for the time key, e.g. mode 5 gives key_total_kcal_time5.
        val keyTime =
            when (sportMode) {
                0,
                1,
                2 -> {
                    when (sportMode) {
                        2 -> "key_total_cycling_distance_time"
                        1 -> "key_total_run_distance_time"
                        else -> "key_total_walk_distance_time"
                    }
                }

                else -> "key_total_kcal_time$sportMode"
            }


        DataStoreUtil.input(getGlobalApplication(),key, "")
        DataStoreUtil.input(getGlobalApplication(),keyTime, "")
    }
    //监听全局事件
    fun startListen(scope: CoroutineScope) {
        scope.launch {
            launch {
                //收到 false 时清除本地的数据
                PalmIDUtil.eventFlow.collectLatest {
                    // Because of collectLatest, a new emission cancels a clean still in progress;
                    // true values are skipped.
                    if (it)
                        return@collectLatest
                    cleanAllTotalDistCache()
                    DataStoreUtil.input(mContext, "HAS_MONTH_KEY", "")
                }
            }
            CleanDataUtil.apply {
                // The callback launches in a new scope, so its clean is not cancelled when the
                // scope passed to startListen is.
                cleanAction = {
                    CoroutineScope(Dispatchers.IO).launch {
                        cleanAllTotalDistCache()
                    }
                }
            }
        }
    }

}
