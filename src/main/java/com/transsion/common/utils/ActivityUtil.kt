/*
 * Keeps weak references to activities, builds a launcher intent for the app's own package, and
 * checks whether the foreground task belongs to the permission controller. The weak references let
 * activities be garbage collected while callers can still reach the top one.
 */
package com.transsion.common.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import java.lang.ref.WeakReference

object ActivityUtil {
    @JvmField
    val activities = ArrayList<WeakReference<Activity>>()
    @JvmField
    var topActivityRef: WeakReference<Activity>? = null


    /**
     * 获取最上层的Activity
     */
    @JvmStatic
    fun getTopActivity(): Activity? {
        return topActivityRef?.get()
    }

    @JvmStatic
    fun createLaunchIntent(context: Context): Intent {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.flags = Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        // Starting an activity from a non-Activity context requires NEW_TASK; from an Activity the
        // current task is used.
        if (context !is Activity) {
            // 如果从非Activity启动，设置为NEW_TASK模式
            intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        val packageName = context.packageName
        val packageManager = context.packageManager
        // If the package has no launcher entry the component stays null.
        intent.component = packageManager.getLaunchIntentForPackage(packageName)?.component
        return intent
    }

    @JvmStatic
    fun isPermissionDialogShowing(context: Context?): Boolean {
        // A null context or an empty task list gives a null package name, which never matches, so
        // the result is false.
        val packageName = context?.getSystemService(ActivityManager::class.java)
            ?.getRunningTasks(1)
            ?.getOrNull(0)?.topActivity?.packageName
        // 检查是否是权限弹窗的包名
        val isPermissionDialog = packageName == "com.google.android.permissioncontroller"
        LogUtil.logInfo("isPerssionDialogShow: current=$packageName, isPermissionDialog=$isPermissionDialog")
        return isPermissionDialog
    }

}
