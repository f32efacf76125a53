/*
 * Like its sibling adapter, one handler class serves several callback interfaces, and each method
 * casts target to the type that interface needs. These are a share activity for tab titles, a
 * function for accept, a CameraX API object for channel messages, a single emitter for the device
 * time format, and a power manager for remote calls.
 */
package app.ble.stub

import com.caltenex.ble.conn.callback.CRPDeviceTimeSystemCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute
import com.transsion.hubsdk.core.os.TranThubPowerManager
import com.transsion.module.sport.view.BaseBindingActivity
import com.transsion.module.sport.view.ShareLongClickListener
import com.transsion.module.sport.view.SportRunShareActivity
import com.transsion.wearablelinksdk.bean.TimeFormat
import function.throwing.ThrowingConsumer
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * Shared handler; the type of [target] depends on which interface is invoked.
 */
class CallbackHandler(val target: Any) : CRPDeviceTimeSystemCallback, TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable, TabLayoutMediator.TabConfigurationStrategy, ThrowingConsumer<Any?>, BasicMessageChannel.MessageHandler<Any?> {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val activity = target as SportRunShareActivity
        SportRunShareActivity.initMarker
        val tabTitleId = activity.tabTitles[position]
        // A tab without a parent TabLayout has no resources to resolve its title from, so it is
        // rejected.
        val tabView = tab.parent ?: throw IllegalArgumentException("Tab not attached to a TabLayout")
        tab.setText(tabView.getResources().getText(tabTitleId))
        val customView = tab.view
        customView.setOnLongClickListener(ShareLongClickListener())
        BaseBindingActivity.initMarker
    }

    override fun accept(value: Any?) {
        (target as (Any?) -> Unit)(value)
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val apiInstance = target as GeneratedCameraXLibrary.q_2
        var response: ArrayList<Any?> = ArrayList()
        // The reply always carries a list. On success its only element is the result of c(). Any
        // Throwable replaces the list with the one built from the error, and reply is still sent
        // exactly once.
        try {
            val result = apiInstance.c()
            response.add(0, result)
        } catch (throwable: Throwable) {
            val error = GeneratedCameraXLibrary.a(throwable)
            response = error
        }
        reply.reply(response)
    }

    override fun onTimeSystem(timeFormat: Int) {
        val callback = target as SingleEmitter<Any>
        com.tencent.qgame.animplayer.i_2.a("onTimeSystem: ", timeFormat)
        // Only 0 means 12-hour, and any other value, such as 1, yields TIME_FORMAT_24.
        val format = if (timeFormat == 0) TimeFormat.TIME_FORMAT_12 else TimeFormat.TIME_FORMAT_24
        callback.onSuccess(format)
    }

    override fun run(): Any? {
        return TranThubPowerManager.invokeRemote(target as TranThubPowerManager)
    }
}
