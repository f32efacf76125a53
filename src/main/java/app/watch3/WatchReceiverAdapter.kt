/*
 * Gives IDeviceReceiver implementations a base that swallows sixteen watch-side events: calls,
 * media, camera, find-phone, steps, alarms, dial transfer and layout, firmware, do-not-disturb,
 * drink-water, screen brightness and timeout, sport state, sedentary reminders and quick replies.
 * Each override has an empty body and is final, so no subclass can react to these events. Any
 * IDeviceReceiver members not overridden here are left to the subclass.
 */
package app.watch3

import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.interf.IDeviceReceiver
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCallActionOnWatch
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonBoolean
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransCommonNumber
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialLayoutInfo
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDialTransInfo
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDoNotDisturbTime
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransDrinkWaterRemindTime
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransFindPhoneMessage
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransFirmwareUpdateInfo
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransMediaControl
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransPhoneCameraControl
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransReplyQuickMessage
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSedentaryRemindInfo
import com.transsion.wearablelinkplugin.trans_flutter_lib_odm_watch_plugin.model.TransSportState

/**
 * Abstract, so it is never instantiated directly; a concrete receiver extends it and supplies only
 * the callbacks this class does not close off.
 */
abstract class WatchReceiverAdapter : IDeviceReceiver {
    /**
     * Because these no-op overrides are final, a subclass that declares a method with the same
     * signature fails to compile instead of receiving the event.
     */
    final override fun onCallAction(transCallActionOnWatch: TransCallActionOnWatch) {}
    final override fun onMediaControl(transMediaControl: TransMediaControl) {}
    final override fun onCameraControl(transPhoneCameraControl: TransPhoneCameraControl) {}
    final override fun onFindPhone(transFindPhoneMessage: TransFindPhoneMessage) {}
    final override fun onStepChange(transCommonNumber: TransCommonNumber) {}
    /**
     * This is the only callback here without a payload, so no detail of the change would reach a
     * receiver anyway.
     */
    final override fun onAlarmChanged() {}
    final override fun onDialTransUpdate(transDialTransInfo: TransDialTransInfo) {}
    final override fun onFirmwareUpdate(transFirmwareUpdateInfo: TransFirmwareUpdateInfo) {}
    final override fun onNoDisturbTimeChange(transDoNotDisturbTime: TransDoNotDisturbTime) {}
    final override fun onDrinkWaterTimeChange(transDrinkWaterRemindTime: TransDrinkWaterRemindTime) {}
    final override fun onBrightScreenSwitchChange(transCommonBoolean: TransCommonBoolean) {}
    final override fun onBrightScreenTimeChange(transCommonNumber: TransCommonNumber) {}
    final override fun onSportStateChange(transSportState: TransSportState) {}
    final override fun onSedentaryTimeChange(transSedentaryRemindInfo: TransSedentaryRemindInfo) {}
    final override fun onDialLayoutChange(transDialLayoutInfo: TransDialLayoutInfo) {}
    final override fun onReplyQuickMessage(transReplyQuickMessage: TransReplyQuickMessage) {}
}
