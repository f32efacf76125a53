/*
 * Implements ToSportActivitySpi as Context and FragmentActivity extensions that open the sport
 * screens. The record list and record detail screens are started directly, and the detail screen
 * is chosen by the entity's source. Starting a sport first goes through a permission flow, and its
 * pending action is what launches the recording screen.
 */
package com.transsion.module.sport.utils.spi

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.transsion.common.utils.LogUtil
import com.transsion.module.sport.utils.PermissionProcess
import com.transsion.module.sport.view.SportMotionRecordListActivity
import com.transsion.module.sport.view.SportRunningDetailActivity
import com.transsion.module.sport.view.SportRunningRecordActivity
import com.transsion.module.sport.view.SportWatchDetailActivity
import com.transsion.spi.sport.ISportTodayDistSpi
import com.transsion.spi.sport.ToSportActivitySpi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ToRecentRecordUtil : ToSportActivitySpi {

    override fun Context.toRecentRecord() {
        val context = this
        context.startActivity(
            Intent(
                context,
                SportMotionRecordListActivity::class.java
            ).apply {
                // A non-Activity context, such as the application context, needs
                // FLAG_ACTIVITY_NEW_TASK to start an activity; without it, Android throws at
                // startActivity.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            })
    }

    override fun Context.toRecordDetail(entity: ISportTodayDistSpi.SportCommonEntity) {
        val context = this
        // Only MOBILE entities open the running detail, keyed by start time and type. WATCH and
        // EXTRA entities both open the watch detail and receive the whole entity.
        if (entity.source == ISportTodayDistSpi.SportSource.MOBILE) {
            SportRunningDetailActivity.Starter.start(
                context, entity.startTime, false, entity.type
            )
        } else {
            SportWatchDetailActivity.Launcher.start(context, entity, false)
        }
    }

    override fun FragmentActivity.startSport(motionType: Int) {
        val activity = this
        // Main.immediate runs the block without redispatching when the caller is already on the
        // main thread. lifecycleScope cancels the block if the activity is destroyed first.
        activity.lifecycleScope.launch(Dispatchers.Main.immediate) {
            LogUtil.logInfo("startSport")
            PermissionProcess.Factory.createInstance(
                activity.supportFragmentManager,
                "sportPlan"
            ).apply {
                // pendingAction and sportType are both assigned before startPermissionFlow is
                // called, so the flow starts with both already set.
                pendingAction = {
                    LogUtil.logInfo("from plan startSport motionType = $motionType")
                    SportRunningRecordActivity.launch(
                        activity, motionType, null,
                        SportRunningRecordActivity.Companion.Source.SPORT_PLAN
                    )
                }
                sportType = motionType
                startPermissionFlow()
            }
        }

    }

}
