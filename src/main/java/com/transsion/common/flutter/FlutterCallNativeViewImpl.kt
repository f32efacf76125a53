/*
 * Bridges Flutter method calls to native Android UI: showGdprDialog reads a boolean argument,
 * loads GdprSpi providers through ServiceLoader and has each show its GDPR UI on the main thread
 * against hostActivity, answering Flutter with true on accept and false on reject. The class
 * observes its host's lifecycle: onCreate publishes itself as the companion instance and registers
 * an application-wide activity callback, and onDestroy undoes both and dismisses gdprDialog.
 * Between those calls, the callback tracks the last created FragmentActivity so UI attaches to it
 * rather than the host.
 */
package com.transsion.common.flutter

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import et.AppContextHolder
import com.transsion.common.utils.LogUtil
import com.transsion.spi.common.GdprSpi
import com.transsion.widgetslib.dialog.LoadingDialog
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.ServiceLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *  CallNativeView功能的具体实现函数
 */
class FlutterCallNativeViewImpl(private val host: FragmentActivity) : DefaultLifecycleObserver, PlatformMarker {

    private var currentActivity: FragmentActivity? = null
    /**
     * Falls back to the constructor's host when nothing is tracked, e.g. right after onCreate or
     * after any activity is destroyed, since the callback clears the field without checking which
     * activity ended.
     */
    val hostActivity: FragmentActivity get() = currentActivity ?: host

    /**
     * Within this class it is only read in onDestroy, which dismisses whatever dialog was assigned
     * and then drops the reference.
     */
    var gdprDialog: LoadingDialog? = null

    /**
     * 显示 GDPR 对话框
     * @param call 调用方法
     * @param result 返回结果
     */
    fun showGdprDialog(call: MethodCall, result: MethodChannel.Result) {
        // Failures while reading the argument or loading providers are only logged; exceptions
        // thrown later inside the launched coroutines are not caught by this block.
        runCatching {
            // A missing "isShow" argument counts as false and is passed on as showPrivacy.
            val isShow = call.argument<Boolean>("isShow") ?: false
            LogUtil.logDebug("CustomFlutterActivity# showGdprDialog isShow:$isShow")
            val gdprSpis = ServiceLoader.load(
                GdprSpi::class.java,
                FlutterCallNativeViewImpl::class.java.classLoader
            )
            // Each provider gets its own main-dispatcher coroutine because the UI call needs the
            // main thread; hostActivity is read when the coroutine runs, not when the call
            // arrives.
            gdprSpis.forEach { gdprSpi ->
                CoroutineScope(Dispatchers.Main).launch {
                    gdprSpi.showGdpr(
                        context = hostActivity,
                        fm = hostActivity.supportFragmentManager,
                        showPrivacy = isShow,
                        onAccept = { result.success(true) },
                        onReject = { result.success(false) },
                    )
                }
            }
        }.onFailure {
            LogUtil.logDebug("CustomFlutterActivity# showGdprDialog error:${it.message ?: ""}")
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The companion reference is set before callbacks start, so the instance is reachable as
        // soon as activity tracking begins.
        instance = this
        AppContextHolder.sApplication.registerActivityLifecycleCallbacks(lifecycleListener)
    }

    /**
     * Unregisters first so no later activity event can update currentActivity on a destroyed
     * observer.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        AppContextHolder.sApplication.unregisterActivityLifecycleCallbacks(lifecycleListener)
        instance = null
        gdprDialog?.dismiss()
        gdprDialog = null
    }

    companion object {
        /**
         * Non-null only between the owner's onCreate and onDestroy.
         */
        var instance: FlutterCallNativeViewImpl? = null
    }

    private val lifecycleListener = object : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Only FragmentActivity is kept because hostActivity must supply
            // supportFragmentManager.
            if (activity is FragmentActivity) {
                currentActivity = activity
            }
        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {
            currentActivity = null
        }
    }

    val tag = "FlutterCallAndroidView"
}
