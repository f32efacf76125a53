/*
 * Shows the app-update prompt for a FragmentActivity. It logs an analytics event, then fills a
 * DialogBean with the version, the size and a changelog matched to the locale, and chooses button
 * texts and listeners by whether the update is forced. The resulting CurrencyDialog is added under
 * the tag "update_dialog" on the main thread, and a second coroutine attaches the cancel listener
 * 200 ms later. LibraryInitialize installs this object as UpdateUtil.customDialogHandler.
 */
package com.transsion.common.global

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.caltenex.ble.lordanix.dfu.a_2
import com.transsion.baselib.update.Android
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.common.R
import com.transsion.common.bean.DialogBean
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.addFragmentIfAbsent
import com.transsion.common.view.CurrencyDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Builds the update dialog from (context, dataBean, isForceUpdate, showNoticeAlways). It needs a
 * FragmentActivity because the dialog is added through its supportFragmentManager.
 */
internal object UpdateDialogHandler :
    Function4<@ParameterName("context") Context, @ParameterName(
        "dataBean"
    ) Android, @ParameterName("isForceUpdate") Boolean, @ParameterName(
        "showNoticeAlways"
    ) Boolean, Unit> {
    override fun invoke(
        context: Context,
        dataBean: Android,
        isForceUpdate: Boolean,
        showNoticeAlways: Boolean
    ) {
        // Any other context is logged and ignored, so no event is sent and no dialog appears.
        if (context !is FragmentActivity) {
            LogUtil.logError(mes = "context param not correct")
            return
        }

        // 发送athena数据
        val data = Bundle()
        // The "type" field records showNoticeAlways as "1" or "0".
        data.putString("type", if (showNoticeAlways) "1" else "0")
        BaseLibLogger.INSTANCE.log("sendAthenaData:health_upgrade_pop_ups_show")
        val appId = AthenaSender.athenaDeviceType
        // The event is sent only after athenaDeviceType has been set, which LibraryInitialize's
        // initEngine task does.
        if (appId != null) {
            a_2.c("health_upgrade_pop_ups_show", appId.toInt(), data)
        }

        DialogBean().run {
            mCustomViewRes = R.layout.common_dialog_update
            // Runs when the custom layout is bound; each findViewById result is null-checked, so a
            // view missing from the layout is simply left unset.
            mCustomsViewBinding = { _, view ->
                view.findViewById<TextView>(R.id.tv_update_version)?.text =
                    context.getString(R.string.base_update_version, dataBean.latest_version)
                view.findViewById<TextView>(R.id.tv_update_size)?.text =
                    context.getString(R.string.base_update_size, dataBean.file_size)
                view.findViewById<TextView>(R.id.tv_update_content)?.text =
                    dataBean.update_desc.filter { updateLog ->
                        view.context?.resources?.configuration?.locale.toString()
                            .contains(updateLog.key)
                    }
                        .run {
                            // The first entry whose key appears in the locale string wins, so key
                            // "fr" matches "fr_FR". With no match, the entry keyed exactly "en_us"
                            // is used, and with neither the text is empty.
                            if (isNotEmpty()) this[0].value
                            else dataBean.update_desc.filter { it.key == "en_us" }
                                .run { if (isNotEmpty()) this[0].value else "" }
                        }
            }
            mTitle = context.getString(R.string.base_find_new_version)
            mPositiveButtonText = context.getString(R.string.common_update_now)
            mPositiveOnClickListener = UpgradeNowClickListener(context)
            // A forced update labels the negative button as quitting the app; in both cases clicks
            // go to UpdateDialogAction.
            mNegativeButtonText = if (isForceUpdate) {
                // 强更关闭app
                context.getString(R.string.common_quit_application)
            } else {
                context.getString(R.string.common_not_update)
            }
            mNegativeOnClickListener =
                UpdateDialogAction(context, dataBean, isForceUpdate, showNoticeAlways)
            mCancelable = isForceUpdate.not()

            val dialog = CurrencyDialog().also { dialog -> dialog.bean = this }
            // Main.immediate adds the fragment at once when already on the main thread instead of
            // posting it.
            CoroutineScope(context = Dispatchers.Main.immediate).launch {
                dialog.addFragmentIfAbsent(context.supportFragmentManager, "update_dialog", false)
            }

            CoroutineScope(context = Dispatchers.Main).launch {
                // The cancel listener needs the fragment's Dialog, which is read after a 200 ms
                // wait; if it is still null then, no cancel listener is set.
                delay(timeMillis = 200)
                val cancelDialog = dialog.dialog
                cancelDialog?.setOnCancelListener(
                    UpdateDialogCancelListener(
                        context,
                        dataBean,
                        isForceUpdate,
                        showNoticeAlways
                    )
                )
            }
        }
    }
}
