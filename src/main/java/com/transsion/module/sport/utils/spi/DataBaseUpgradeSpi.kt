/*
 * Resets stored totals when the database version changes. Only the step from version 2 to 3 does
 * anything: it overwrites the run, cycling and walk total-distance keys and their matching time
 * keys in DataStore. Every other version pair reaches an empty branch.
 */
package com.transsion.module.sport.utils.spi

import android.content.Context
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.spi.common.IDataBaseUpgradeSpi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DataBaseUpgradeSpi : IDataBaseUpgradeSpi {

    override fun onMigrate(context: Context, oldVersion: Int, newVersion: Int) {
        when (oldVersion) {
            2 -> when (newVersion) {
                3 -> {
                    // The writes run on a new IO scope that nothing keeps, so onMigrate returns
                    // before they finish and callers cannot wait for them.
                    CoroutineScope(Dispatchers.IO).launch {
                        //更新总跑步距离
                        DataStoreUtil.input(context, "key_total_run_distance", "")
                        DataStoreUtil.input(
                            context,
                            "key_total_run_distance_time",
                            ""
                        )
                        //更新总骑行距离
                        DataStoreUtil.input(context, "key_total_cycling_distance", "")
                        DataStoreUtil.input(
                            context,
                            "key_total_cycling_distance_time",
                            ""
                        )
                        //更新总步行距离
                        DataStoreUtil.input(context, "key_total_walk_distance", "")
                        DataStoreUtil.input(context, "key_total_walk_distance_time", "")
                    }

                }

                else -> {}

            }

            else -> {}
        }
    }
}
