/*
 * Handles a click on the login reminder dialog. It marks the shared flag as confirmed, reports a
 * login_click tracking event, then moves on to the GDPR step on the activity's lifecycle scope.
 */
package com.transsion.healthlife.view

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.common.view.CurrencyDialog
import com.caltenex.ble.lordanix.dfu.AthenaReporter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class LoginReminderClickListener(
    private val confirmClick: Ref.BooleanRef,
    private val activity: MainActivity,
    private val dialog: CurrencyDialog
) : View.OnClickListener {

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View) {
        // Setting this flag first stops LoginReminderDismissListener from counting a rejection
        // when the dialog later closes.
        confirmClick.element = true
        val extras = bundleOf("type" to "pop-up1")
        // Report the click event to Athena
        BaseLibLogger.INSTANCE.log("sendAthenaData:login_click")
        val trackId = AthenaSender.athenaDeviceType
        if (trackId != null) {
            AthenaReporter.track("login_click", trackId.toInt(), extras)
        }
        // Launched in lifecycleScope, so this work is cancelled if the activity is destroyed.
        activity.lifecycleScope.launch { activity.showLoginReminderGdpr(dialog) }
    }
}
