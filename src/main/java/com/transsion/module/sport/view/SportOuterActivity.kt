/*
 * Acts on an integer "action" extra after first starting the app's launch intent. For action 0 it
 * finishes if the "first_use" read returns true. Otherwise it registers for every activity's
 * lifecycle events, and when another activity without SkipOuterAction resumes, it runs the
 * permission flow there and opens SportRunningRecordActivity. For action 1 it broadcasts a state
 * change if a sport is active and closes its task.
 */
package com.transsion.module.sport.view

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import annotation.SkipOuterAction
import app.valmebex.BaseFoldActivity as BaseAppActivity
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.utils.AthenaActiveUtil
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.ActivityUtil
import com.transsion.module.sport.data.GoalSettingEntity
import com.transsion.module.sport.global.OutputSportState
import com.transsion.module.sport.utils.PermissionProcess
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SportOuterActivity : BaseAppActivity(), Application.ActivityLifecycleCallbacks {

    /**
     * Stays -1 until onCreate reads the extra. A missing extra reads as 0, so the sport-start path
     * is the default.
     */
    private var action: Int = -1
    private var resumed = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        // Start the sport once another activity without the skip marker comes to the front
        if (activity.javaClass.getAnnotation(SkipOuterAction::class.java) == null && activity !is SportOuterActivity) {
            // Only action 0 acts here, and the callbacks are only registered for that action.
            when(action) {
                0 -> {
                    mStartSportAction()
                }
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            startActivity(ActivityUtil.createLaunchIntent(applicationContext))
            action = it.getIntExtra("action", 0)
            LogUtil.logInfo("dealAction $action")
            when(action) {
                0 -> {
                    lifecycleScope.launch {
                        // When this returns true nothing is started and the activity just
                        // finishes; otherwise it waits for the next qualifying resume.
                        if (DataStoreUtil.output(applicationContext, "first_use", true)) {
                            finish()
                        } else {
                            application.registerActivityLifecycleCallbacks(this@SportOuterActivity)
                        }
                    }
                }
                1 -> {
                    lifecycleScope.launch {
                        if (OutputSportState.isActive) {
                            sendBroadcast(Intent("com.transsion.healthlife.motion_notify_action").apply {
                                putExtra("com.transsion.healthlife.extra_key_state_change", 4)
                            })
                        }
                        // Called whether or not the broadcast was sent.
                        finishAndRemoveTask()
                    }
                }
            }
        }
    }

    // Runs the permission flow on the current foreground activity, then opens the running record
    val mStartSportAction: () -> Job = {
        lifecycleScope.launch {
            // If there is no top activity or it is not a FragmentActivity, nothing is started, but
            // finish below still runs.
            ActivityUtil.topActivityRef?.get()?.let {
                if (it is FragmentActivity) {
                    AthenaActiveUtil.markActiveClick()
                    val motionType = intent.getIntExtra("motionType", 0)
                    PermissionProcess.createInstance(it.supportFragmentManager, "SportOuterActivity").run {
                        // Reads this activity's own intent when the flow invokes it. Example:
                        // goalValue 5.0 with goalType 1 builds GoalSettingEntity(1, 5.0,
                        // motionType); a goal of 0 or a missing extra passes null.
                        pendingAction = {
                            val goalType = intent.getIntExtra("goalType", 0)
                            val goal = intent.getFloatExtra("goalValue", 0f)
                            LogUtil.logInfo("deal Ella Intent data motionType = $motionType,goal = $goal")
                            SportRunningRecordActivity.launch(
                                it,
                                motionType,
                                if (goal > 0) GoalSettingEntity(
                                    goalType,
                                    goal,
                                    motionType
                                ) else null,
                                SportRunningRecordActivity.Companion.Source.ELLA
                            )
                        }
                        // sportType is set before startPermissionFlow so the flow starts with the
                        // motion type already in place.
                        sportType = motionType
                        startPermissionFlow()
                    }
                }
            }
            // Finishing leads to onDestroy, which unregisters the lifecycle callbacks.
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume only sets the flag; any later resume, such as coming back to this
        // activity, finishes it and removes its task.
        if (resumed) {
            finishAndRemoveTask()
        }
        resumed = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs for every action, including those where the callbacks were never registered.
        application.unregisterActivityLifecycleCallbacks(this)
    }
}
