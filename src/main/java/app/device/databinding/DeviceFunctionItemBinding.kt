/*
 * Binds one device-function row (title, subtitle, icon, divider and red-point visibility, switch
 * state) to a function entity, an item click listener and a DeviceConnectedListViewModel.
 * setVariable and onFieldChange set bits in dirtyFlags and request a rebind. executeBindings takes
 * the bits under the lock, reads the entity and three observed LiveData (the view model's
 * connectedClient and isLoading, the entity's operateState), and updates only the views whose
 * masks match. Clicks come back through two ClickListener instances to onClick, which either
 * forwards the row to the item listener or debounces a switch toggle, reports it and sends it to
 * the device client.
 */
package app.device.databinding

import android.os.SystemClock
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.binding.TextViewBindings
import callback.ClickListener as OnClickListener
import com.google.android.gms.internal.clearcut.BundleHashHelpers
import com.transsion.baselib.utils.AthenaSender
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.common.utils.LogUtil
import com.transsion.module.device.R
import com.transsion.module.device.bean.HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity
import com.transsion.module.device.databanding.DataBandingAdapter
import com.transsion.module.device.view.adapter.ItemViewClickListener
import com.transsion.module.device.viewmodel.DeviceConnectedListViewModel
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.HealthDeviceClient
import com.transsion.widgetslib.view.OSLoadingView
import kotlin.Pair
import tracking.event.EventTracker

class DeviceFunctionItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : AbstractDeviceConnectedItemBinding(
    bindingComponent,
    root,
    bindings[6] as View,
    bindings[9] as View,
    bindings[5] as View,
    bindings[4] as TextView,
    bindings[3] as TextView,
    bindings[2] as ImageView,
    bindings[8] as ImageView,
    bindings[12] as OSLoadingView,
    bindings[7] as Switch
), OnClickListener.ClickCallback {
    /**
     * Bits: 1 connectedClient, 2 operateState, 4 isLoading (the three observed LiveData), 8
     * functionEntity, 16 itemClickListener, 32 viewModel, 64 full invalidation.
     */
    var dirtyFlags: Long = -1L
    val functionContainer: RelativeLayout
    val itemClickHandler: OnClickListener
    val switchClickHandler: OnClickListener

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEW_INDEX_MAP)
    )

    init {
        dividerHorizontal.setTag(null)
        dividerVertical.setTag(null)
        redPoint.setTag(null)
        subTitleText.setTag(null)
        titleText.setTag(null)
        iconImage.setTag(null)
        nextImage.setTag(null)
        functionSwitch.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        this.functionContainer = bindings[1] as RelativeLayout
        this.functionContainer.setTag(null)
        // Tags the root with this binding so the data binding library can find it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // Source ids 1 and 2 are what onClick receives, selecting the row path or the switch path.
        itemClickHandler = OnClickListener(this, 1)
        switchClickHandler = OnClickListener(this, 2)
        invalidateAll()
    }

    override fun onClick(sourceId: Int, callbackArg_0: View?) {
        var listener1: ItemViewClickListener<HistoryConnectDeviceFunctionEntity?>? = null
        if (sourceId == 1) {
            // The listener is read at click time rather than bound to a view, which is why bit 16
            // appears in no mask of executeBindings.
            listener1 = itemClickListener as ItemViewClickListener<HistoryConnectDeviceFunctionEntity?>?
            val functionEntity = this.functionEntity
            if (listener1 != null) {
                // A null listener makes the row click a no-op; the clicked view is required to be
                // non-null.
                listener1.onClick(callbackArg_0!!, functionEntity)
            }
            return
        } else {
            if (sourceId != 2) {
                return
            }
            val switchClickViewModel = viewModel
            val switchFunctionEntity = this.functionEntity
            // Without a view model, or if the view is not a Switch, the toggle is ignored and
            // nothing is sent to the device.
            if (switchClickViewModel != null && callbackArg_0 is Switch) {
                val switchCompat = callbackArg_0
                var checked = switchCompat.isChecked
                val currentTime = SystemClock.elapsedRealtime()
                // lastClickTime is updated only on accepted toggles, so the 500 ms window counts
                // from the last accepted one: with it at 10000 ms, a toggle at 10300 is reverted
                // and one at 10600 is accepted.
                val lastClickTime = switchFunctionEntity!!.lastClickTime
                // A toggle within 500 ms of the previous one is reverted
                if (currentTime - lastClickTime < 500L) {
                    switchCompat.isChecked = !checked
                } else {
                    switchFunctionEntity.lastClickTime = currentTime
                    // Only a toggle the user pressed is reported as an event; an unpressed change
                    // still goes to the device below.
                    if (switchCompat.isPressed) {
                        checked = switchCompat.isChecked
                        // Report the user's change for the tracked function types
                        when (switchFunctionEntity.operateType) {
                            2 -> {
                                BaseLibLogger.INSTANCE.info("sendAthenaData:wrist_lifting_bright_screen_switch")
                                // When athenaDeviceType is null no event is reported; operate
                                // types not listed in this when report nothing.
                                AthenaSender.athenaDeviceType
                                    ?.let {
                                        EventTracker("wrist_lifting_bright_screen_switch", it.toInt())
                                            .apply {
                                                addExtras(BundleHashHelpers.bundleOf("status", if (checked) "open" else "close"))
                                                report()
                                            }
                                    }
                            }

                            32 -> {
                                BaseLibLogger.INSTANCE.info("sendAthenaData:sedentary_reminder_switch_cl")
                                AthenaSender.athenaDeviceType
                                    ?.let {
                                        EventTracker("sedentary_reminder_switch_cl", it.toInt())
                                            .apply {
                                                addExtras(BundleHashHelpers.bundleOf("status", if (checked) "open" else "close"))
                                                report()
                                            }
                                    }
                            }

                            4 -> {
                                BaseLibLogger.INSTANCE.info("sendAthenaData:heart_rate_monitoring_switch")
                                AthenaSender.athenaDeviceType
                                    ?.let {
                                        EventTracker("heart_rate_monitoring_switch", it.toInt())
                                            .apply {
                                                addExtras(BundleHashHelpers.bundleOf("status", if (checked) "open" else "close"))
                                                report()
                                            }
                                    }
                            }

                            256 -> {
                                BaseLibLogger.INSTANCE.info("sendAthenaData:do_not_disturb_switch_cl")
                                AthenaSender.athenaDeviceType
                                    ?.let {
                                        EventTracker("do_not_disturb_switch_cl", it.toInt())
                                            .apply {
                                                addExtras(BundleHashHelpers.bundleOf("status", if (checked) "open" else "close"))
                                                report()
                                            }
                                    }
                            }

                            32768 -> {
                                BaseLibLogger.INSTANCE.info("sendAthenaData:body_temperature_switch_cl")
                                AthenaSender.athenaDeviceType
                                    ?.let {
                                        EventTracker("body_temperature_switch_cl", it.toInt())
                                            .apply {
                                                addExtras(BundleHashHelpers.bundleOf("status", if (checked) "open" else "close"))
                                                report()
                                            }
                                    }
                            }

                            131072 -> {
                                BaseLibLogger.INSTANCE.info("sendAthenaData:drink_water_reminder_switch_cl")
                                AthenaSender.athenaDeviceType
                                    ?.let {
                                        EventTracker("drink_water_reminder_switch_cl", it.toInt())
                                            .apply {
                                                addExtras(BundleHashHelpers.bundleOf("status", if (checked) "open" else "close"))
                                                report()
                                            }
                                    }
                            }
                        }
                    }
                    // The device client receives the operate type with a pair of its own MAC and
                    // the new checked state.
                    switchFunctionEntity.mHealthDeviceClient.onOperate(
                        switchFunctionEntity.operateType,
                        Pair(
                            switchFunctionEntity.mHealthDeviceClient.mac,
                            checked
                        )
                    )
                    // postValue delivers the value to observers on the main thread later; since
                    // operateState is observed as local field 1, the change sets dirty bit 2 and
                    // the switch is redrawn on the next pass.
                    switchFunctionEntity.operateState.postValue(checked)
                    LogUtil.logInfo(
                        switchClickViewModel.logTag + ", operateSwitch switchCompat.isPressed:" + switchCompat.isPressed + ", " +
                                "functionEntity.operateType:" + switchFunctionEntity.operateType + ",checked:" + checked + ",thread:" + Thread.currentThread().name
                    )
                }
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 64L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet: Boolean
        // Ids 8, 3 and 39 set the entity, the item listener and the view model, each with its own
        // dirty bit; any other id returns false without touching the flags.
        if (8 == variableId) {
            this.functionEntity =
                variable as HistoryConnectDeviceFunctionEntity?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
            }
            notifyPropertyChanged(8)
            requestRebind()
            variableSet = true
        } else if (3 == variableId) {
            this.itemClickListener =
                variable as ItemViewClickListener<*>?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 16L
            }
            notifyPropertyChanged(3)
            requestRebind()
            variableSet = true
        } else {
            if (39 != variableId) {
                return false
            }
            this.viewModel = variable as DeviceConnectedListViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 32L
            }
            notifyPropertyChanged(39)
            requestRebind()
            variableSet = true
        }
        return variableSet
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Each observed LiveData marks its own dirty bit
        val fieldFlag = when (localFieldId) {
            0 -> 1L
            1 -> 2L
            2 -> 4L
            else -> return false
        }
        // Only a change of the whole value (field id 0) marks the row dirty; other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or fieldFlag
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var innerDirtyFlags = 0L
        // Taking and clearing the flags in one locked step leaves bits set during this pass for
        // the next one.
        synchronized(this) {
            innerDirtyFlags = dirtyFlags
            dirtyFlags = 0L
        }
        val functionEntity = this.functionEntity
        val viewModel = this.viewModel
        var viewVisible = 0.0f
        var functionEntityHealthDeviceClientConnectStateBoolean = false
        var functionEntityOperateStateGet = false
        var functionEntitySubTitleVisibility = 0
        var functionEntitySubTitle: String? = null
        var functionEntityTitle: String? = null

        // Mask 110 is bits 2, 4, 8, 32 and 64: operateState, isLoading, entity, view model or
        // invalidation.
        if ((innerDirtyFlags and 110L) != 0L) {
            // Mask 72 is the entity or invalidation; only then are title, subtitle and connection
            // state re-read from the entity.
            if ((innerDirtyFlags and 72L) != 0L) {
                var functionEntityHealthDeviceClient: HealthDeviceClient? = null
                if (functionEntity != null) {
                    functionEntitySubTitle = functionEntity.subTitle
                    functionEntityHealthDeviceClient = functionEntity.mHealthDeviceClient
                    functionEntityTitle = functionEntity.title
                }
                val functionEntitySubTitleIsNull = functionEntitySubTitle == null
                innerDirtyFlags = innerDirtyFlags or if (functionEntitySubTitleIsNull) 256L else 128L
                val functionEntityHealthDeviceClientConnectState = functionEntityHealthDeviceClient?.mConnectState
                // A null subtitle hides its view; an empty string still shows it.
                functionEntitySubTitleVisibility = if (functionEntitySubTitleIsNull) View.GONE else View.VISIBLE
                functionEntityHealthDeviceClientConnectStateBoolean =
                    functionEntityHealthDeviceClientConnectState == ConnectState.STATE_CONNECTED
                innerDirtyFlags =
                    innerDirtyFlags or if (functionEntityHealthDeviceClientConnectStateBoolean) 1024L else 512L
                // A row whose device is not connected is drawn at 30% opacity and, below, made
                // unclickable; a null entity or client counts as not connected.
                viewVisible = if (functionEntityHealthDeviceClientConnectStateBoolean) 1.0f else 0.3f
            }
            val functionEntityOperateState = functionEntity?.operateState
            // Registers the observer on the current entity's operateState, so swapping the entity
            // moves the observation; a null LiveData or value unboxes to false.
            updateLiveDataRegistration(1, functionEntityOperateState)
            functionEntityOperateStateGet = ViewDataBinding.safeUnbox(functionEntityOperateState?.value)
        }

        var viewModelConnectedClientValueMConnectStateEqualsStateConnected = false
        var viewModelIsLoadingGet = false
        // Mask 111 adds bit 1 (connectedClient) to mask 110.
        if ((innerDirtyFlags and 111L) != 0L) {
            // Mask 97 is connectedClient, view model or invalidation; the switch's enabled state
            // follows the view model's connected client, not the entity's own client.
            if ((innerDirtyFlags and 97L) != 0L) {
                val viewModelConnectedClient = viewModel?.connectedClient
                updateLiveDataRegistration(0, viewModelConnectedClient)
                val viewModelConnectedClientValue = viewModelConnectedClient?.value
                viewModelConnectedClientValueMConnectStateEqualsStateConnected =
                    viewModelConnectedClientValue?.mConnectState == ConnectState.STATE_CONNECTED
            }
            if ((innerDirtyFlags and 110L) != 0L) {
                val viewModelIsLoading = viewModel?.isLoading
                // isLoading is observed as local field 2, so loading changes set bit 4 and reach
                // the switch on the next pass.
                updateLiveDataRegistration(2, viewModelIsLoading)
                viewModelIsLoadingGet = ViewDataBinding.safeUnbox(viewModelIsLoading?.value)
            }
        }

        if ((innerDirtyFlags and 72L) != 0L) {
            DataBandingAdapter.setFunctionDividerHorVisiable(dividerHorizontal, functionEntity)
            DataBandingAdapter.setFunctionDividerVerVisiable(dividerVertical, functionEntity)
            DataBandingAdapter.setFunctionRedPointVisiable(redPoint, functionEntity)
            DataBandingAdapter.setTextNullable(subTitleText, functionEntitySubTitle)
            subTitleText.visibility = functionEntitySubTitleVisibility
            TextViewBindings.setText(titleText, functionEntityTitle)
            DataBandingAdapter.setFunctionIcon(iconImage, functionEntity)
            DataBandingAdapter.setFunctionNextVisiable(nextImage, functionEntity)
            DataBandingAdapter.setFunctionSwitchVisiable(functionSwitch, functionEntity)
            // The entity is stored as the container's tag, and clickability and alpha follow the
            // entity's client connection state computed above.
            functionContainer.setTag(functionEntity)
            functionContainer.setOnClickListener(itemClickHandler)
            functionContainer.isClickable = functionEntityHealthDeviceClientConnectStateBoolean
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                functionContainer.alpha = viewVisible
            }
        }
        if ((innerDirtyFlags and 97L) != 0L) {
            functionSwitch.isEnabled = viewModelConnectedClientValueMConnectStateEqualsStateConnected
        }
        if ((innerDirtyFlags and 64L) != 0L) {
            // The switch listener is attached only on full invalidation, since the handler object
            // never changes.
            functionSwitch.setOnClickListener(switchClickHandler)
        }
        if ((innerDirtyFlags and 110L) != 0L) {
            // The switch's checked state and the loading flag are applied together whenever
            // operateState, isLoading, the entity or the view model change.
            DataBandingAdapter.jumpDrawablesToCurrentState(
                functionSwitch,
                functionEntityOperateStateGet,
                viewModelIsLoadingGet
            )
        }
    }

    companion object {
        /**
         * key = ID,value = index
         */
        @JvmField
        val VIEW_INDEX_MAP: SparseIntArray = SparseIntArray().apply {
            // Maps these view IDs to array slots 10 to 12; slot 12 is the loading view given to
            // the base class.
            put(R.id.device_rl_titil_container, 10)
            put(R.id.device_fl_end_container, 11)
            put(R.id.device_iv_function_progress, 12)
        }
    }
}
