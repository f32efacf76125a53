/*
 * Turns an incoming intent into an in-app action and then finishes itself. onCreate starts the
 * intent built by ActivityUtil.createLaunchIntent and registers for lifecycle callbacks of every
 * activity in the application. It then picks a branch from the "controlId" extra or the intent
 * action. Three of the branches store their work in pendingAction instead of running it.
 * onActivityResumed runs that stored work once a suitable activity resumes, so the work can use
 * the top activity. onResume, onActivityDestroyed and the branches decide when this activity
 * finishes or removes its task, and onDestroy drops the callback registration.
 */
package com.transsion.module.sport.view

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.valmebex.BaseFoldActivity
import task.RemoveTaskOnDestroy
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.baselib.utils.ToastUtil
import com.transsion.common.flutter.FlutterUtil
import com.transsion.common.utils.ActivityUtil
import com.transsion.common.utils.AthenaActiveUtil
import com.transsion.common.utils.LogUtil
import com.transsion.module.sport.R
import com.transsion.module.sport.data.GoalSettingEntity
import com.transsion.module.sport.global.OutputSportState
import com.transsion.module.sport.utils.PermissionProcess
import com.transsion.spi.app.SwitchTabSpi
import com.transsion.spi.sport.ISportTodayDistSpi
import et.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.device.channel.DeviceMeasuringResult
import app.device.channel.RingSportPageResult
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.ServiceLoader

/**
 * Registers as ActivityLifecycleCallbacks on the whole application, so the callback overrides
 * below fire for every activity in the process, not just this one; only onActivityResumed and
 * onActivityDestroyed act on them.
 */
class ActionActivity : BaseFoldActivity(), Application.ActivityLifecycleCallbacks {

