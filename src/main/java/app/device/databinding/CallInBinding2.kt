/*
 * Binds a call-settings screen to a CallInViewModel: two switches mirror the view model's
 * callInLiveData and rejectLiveData, and user actions flow back into the view model, a phone-call
 * helper, a cached watch configuration and a tracking event. The constructor maps the views,
 * creates the three listener wrappers and invalidates. setViewModel and LiveData changes reported
 * through p raise dirty bits; executeBindings clears them under a lock and applies only the
 * affected parts. The bits are 0x1 for a callInLiveData change, 0x2 for a rejectLiveData change,
 * 0x4 for a new view model and 0x8 for a full invalidation. Clicks and checked changes arrive
 * through onCallbackClick and onCallbackCheckedChanged, keyed by the source ids given to the
 * wrappers.
 */
package app.device.databinding

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import callback.CheckedListener
import callback.ClickListener
import com.google.android.gms.internal.clearcut.BundleHashHelpers
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.common.api.BoolLogHelper
import com.transsion.common.utils.LogUtil
import com.transsion.module.device.R
import com.transsion.module.device.utils.PhoneCallUtils
import com.transsion.module.device.viewmodel.CallInViewModel
import app.watch2.WatchConfigCache

class CallInBinding2 : CallInBinding, CheckedListener.Listener, ClickListener.Listener {
    // callback
    val callInEnableClickListener: ClickListener

    val callInSwitchListener: CheckedListener

    val reminderSwitchListener: CheckedListener
    /**
     * Begins with all bits set, so bindings are pending before the constructor's invalidateAll
     * leaves only bit 0x8.
     */
    var mDirtyFlags: Long = -1
    val callInEnableLayout: FrameLayout
    val callInSwitch: Switch

