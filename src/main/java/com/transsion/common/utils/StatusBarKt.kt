/*
 * Adjusts an activity window's status and navigation bars through window flags and
 * systemUiVisibility bits. The two setTransparent functions let content extend under the bars,
 * applyStatusBarPadding pushes a view down by the status bar height, and toggleLightStatusBar
 * picks the icon shade. setTransparentStatusBar overwrites systemUiVisibility, so
 * toggleLightStatusBar must run after it to keep its bit.
 */
package com.transsion.common.utils

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import com.transsion.baselib.utils.BaseLibLogger

/**
 * 切换状态栏亮暗：
 *  - 夜间主题：确保状态栏图标为浅色（清除 LIGHT_STATUS_BAR）
 *  - 日间主题：确保状态栏图标为深色（设置 LIGHT_STATUS_BAR）
 *
 * @param activity 当前 Activity
 */
fun toggleLightStatusBar(activity: Activity) {
    val window = activity.window
    val decor = window.decorView

    if (!activity.isNightMode()) {
        // OR and AND-with-inverse change only the light-status-bar bit and keep every other flag.
        decor.systemUiVisibility = decor.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        decor.systemUiVisibility = decor.systemUiVisibility and
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

}
fun applyStatusBarPadding(rootView: View) {
    val context = rootView.context

    val statusBarHeight = context.resources.let {
        val resourceId = it.getIdentifier("status_bar_height", "dimen", "android")
        // A missing framework dimen gives 0, which sets the top padding to 0.
        if (resourceId > 0) it.getDimensionPixelSize(resourceId) else 0
    }
    BaseLibLogger.INSTANCE.info("BarHeight getStatusBarHeight :${statusBarHeight}")

    // Top padding is replaced, not added, so repeat calls do not stack.
    rootView.setPaddingRelative(
        rootView.paddingStart,
        statusBarHeight,
        rootView.paddingEnd,
        rootView.paddingBottom
    )
    rootView.requestLayout()// 立即刷新
}
/**
 * 设置透明状态栏。
 *
 * @param activity            当前 Activity
 * @param isTranslucentStatus true 沉浸式，false 普通空白透明
 * @param isSystemBarVisible  沉浸式时是否将状态栏颜色设为透明
 */
fun setTransparentStatusBar(
    activity: Activity,
    isTranslucentStatus: Boolean,
    isSystemBarVisible: Boolean
) {
    val window = activity.window
    // statusBarColor only takes effect with this flag set and with FLAG_TRANSLUCENT_STATUS off.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

    if (isTranslucentStatus) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        if (isSystemBarVisible) {
            window.statusBarColor = 0
        }
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    } else {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility = 0
    }

    val contentView = window.findViewById<View>(android.R.id.content) as ViewGroup
    val mChildView = contentView.getChildAt(0)
    // The child exists only after setContentView, so calling earlier leaves its inset handling
    // unchanged.
    if (mChildView != null) {
        ViewCompat.setFitsSystemWindows(mChildView, false)
        ViewCompat.requestApplyInsets(mChildView)
    }
}

fun setTransparentNavigationBar(
    window: Window,
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        WindowUtils.disableNavigationBarContrast(window)
    }
    //设置一个背景颜色
    window.setNavigationBarColor(Color.TRANSPARENT);
    val decorView: View = window.getDecorView()
    // ORs in the layout bits, so flags set earlier, e.g. by setTransparentStatusBar, stay.
    decorView.systemUiVisibility = decorView.systemUiVisibility or (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

}