    private val tag = "ActionActivity"
    /**
     * Intent action that leads to the same measuring-page sequence as a "controlId" of
     * "health-bloodOxygen"; it is checked only after the controlId test has failed.
     */
    private val iotCardAction = "transsion.intent.action.IOTCARD"
    /**
     * Set after the first onResume completes, so a second resume of this activity removes the
     * task.
     */
    private var resumed = false
    /**
     * Deferred work that onActivityResumed invokes at most once, because it is cleared right after
     * running; it stays null on branches that act at once or just finish.
     */
    private var pendingAction: (() -> Unit)? = null
    /**
     * Second recognised action; its "action" int extra selects the 0 or 1 branch, and other values
     * do nothing in onCreate.
     */
    private val sportAction = "com.transsin.healthlife.sport"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started before any branch is chosen; an activity resumed after this start is what can
        // let onActivityResumed run pendingAction.
        startActivity(ActivityUtil.createLaunchIntent(applicationContext))
        // Paired with the unregister in onDestroy, otherwise the application would keep a
        // reference to this activity after it is destroyed.
        application.registerActivityLifecycleCallbacks(this)
        val action = intent.action
        LogUtil.logDebug("$tag#action=$action")
        val stringExtra = intent.getStringExtra("controlId")
        LogUtil.logDebug("$tag#stringExtra=$stringExtra")
        // Checked before the action, so an intent with this controlId takes this path whatever its
        // action is.
        if (stringExtra == "health-bloodOxygen") {
            // Runs later from onActivityResumed. The checks are ordered: a workout in progress
            // wins, then a device measurement, then the ring sport page. Only when all three are
            // false is the measuring page opened, and every exit finishes this activity.
            pendingAction = {
                lifecycleScope.launch {
                    val top = ActivityUtil.getTopActivity()
                    // If the top activity is not a FragmentActivity, nothing is opened and the
                    // activity just finishes below.
                    if (top is FragmentActivity) {
                        // runCatching swallows any exception from the steps below, so the flow
                        // falls through to finish() instead of crashing. For example, first()
                        // throws NoSuchElementException on an empty SwitchTabSpi loader.
                        runCatching {
                            val controlId = intent.getStringExtra("controlId")
                            LogUtil.logDebug("$tag#controlId=$controlId")
                            val boolean =
                                intent.getBooleanExtra("key_blood_oxygen_action", false)
                            LogUtil.logDebug(
                                "$tag#KeyBloodOxyGenAction=$boolean"
                            )
                            // On this path controlId already matched when the block was built; the
                            // extra is the only other way in.
                            if (controlId == "health-bloodOxygen" || boolean) {
                                // Loads every ISportTodayDistSpi implementation visible to this
                                // class's loader; with none, the loop does nothing and the checks
                                // continue.
                                val seviceLoader = ServiceLoader.load(
                                    ISportTodayDistSpi::class.java,
                                    javaClass.classLoader
                                )
                                // Any provider that reports a workout in progress sends the user
                                // to the running-record screen with the in-motion extra set, then
                                // ends the coroutine.
                                for (sportTodayDistSpi in seviceLoader) {
                                    if (sportTodayDistSpi.isInMotion()) {
                                        val recordIntent = Intent(
                                            this@ActionActivity,
                                            SportRunningRecordActivity::class.java
                                        ).apply {
                                            this.putExtra("health-IS_IN_MOVTION", true)
                                        }
                                        startActivity(recordIntent)
                                        finish()
                                        return@launch
                                    }
                                }
                                // Suspends until DeviceMeasuringResult resumes the continuation
                                // with the Flutter side's answer; if lifecycleScope is cancelled
                                // first, the wait is cancelled too.
                                val deviceMeasuring = suspendCancellableCoroutine<Boolean> { continuation ->
                                    FlutterUtil.channel(applicationContext).invokeMethod(
                                        "get_device_measuring",
                                        "",
                                        DeviceMeasuringResult(continuation)
                                    )
                                }
                                // A measurement running on the device blocks the page: show the
                                // tip and finish.
                                if (deviceMeasuring) {
                                    ToastUtil.showToastRes(
                                        applicationContext,
                                        R.string.sport_measuring_tip
                                    )
                                    finish()
                                    return@launch
                                }
                                // Second Flutter query, sent through the application context,
                                // asking whether the ring sport page is showing.
                                val inRingSportPage = suspendCancellableCoroutine<Boolean> { continuation ->
                                    FlutterUtil.channel(AppContextHolder.sApplication).invokeMethod(
                                        "in_ring_sport_page",
                                        "",
                                        RingSportPageResult(continuation)
                                    )
                                }
                                if (inRingSportPage) {
                                    LogUtil.logInfo("$tag#inRingSportPage")
                                    ToastUtil.showToast(
                                        AppContextHolder.sApplication,
                                        AppContextHolder.sApplication.getString(R.string.common_in_motion)
                                    )
                                    finish()
                                    return@launch
                                }
                                // Tells the Flutter page which entry point the request came from.
                                val map = mutableMapOf<String, String>()
                                map.put("fromWay", "IoTCard")
                                LogUtil.logDebug("$tag#FlutterUtil.lastId=${FlutterUtil.currentRoute}")
                                val switchs = ServiceLoader.load(
                                    SwitchTabSpi::class.java,
                                    javaClass.classLoader
                                ).first()
                                // Goes to the home page first, then opens the Flutter measuring
                                // page from this activity.
                                switchs.toHomePage(this@ActionActivity, 0)
                                FlutterUtil.openPage(
                                    this@ActionActivity,
                                    "id_phone_measure_heart_blood_page",
                                    map,
                                    requestCode = 0x08
                                )
                            }
                        }

                    }
                    // Reached on every path that does not return early, including a non-fragment
                    // top activity, a false condition or a swallowed exception.
                    finish()
                }

            }
            // Skips the action checks below, so controlId takes priority over the action.
            return
        }
        // Same deferred sequence as the controlId branch, but here the inner condition is a real
        // test. An IoT card intent with neither the blood-oxygen controlId nor the
        // "key_blood_oxygen_action" extra only finishes.
        if (action == iotCardAction) {
            pendingAction = {
                lifecycleScope.launch {
                    val top = ActivityUtil.getTopActivity()
                    if (top is FragmentActivity) {
                        runCatching {
                            val controlId = intent.getStringExtra("controlId")
                            LogUtil.logDebug("$tag#controlId=$controlId")
                            val boolean =
                                intent.getBooleanExtra("key_blood_oxygen_action", false)
                            LogUtil.logDebug(
                                "$tag#KeyBloodOxyGenAction=$boolean"
                            )
                            if (controlId == "health-bloodOxygen" || boolean) {
                                val seviceLoader = ServiceLoader.load(
                                    ISportTodayDistSpi::class.java,
                                    javaClass.classLoader
                                )
                                for (sportTodayDistSpi in seviceLoader) {
                                    if (sportTodayDistSpi.isInMotion()) {
                                        val recordIntent = Intent(
                                            this@ActionActivity,
                                            SportRunningRecordActivity::class.java
                                        ).apply {
                                            this.putExtra("health-IS_IN_MOVTION", true)
                                        }
                                        startActivity(recordIntent)
                                        finish()
                                        return@launch
                                    }
                                }
                                val deviceMeasuring = suspendCancellableCoroutine<Boolean> { continuation ->
                                    FlutterUtil.channel(applicationContext).invokeMethod(
                                        "get_device_measuring",
                                        "",
                                        DeviceMeasuringResult(continuation)
                                    )
                                }
                                if (deviceMeasuring) {
                                    ToastUtil.showToastRes(
                                        applicationContext,
                                        R.string.sport_measuring_tip
                                    )
                                    finish()
                                    return@launch
                                }
                                val inRingSportPage = suspendCancellableCoroutine<Boolean> { continuation ->
                                    FlutterUtil.channel(AppContextHolder.sApplication).invokeMethod(
                                        "in_ring_sport_page",
                                        "",
                                        RingSportPageResult(continuation)
                                    )
                                }
                                if (inRingSportPage) {
                                    LogUtil.logInfo("$tag#inRingSportPage")
                                    ToastUtil.showToast(
                                        AppContextHolder.sApplication,
                                        AppContextHolder.sApplication.getString(R.string.common_in_motion)
                                    )
                                    finish()
                                    return@launch
                                }
                                val map = mutableMapOf<String, String>()
                                map.put("fromWay", "IoTCard")
                                LogUtil.logDebug("$tag#FlutterUtil.lastId=${FlutterUtil.currentRoute}")
                                val switchs = ServiceLoader.load(
                                    SwitchTabSpi::class.java,
                                    javaClass.classLoader
                                ).first()
                                switchs.toHomePage(this@ActionActivity, 0)
                                // Route, "fromWay" value and request code match the controlId
                                // branch; keep the two copies in step when changing either.
                                FlutterUtil.openPage(
                                    this@ActionActivity,
                                    "id_phone_measure_heart_blood_page",
                                    map,
                                    requestCode = 0x08
                                )
                            }
                        }

                    }
                    // This branch does not return from onCreate, but nothing follows the if-else
                    // chain, so the effect matches the early return above.
                    finish()
                }

            }
        } else if (action == sportAction) {
            // Defaults to 0, so a sport intent without the extra takes the 0 branch.
            val intExtra = intent.getIntExtra("action", 0)
            LogUtil.logInfo("dealAction $intExtra")
            when (intExtra) {
                0 -> {
                    // Runs at once, not deferred. If the device reports a measurement in progress,
                    // Flutter is asked to stop it, with no result handler passed.
                    lifecycleScope.launch {
                        val deviceMeasuring = suspendCancellableCoroutine<Boolean> { continuation ->
                            FlutterUtil.channel(applicationContext).invokeMethod(
                                "get_device_measuring",
                                "",
                                DeviceMeasuringResult(continuation)
                            )
                        }
                        if (deviceMeasuring) {
                            FlutterUtil.channel(this@ActionActivity).invokeMethod(
                                "stop_measuring",
                                ""
                            )
                        }
                    }
                    // Deferred start of a workout. onActivityResumed never runs it on this
                    // activity's own resume because the action is sportAction, so it waits for
                    // another activity to resume.
                    pendingAction = {
                        lifecycleScope.launch {
                            val top = ActivityUtil.getTopActivity()
                            if (top is FragmentActivity) {
                                AthenaActiveUtil.markActiveClick()
                                val inRingSportPage = suspendCancellableCoroutine<Boolean> { continuation ->
                                    FlutterUtil.channel(AppContextHolder.sApplication).invokeMethod(
                                        "in_ring_sport_page",
                                        "",
                                        RingSportPageResult(continuation)
                                    )
                                }
                                // Already on the ring sport page: finish without starting
                                // anything.
                                if (inRingSportPage) {
                                    finish()
                                    return@launch
                                }
                                val motionType = intent.getIntExtra("motionType", 0)
                                // The permission flow is created with the top activity's fragment
                                // manager, not this activity's.
                                val process = PermissionProcess.Factory.createInstance(
                                    top.supportFragmentManager,
                                    "SportOuterActivity"
                                )
                                // Runs only when the permission flow calls it. A goal is passed
                                // only when goalValue is positive: goalValue 5.0 with goalType 1
                                // and motionType 2 gives GoalSettingEntity(1, 5.0, 2), while a
                                // missing extra gives 0f and null.
                                process.pendingAction = {
                                    val goaleType = intent.getIntExtra("goalType", 0)
                                    val goaleValue = intent.getFloatExtra("goalValue", 0f)
                                    LogUtil.logInfo("deal Ella Intent data motionType = $motionType,goal = $goaleValue")
                                    SportRunningRecordActivity.launch(
                                        top,
                                        motionType,
                                        if (goaleValue > 0f) GoalSettingEntity(
                                            goaleType,
                                            goaleValue,
                                            motionType
                                        ) else null,
                                        SportRunningRecordActivity.Companion.Source.ELLA
                                    )
                                }
                                // Set before startPermissionFlow so the motion type is in place
                                // when the flow starts.
                                process.sportType = motionType
                                process.startPermissionFlow()
                            }
                            // Finishes in every case, including when the top activity is not a
                            // FragmentActivity.
                            finish()
                        }
                    }
                    lifecycleScope.launch {
                        // While the stored "first_use" flag reads true, this activity finishes
                        // without waiting. pendingAction can then only run if a qualifying resume
                        // arrives before onDestroy unregisters the callbacks.
                        val firstUse = DataStoreUtil.output(
                            applicationContext,
                            "first_use",
                            true
                        )
                        if (firstUse) {
                            finish()
                        }
                    }
                }

                1 -> {
                    lifecycleScope.launch {
                        // The state-change broadcast with value 4 is sent only while a workout is
                        // active; either way the whole task is then removed.
                        if (OutputSportState.isActive) {
                            val context = this@ActionActivity
                            val intent =
                                Intent("com.transsion.healthlife.motion_notify_action").apply {
                                    putExtra("com.transsion.healthlife.extra_key_state_change", 4)
                                }
                            context.sendBroadcast(intent)
                        }
                        // Removes the task as well as the activity, unlike the plain finish()
                        // calls elsewhere.
                        finishAndRemoveTask()
                    }
                }
            }
        } else {
            // Unknown action and no matching controlId: there is nothing to do.
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate so callbacks stop once this activity is gone.
        application.unregisterActivityLifecycleCallbacks(this)
    }

