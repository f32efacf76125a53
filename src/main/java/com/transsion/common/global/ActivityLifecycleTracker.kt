/*
 * Tracks activity lifecycle into the shared ActivityUtil state. Each created activity is appended
 * to ActivityUtil.activities as a weak reference and removed again when it is destroyed. The
 * resumed activity is held in ActivityUtil.topActivityRef and cleared on pause. Every callback
 * logs its event.
 */
package com.transsion.common.global

import android.app.Activity
import android.app.Application
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.transsion.common.utils.ActivityUtil
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.isTablet
import com.yalantis.ucrop.UCropActivity
import java.lang.ref.WeakReference

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        LogUtil.logInfo("ActivityLife# onActivityCreated $activity")
        //如果是UCropActivity并且不是平板的话，强制竖屏
        if ((activity is UCropActivity) && !activity.isTablet()) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Weak references keep the list from holding activities alive. Entries are appended in
        // creation order, so the newest is last.
        ActivityUtil.activities.add(WeakReference(activity))
    }

    override fun onActivityDestroyed(activity: Activity) {
        LogUtil.logInfo("ActivityLife# onActivityDestroyed $activity")
        // Removes the destroyed activity's record, searching from the top of the stack
        val activities = ActivityUtil.activities
        // Records of other activities, older or newer, stay.
        for (i in activities.size - 1 downTo 0) {
            // A cleared reference returns null and never matches, so entries whose activity was
            // already collected are left in the list.
            val isDestroyed = activities[i].get() == activity
            if (isDestroyed) {
                activities.removeAt(i)
                return
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        LogUtil.logInfo("onActivityPaused $activity")
        // Between one activity's pause and the next one's resume, topActivityRef stays null.
        ActivityUtil.topActivityRef = null
    }

    override fun onActivityResumed(activity: Activity) {
        ActivityUtil.topActivityRef = WeakReference(activity)
        LogUtil.logInfo("onActivityResumed $activity")
    }

    override fun onActivityStarted(activity: Activity) {
        LogUtil.logInfo("onActivityStarted $activity")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        LogUtil.logInfo("onActivitySaveInstanceState $activity")
    }

    override fun onActivityStopped(activity: Activity) {
        LogUtil.logInfo("onActivityStopped $activity")
    }

}
