/*
 * Handles taps on rows of DeviceConnectedFragment's device list and picks the action by the row
 * entity's subtype. A dial row opens the id_dial page through MainEngineManager with the expiry
 * state and reports a tracking event. A function row starts a coroutine on the fragment's
 * lifecycle scope. That coroutine, keyed by operateType, opens an activity or a page, or sends the
 * operation to the device client and briefly shows a spinner. An unbinding row shows a
 * confirmation dialog.
 */
package com.transsion.module.device.view.fragment

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.baselib.utils.ToastUtil
import com.transsion.common.bean.DialogBean
import com.transsion.common.flutter.MainEngineManager
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.addFragmentIfAbsent
import com.transsion.common.view.CurrencyDialog
import com.transsion.module.device.R
import com.transsion.module.device.bean.HistoryConnectDeviceEntity
import com.transsion.module.device.view.activity.AlarmActivity
import com.transsion.module.device.view.activity.AppMesActivity
import com.transsion.module.device.view.activity.CallInActivity
import com.transsion.module.device.view.activity.CameraActivity
import com.transsion.module.device.view.activity.OtherSettingsActivity
import com.transsion.module.device.view.activity.UpdateActivity
import com.transsion.module.device.view.activity.UteZenActivity
import com.transsion.module.device.view.activity.ZenActivity
import com.transsion.module.device.view.adapter.ItemViewClickListener
import tracking.event.EventTracker
import com.transsion.widgetslib.view.OSLoadingView
import android.content.Intent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ItemClickListener(private val fragment: DeviceConnectedFragment) : ItemViewClickListener<HistoryConnectDeviceEntity>() {

    /**
     * The three subtype checks are separate if statements, and each branch reads only its own
     * subtype's fields after the smart cast.
     */
    override fun onClick(view: View, data: HistoryConnectDeviceEntity) {
        val entity = data
        if (entity is HistoryConnectDeviceEntity.HistoryConnectDeviceDialEntity){
            val params = HashMap<String, Any>()
            // The view model's expiredState goes to the page under the key isAiDialExpire and is
            // logged just below.
            params["isAiDialExpire"] = fragment.viewModel.expiredState
            LogUtil.logInfo("DeviceConnectedFragment, expiredState=${fragment.viewModel.expiredState}")
            // fails fast when the fragment is not attached
            fragment.requireContext()
            MainEngineManager.launchPage("id_dial", params)
            BaseLibLogger.INSTANCE.log("sendAthenaData:dial_center_cl")
            // The click event is reported only when athenaDeviceType is set, and that value is
            // converted to Int as the device type.
            AthenaSender.athenaDeviceType?.let { EventTracker("dial_center_cl", it.toInt()).report() }
        }

        if (entity is HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity) {
            // A coroutine is needed because the operateType 8 branch suspends on delay;
            // lifecycleScope cancels it when the fragment's lifecycle is destroyed.
            fragment.lifecycleScope.launch {
                // There is no else branch, so an operateType not listed here does nothing.
                when (entity.operateType) {
                    64 -> {
                        // requireActivity throws inside the coroutine if the fragment is detached
                        // by the time it runs.
                        val intent = Intent(fragment.requireActivity(), CallInActivity::class.java)
                        // Each activity branch passes the device mac under an extra key that
                        // differs per target.
                        intent.putExtra("key_call_int_device_mac", entity.mHealthDeviceClient.mac)
                        fragment.startActivity(intent)
                    }

                    16 -> {
                        val intent = Intent(fragment.requireActivity(), AlarmActivity::class.java)
                        intent.putExtra("key_alarm_device_mac", entity.mHealthDeviceClient.mac)
                        fragment.startActivity(intent)
                    }

                    128 -> {
                        val intent = Intent(fragment.requireActivity(), AppMesActivity::class.java)
                        intent.putExtra("key_app_message_device_mac", entity.mHealthDeviceClient.mac)
                        fragment.startActivity(intent)
                    }

                    8 -> {
                        // The device client gets operateType 8 and a pair of the mac and an empty
                        // string; the on-screen feedback below follows.
                        entity.mHealthDeviceClient.onOperate(
                            entity.operateType, Pair(entity.mHealthDeviceClient.mac, "")
                        )
                        LogUtil.logInfo("DeviceConnectedFragment, tag = ${view.tag}")
                        // The hint and spinner appear only when the clicked view's tag, as a
                        // string, equals entity.toString().
                        if (view.tag.toString() == entity.toString()) {
                            ToastUtil.showToast(
                                fragment.requireContext(),
                                fragment.getString(com.transsion.module.device.R.string.device_find_device_hint)
                            )
                            val nextArrowView =
                                view.findViewById<ImageView>(com.transsion.module.device.R.id.device_iv_function_next)!!
                            val progress =
                                view.findViewById<OSLoadingView>(com.transsion.module.device.R.id.device_iv_function_progress)!!
                            nextArrowView.visibility = View.GONE
                            progress.visibility = View.VISIBLE
                            // Example: the arrow stays hidden and the spinner shown for 3000 ms,
                            // then both are swapped back; a second tap meanwhile sends the
                            // operation again and starts another coroutine.
                            delay(3000)
                            nextArrowView.visibility = View.VISIBLE
                            progress.visibility = View.GONE
                        }
                    }

                    4194304 -> {
                        fragment.requireContext()
                        MainEngineManager.launchPage("id_mes_quick_reply", null)
                    }

                    2097152 -> {
                        fragment.requireContext()
                        MainEngineManager.launchPage("id_electron_card", null)
                    }

                    1048576 -> {
                        fragment.requireContext()
                        MainEngineManager.launchPage("id_contact", null)
                    }

                    256 -> {
                        // Unlike the other branches this one uses activity?.let, so with no
                        // activity nothing starts and no event is sent.
                        fragment.activity?.let { activity->
                            val intent = if (entity.mHealthDeviceClient.hasNoDisturbSwitch()) {
                                Intent(activity, UteZenActivity::class.java)
                                    .putExtra("key_zen_device_mac", entity.mHealthDeviceClient.mac)
                            } else {
                                Intent(activity, ZenActivity::class.java)
                                    .putExtra("key_zen_device_mac", entity.mHealthDeviceClient.mac)
                            }
                            fragment.startActivity(intent)
                            BaseLibLogger.INSTANCE.log("sendAthenaData:do_not_disturb_switch_cl")
                            // The event is sent only when athenaDeviceType is non-null.
                            AthenaSender.athenaDeviceType?.let {
                                EventTracker("do_not_disturb_switch_cl", it.toInt()).report()
                            }
                        }
                        return@launch
                    }

                    262144 -> {
                        val intent = Intent(fragment.requireActivity(), CameraActivity::class.java)
                        // REORDER_TO_FRONT brings an existing CameraActivity in the task to the
                        // front instead of creating another.
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        fragment.startActivity(intent)
                    }

                    1073741824 -> {
                        // Like the camera branch, this one passes no device mac.
                        val intent = Intent(fragment.requireActivity(), OtherSettingsActivity::class.java)
                        fragment.startActivity(intent)
                    }

                    512 -> {
                        val intent = Intent(fragment.requireActivity(), UpdateActivity::class.java)
                        intent.putExtra("key_update_device_mac", entity.mHealthDeviceClient.mac)
                        fragment.startActivity(intent)
                    }

                }
            }
        }

        if (entity is HistoryConnectDeviceEntity.HistoryConnectDeviceUntyingEntity) {
            // This check guards the getString calls below, which throw when the fragment is not
            // attached; in that case only a warning is logged.
            if (!fragment.isAdded) {
                LogUtil.logWarn("DeviceConnectedFragment, showUntyingDialog() is not attached to a activity!!!")
            } else {
                fragment.requireContext().applicationContext
                // The dialog is cancelable; the positive button uses UntieDeviceConfirmListener
                // with this fragment and entity, and the negative one uses
                // DeviceDialogCancelListener.
                val bean = DialogBean()
                bean.mMessage = fragment.getString(R.string.health_device_sure_delete)
                bean.mCancelable = true
                val positiveText = fragment.getString(R.string.device_delete)
                val positiveListener = UntieDeviceConfirmListener(fragment, entity)
                bean.mPositiveButtonText = positiveText
                bean.mPositiveOnClickListener = positiveListener
                val negativeText = fragment.getString(R.string.device_dialog_negative_bluetooth_enable)
                val negativeListener = DeviceDialogCancelListener()
                bean.mNegativeButtonText = negativeText
                bean.mNegativeOnClickListener = negativeListener
                val dialog = CurrencyDialog()
                dialog.bean = bean
                // The dialog goes through the child fragment manager under the tag
                // showUntyingDialog, which ties it to this fragment.
                dialog.addFragmentIfAbsent(fragment.childFragmentManager, "showUntyingDialog", false)
            }
        }
    }
}
