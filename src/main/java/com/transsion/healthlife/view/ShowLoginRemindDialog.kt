/*
 * When passed true, shows a login reminder dialog with a custom layout whose two login views open
 * the new-style login screen. It reports an exposure event once the dialog is added, reports a
 * second event on dismissal only if a login view was tapped, and saves the display time on the IO
 * dispatcher.
 */
package com.transsion.healthlife.view

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.common.bean.DialogBean
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.addFragmentIfAbsent
import com.transsion.common.view.CurrencyDialog
import com.transsion.healthlife.appwidget.R
import com.transsion.healthlife.appwidget.databinding.AppLoginRemindBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import tracking.event.EventTracker

internal val showLoginRemindDialog: MainActivity.(Boolean) -> Unit = showLoginRemindDialog@{
    LogUtil.logInfo("LoginDetectUtil showLoginRemindDialog $it")
    if (!it) {
        return@showLoginRemindDialog
    }
    // Flag shared by both click listeners and the dismiss listener; it starts false and is only
    // ever set to true.
    val isShowPriDialog = Ref.BooleanRef()
    val dialogBean = DialogBean().apply {
        mCustomViewRes = R.layout.app_login_remind
        mCustomsViewBinding = { _, view: View? ->
            AppLoginRemindBinding.bind(view!!).apply {
                root.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                tvLoginRemind.apply {
                    setOnClickListener {
                        jumpLoginNewStyleActivity(context)
                        isShowPriDialog.element = true
                    }
                }
                tvLogin.setOnClickListener {
                    jumpLoginNewStyleActivity(it.context)
                    isShowPriDialog.element = true
                }
            }
        }
        mOnDismissListener = DialogInterface.OnDismissListener {
            if (isShowPriDialog.element) {
                BaseLibLogger.INSTANCE.info("sendAthenaData:login_remind_show")
                // The event is sent only when athenaDeviceType is non-null.
                AthenaSender.athenaDeviceType?.let { it1 -> EventTracker("login_remind_show", it1.toInt()).report() }
            }
        }
        mHideBottomView = true
    }
    val dialog = CurrencyDialog()
    dialog.bean = dialogBean
    dialog.addFragmentIfAbsent(supportFragmentManager, "login_remind", true)
    // This exposure event follows the add call whatever its outcome.
    BaseLibLogger.INSTANCE.info("sendAthenaData:login_pop_up1_exposure")
    AthenaSender.athenaDeviceType?.let { it1 -> EventTracker("login_pop_up1_exposure", it1.toInt()).report() }
    // Running in lifecycleScope means the save is cancelled if the activity is destroyed first.
    lifecycleScope.launch(Dispatchers.IO) {
        updateShowDialogTime()
    }
}
