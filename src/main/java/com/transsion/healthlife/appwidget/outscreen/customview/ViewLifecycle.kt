/*
 * Tracks whether the card dialog and its hosting activity are visible by setting two flags from
 * the remote show, dismiss, pause and resume callbacks; callers can read both flags together.
 */
package com.transsion.healthlife.appwidget.outscreen.customview

import com.transsion.secondaryhome.view.TranRemoteInterface

object ViewLifecycle : TranRemoteInterface {

    /**
     * dialog 显示
     */
    override fun onShow() {
        isCardVisible = true
    }

    /**
     * dialog 消失
     */
    override fun onDismiss() {
        isCardVisible = false
    }

    /**
     * activity 隐藏
     */
    override fun onActivityPause() {
        isActivityVisible = false
    }

    /**
     * activity可见
     */
    override fun onActivityResume() {
        isActivityVisible = true
    }

    // activity可见，卡片可见
    var isCardVisible = false
    var isActivityVisible = false

    /**
     * onPreShow and onDestroy change neither flag.
     */
    override fun onPreShow() {
    }

    override fun onDestroy() {
    }
}