    constructor(
        root: View,
        bindingComponent: DataBindingComponent?
    ) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 7, null, sViewsWithIds
        )
    )

    private constructor(
        bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
    ) : super(
        bindingComponent, root, bindings[5] as FrameLayout, bindings[1] as Switch,
        bindings[4] as Toolbar, bindings[6] as TextView
    ) {
        (bindings[0] as LinearLayout).setTag(null)
        callInEnableLayout = bindings[2] as FrameLayout
        callInEnableLayout.setTag(null)
        callInSwitch = bindings[3] as Switch
        callInSwitch.setTag(null)
        switchCallIn.setTag(null)
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // Source ids 3, 1 and 2 are what onCallbackCheckedChanged and onCallbackClick branch on,
        // so they must match the ids tested there.
        callInSwitchListener = CheckedListener(this, 3)
        reminderSwitchListener = CheckedListener(this, 1)
        callInEnableClickListener = ClickListener(this, 2)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 0x8 falls inside every mask in executeBindings (13, 14 and 15), so it forces
            // both LiveData reads and the listener install.
            mDirtyFlags = 8
        }
        requestRebind()
    }

    override fun p(
        localFieldId: Int, fieldId: Int,
        `object`: Any?
    ): Boolean {
        // fieldId 0: 全部属性变化
        when (localFieldId) {
            // Local field 0 is the callInLiveData registration made in executeBindings; fieldId 0
            // marks any change and sets bit 0x1.
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }

            // Local field 1 is the rejectLiveData registration; any change to it sets bit 0x2.
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, `object`: Any?): Boolean {
        var variableSet = true
        if (15 == variableId) {
            setViewModel(`object` as CallInViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: CallInViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(15)
        super.requestRebind()
    }

    override fun onCallbackClick(sourceId: Int, callbackArg_0: View) {
        // localize variables for thread safety
        // viewModel
        val viewModel = this.viewModel
        // Every click source toggles the reject state, and with no view model the click is
        // ignored. The toggle posts the result of value == false, so false becomes true while true
        // and null both become false.
        if (viewModel != null) {
            // read viewModel.rejectLiveData
            val viewModelRejectLiveData = viewModel.rejectLiveData
            // 切换拒接状态
            viewModelRejectLiveData.postValue(viewModelRejectLiveData.value == false)
        }
    }

    override fun onCallbackCheckedChanged(
        sourceId: Int, callbackArg_0: CompoundButton,
        callbackArg_1: Boolean
    ) {
        // Source 1 is the reminder switch bound to switchCallIn and source 3 is the switch bound
        // to callInSwitch; any other id does nothing.
        if (sourceId != 1) {
            if (sourceId == 3) {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    BoolLogHelper.logDebug("reject.observe:", callbackArg_1, LogUtil)
                    val viewModelWatchConfig = viewModel.mWatchConfig
                    // Writes only when the config differs from the new state; a null mWatchConfig
                    // also enters this block, skips the assignment and passes null to saveConfig.
                    if (!(viewModelWatchConfig != null && viewModelWatchConfig.reject == callbackArg_1)) {
                        // 配置与开关状态不同时，写入配置并刷新
                        viewModel.mWatchConfig?.reject = callbackArg_1
                        LogUtil.logDebug("refresh reject:" + viewModel.mWatchConfig?.reject)
                        WatchConfigCache.saveConfig(viewModel.mWatchConfig)
                    }
                }
            }
        } else {
            val viewModel = this.viewModel
            if (viewModel != null) {
                BoolLogHelper.logDebug("callIn.observe:", callbackArg_1, LogUtil)
                // Pushes the new state to the phone-call helper with the application context, then
                // posts it to callInSwitchLiveData, which is a different LiveData from the bound
                // callInLiveData.
                PhoneCallUtils.setCallInEnabled(viewModel.getApplication<android.app.Application>(), callbackArg_1)
                viewModel.callInSwitchLiveData.postValue(callbackArg_1)
                viewModel.rejectLiveData.value == true
                val viewModelWatchConfig = viewModel.mWatchConfig
                if (!(viewModelWatchConfig != null && viewModelWatchConfig.callIn == callbackArg_1)) {
                    // 配置与开关状态不同时，写入配置并刷新
                    viewModel.mWatchConfig?.callIn = callbackArg_1
                    LogUtil.logDebug("mWatchConfig:" + viewModel.mWatchConfig)
                    LogUtil.logDebug("refresh call in:" + viewModel.mWatchConfig?.callIn)
                    WatchConfigCache.saveConfig(viewModel.mWatchConfig)
                }
                // The tracking payload carries status "open" or "close", taken from the new
                // checked state.
                val bundle: Bundle =
                    BundleHashHelpers.bundleOf("status", if (callbackArg_1) "open" else "close")
                BaseLibLogger.INSTANCE.log("sendAthenaData:call_reminder_switch")
                val trackId = AthenaSender.athenaDeviceType
                // The tracking event is sent only when AthenaSender.athenaDeviceType is non-null.
                if (trackId != null) {
                    com.caltenex.ble.lordanix.dfu.a_2.c("call_reminder_switch", trackId.toInt(), bundle)
                }
            }
        }
    }

    override fun executeBindings() {
        var mDirtyFlags: Long = 0
        val viewModel: CallInViewModel? = this.viewModel
        var viewModelCallInLiveDataGetValue1 = false
        var viewModelRejectLiveDataGetValue = false
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        // Example: after a callInLiveData change the flags are 0x1, so only the mask-13 block
        // runs; after invalidateAll they are 0x8 and both blocks run.
        if ((mDirtyFlags and 15L) != 0L) {
            if ((mDirtyFlags and 13L) != 0L) {
                // read viewModel.callInLiveData
                val viewModelCallInLiveData = viewModel?.callInLiveData
                // Registering as local field 0 lets changes to this LiveData reach p; with a null
                // view model, null is registered and the switch value unboxes to false.
                updateLiveDataRegistration(0, viewModelCallInLiveData)
                // read viewModel.callInLiveData.getValue()
                viewModelCallInLiveDataGetValue1 =
                    ViewDataBinding.safeUnbox(viewModelCallInLiveData?.value)
            }
            if ((mDirtyFlags and 14L) != 0L) {
                // read viewModel.rejectLiveData
                val viewModelRejectLiveData = viewModel?.rejectLiveData
                updateLiveDataRegistration(1, viewModelRejectLiveData)
                // read viewModel.rejectLiveData.getValue()
                viewModelRejectLiveDataGetValue =
                    ViewDataBinding.safeUnbox(viewModelRejectLiveData?.value)
            }
        }
        // Listeners are installed only on full invalidation, because the wrappers never change
        // after construction.
        if ((mDirtyFlags and 8L) != 0L) {
            callInEnableLayout.setOnClickListener(callInEnableClickListener)
            callInSwitch.setOnCheckedChangeListener(
                callInSwitchListener
            )
            switchCallIn.setOnCheckedChangeListener(
                reminderSwitchListener
            )
        }
        if ((mDirtyFlags and 14L) != 0L) {
            // callInSwitch shows the reject state, matching its listener's source 3, while
            // switchCallIn below shows callInLiveData.
            this.callInSwitch.setChecked(viewModelRejectLiveDataGetValue)
        }
        if ((mDirtyFlags and 13L) != 0L) {
            this.switchCallIn.setChecked(viewModelCallInLiveDataGetValue1)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.toolbar, 4)
            sViewsWithIds.put(R.id.fl_callInEnable, 5)
            sViewsWithIds.put(R.id.tv_open_permission, 6)
        }
    }
}