    /**
     * The first resume is allowed so that deferred work can run; a second resume, or any resume
     * while "first_use" reads true, removes the task. Example: the first resume sees resumed false
     * and the flag false, so the activity stays and resumed becomes true; the next resume removes
     * the task.
     */
    override fun onResume() {
        super.onResume()
        // The DataStore read runs on IO; the decision and the write to resumed switch back to
        // Main, so resumed is only touched on the main thread.
        this@ActionActivity.lifecycleScope.launch(context = Dispatchers.IO) {
            val boolean = DataStoreUtil.output(
                this@ActionActivity,
                "first_use",
                true
            )
            withContext(Dispatchers.Main) {
                if (resumed || boolean) {
                    finishAndRemoveTask()
                }
                resumed = true
            }
        }
    }

    /**
     * These empty callbacks are required by ActivityLifecycleCallbacks and do nothing here.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    /**
     * Called for every activity resumed in the process, this one included.
     */
    override fun onActivityResumed(activity: Activity) {
        // Annotated activities never trigger pendingAction; they are handled in
        // onActivityDestroyed instead.
        if (activity.javaClass.getAnnotation(RemoveTaskOnDestroy::class.java) == null) {
            // This reads this activity's own intent, not the resumed activity's.
            val action = intent.action
            if (activity is ActionActivity) {
                // Only run the pending action here when a task rooted at MainActivity exists
                val tasks =
                    (activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).appTasks
                val any = tasks.any { it.taskInfo?.baseActivity?.className?.endsWith("MainActivity") == true }
                // For sportAction, this activity's own resume never runs the pending work; another
                // activity's resume must do it.
                if (!any || action == sportAction) {
                    return
                }
            }
            // Cleared after the call so the work runs once, even though later resumes keep
            // arriving.
            pendingAction?.invoke()
            pendingAction = null
        }
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        // When any annotated activity is destroyed, this activity removes its task too.
        if (activity.javaClass.getAnnotation(RemoveTaskOnDestroy::class.java) != null) {
            finishAndRemoveTask()
        }
    }
}
