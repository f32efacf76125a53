/*
 * Binds one alarm row of a swipeable list to a DeviceAlarmEntity and an AlarmViewModel, showing
 * the time, an AM/PM label, the repeat days and an enable switch. setVariable stores either
 * variable, sets a dirty bit (0x1 for the view model, 0x2 for the alarm) and asks for a rebind,
 * while invalidateAll sets 0x4 to mean a full refresh. executeBindings later takes and clears
 * those bits under a lock and refreshes only the views tied to them. Row clicks and switch changes
 * come back through ClickCallback and OnCheckedChangeListener to onItemClick and onToggleChanged,
 * which read the current variables and push the alarm into the view model.
 */
package app.device.databinding

import android.app.Application
import android.text.format.DateFormat
import android.view.View
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.binding.CompoundButtonBindings
import app.binding.TextViewBindings
import callback.ClickCallback
import callback.OnCheckedChangeListener
import com.transsion.common.utils.format2
import com.transsion.hubsdk.core.app.SwipeMenuCreator
import com.transsion.module.device.R
import com.transsion.module.device.view.adapter.SwipeMenuListener
import com.transsion.module.device.viewmodel.AlarmViewModel
import com.transsion.spi.devicemanager.bean.DeviceAlarmEntity
import com.transsion.widgetslib.view.swipmenu.OSSwipeMenuLayout
import java.text.DateFormatSymbols
import java.util.ArrayList
import java.util.Calendar

/**
 * The root is mapped by mapBindings into six slots; slot 2 is handed to the parent as
 * tvAlarmLabel, and slots 0, 1, 3, 4 and 5 are kept as the fields below.
 */
class AlarmItemBinding private constructor(
    view: View,
    bindingComponent: DataBindingComponent?,
    bindings: Array<out Any?>
) :
    AlarmBinding(
        bindingComponent,
        view,
        bindings[2] as TextView
    ), ClickCallback.OnClickCallback, OnCheckedChangeListener.Listener {
    /**
     * Pending-change bits: 0x1 for the view model, 0x2 for the alarm and 0x4 for a full refresh;
     * they are changed only inside synchronized(this).
     */
    var mDirtyFlags: Long
    val mboundView0: OSSwipeMenuLayout
    val mboundView1: RelativeLayout
    val mboundView3: TextView
    val mboundView4: TextView
    val mboundView5: Switch
    val mCallback1: ClickCallback
    val mCallback2: OnCheckedChangeListener

    /**
     * Public entry point: maps six views from the inflated root, then delegates to the private
     * constructor.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) :
            this(view, bindingComponent, mapBindings(bindingComponent, view, 6, null, null))

    /**
     * Row click: does nothing without a view model; otherwise it shows loading, copies the alarm's
     * hour, minute and repeat mask into the view model, then posts 2 to saveResultLiveData. The
     * type argument is ignored.
     */
    override fun onItemClick(type: Int, view: View) {
        val vm = viewModel
        val data = alarm
        if (vm != null) {
            vm.loadingLiveData.postValue(true)

            // These fields are already set when observers of saveResultLiveData run.
            vm.mCurrentAlarm = data
            vm.calendar[Calendar.HOUR_OF_DAY] = data.hour
            vm.calendar[Calendar.MINUTE] = data.minute
            vm.weekdayMask = data.repeatMode

            vm.saveResultLiveData.postValue(2)
        }
    }

    /**
     * The alarm's enable flag is updated and sent to the watch only when the new value differs. A
     * change event carrying the stored value, such as one raised when the switch is set from the
     * alarm, therefore sends nothing.
     */
    override fun onToggleChanged(type: Int, view: CompoundButton, value: Boolean) {
        val vm = viewModel
        val data = alarm
        if (vm != null) {
            if (data.enable != value) {
                data.enable = value
                vm.sendAlarmToWatch(data)
            }
        }
    }

    /**
     * Mask 5 (view model or full) recomputes the 12/24-hour mode and AM/PM visibility. Mask 6
     * (alarm or full) recomputes the enable flag, repeat text and AM/PM string. Mask 7 rebuilds
     * the swipe menu and the time label.
     */
    override fun executeBindings() {
        var pmString: String? = null
        var alarmListenAlarmTextJavaLangString: String? = null
        var repeatConstellationsDrawableEnableDrawableDisableJavaLangString = 0L
        var booleanEnable = false
        var repeatInt = 0
        var is24Hour = false
        var amPmVisibility = 0
        // The bits are copied and cleared under the lock, so a setVariable that runs during this
        // pass marks bits for the next pass instead of being lost.
        synchronized(this) {
            repeatConstellationsDrawableEnableDrawableDisableJavaLangString = mDirtyFlags
            mDirtyFlags = 0
        }
        val vm = viewModel
        val data = alarm
        if (repeatConstellationsDrawableEnableDrawableDisableJavaLangString and 7L != 0L) {
            if (repeatConstellationsDrawableEnableDrawableDisableJavaLangString and 5L != 0L) {
                // Without a view model there is no context to ask, so 12-hour mode is assumed and
                // the AM/PM label stays visible.
                is24Hour = if (vm != null) {
                    DateFormat.is24HourFormat(vm.getApplication<Application>().applicationContext)
                } else {
                    false
                }
                if (repeatConstellationsDrawableEnableDrawableDisableJavaLangString and 5L != 0L) {
                    repeatConstellationsDrawableEnableDrawableDisableJavaLangString =
                        if (is24Hour) repeatConstellationsDrawableEnableDrawableDisableJavaLangString or 64 else repeatConstellationsDrawableEnableDrawableDisableJavaLangString or 32
                }
                // The AM/PM label is hidden in 24-hour mode
                amPmVisibility = if (is24Hour) View.GONE else View.VISIBLE
            }
            // With a null alarm, both values stay 0, so the AM string is chosen below.
            var time = 0
            var hour = 0
            if (repeatConstellationsDrawableEnableDrawableDisableJavaLangString and 6L != 0L) {
                if (data != null) {
                    booleanEnable = data.enable
                    repeatInt = data.repeatMode
                }
            }
            if (data != null) {
                hour = data.hour
                time = data.minute
            }
            if (repeatConstellationsDrawableEnableDrawableDisableJavaLangString and 6L != 0L) {
                if (repeatConstellationsDrawableEnableDrawableDisableJavaLangString and 6L != 0L) {
                    repeatConstellationsDrawableEnableDrawableDisableJavaLangString = if (hour > 11) {
                        repeatConstellationsDrawableEnableDrawableDisableJavaLangString or 16
                    } else {
                        repeatConstellationsDrawableEnableDrawableDisableJavaLangString or 8
                    }
                }
                // Hours 12 to 23 select the PM string and hours 0 to 11 the AM string, e.g. hour
                // 12 gives PM and hour 0 gives AM.
                pmString = mboundView3.resources.getString(
                    if (hour > 11) R.string.device_pm else R.string.device_am
                )
            }
            // The time label is only built when there is a view model; otherwise it stays null and
            // the label is set to null below.
            if (vm != null) {
                val context = vm.getApplication<Application>().applicationContext
                // In 12-hour mode the hour is folded into 1..12: 0 becomes 12, 13 becomes 1 and 12
                // stays 12. In 24-hour mode it is kept as is.
                hour =
                    if (DateFormat.is24HourFormat(context)) hour else if (hour % 12 == 0) 12 else hour % 12
                // Both parts are zero-padded to two digits, so 7:05 in 24-hour mode passes 07 and
                // 05 to the format string.
                alarmListenAlarmTextJavaLangString = context.getString(
                    R.string.format_hour_minute,
                    format2("%02d", hour),
                    format2("%02d", time)
                )
            }
        }
        // A new SwipeMenuCreator and SwipeMenuListener are built on each such pass, so the menu
        // listener holds the current view model and alarm.
        if (repeatConstellationsDrawableEnableDrawableDisableJavaLangString and 7L != 0L) {
            mboundView0.setMenuCreator(
                SwipeMenuCreator(
                    mboundView0
                )
            )
            mboundView0.setOnMenuItemClickListener(
                SwipeMenuListener(
                    mboundView0,
                    vm,
                    data
                )
            )
            TextViewBindings.setText(
                tvAlarmLabel,
                alarmListenAlarmTextJavaLangString
            )
        }
        // Click and check listeners are attached only on a full refresh, since the callbacks read
        // viewModel and alarm when they fire.
        if (repeatConstellationsDrawableEnableDrawableDisableJavaLangString and 4L != 0L) {
            mboundView1.setOnClickListener(mCallback1)
            mboundView5.setOnCheckedChangeListener(mCallback2)
        }
        if (repeatConstellationsDrawableEnableDrawableDisableJavaLangString and 6L != 0L) {
            TextViewBindings.setText(mboundView3, pmString)
            // A repeat mask of -1 or 127 (all seven low bits set) is shown as every day.
            if (repeatInt == -1 || repeatInt == 127) {
                mboundView4.text = mboundView4.context.getString(R.string.device_everyday)
            } else {
                val dayStrings: MutableList<String> = ArrayList()
                // shortWeekdays is indexed by Calendar day number, 1 for Sunday through 7 for
                // Saturday, hence the i + 1 below.
                val symbols = DateFormatSymbols()
                dayStrings.addAll(listOf(*symbols.shortWeekdays))
                val builder = StringBuilder()
                // Bit i of the repeat mask selects weekday i + 1 of the short weekday names
                for (i in 0..6) {
                    // For mask 3, bits 0 and 1 are set, giving the names for Sunday and Monday,
                    // each followed by a space; mask 0 adds no names.
                    if (repeatInt shr i and 0x1 == 1) {
                        builder.append(dayStrings[i + 1])
                        builder.append(" ")
                    }
                }
                mboundView4.text = builder.toString()
            }
            // The switch shows the alarm's enable flag, or false when the alarm is null.
            CompoundButtonBindings.setChecked(mboundView5, booleanEnable)
        }
        // Visibility depends only on the clock format, so it changes only with the view model or a
        // full refresh.
        if (repeatConstellationsDrawableEnableDrawableDisableJavaLangString and 5L != 0L) {
            mboundView3.visibility = amPmVisibility
        }
    }

    /**
     * True while any dirty bit, including the first full-refresh bit, has not yet been consumed by
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    /**
     * Replaces all pending bits with the full-refresh bit 0x4, which every mask in executeBindings
     * includes.
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x4L }
        requestRebind()
    }

    /**
     * No observable fields or LiveData are registered, so field changes never mark this binding
     * dirty.
     */
    override fun p(
        localFieldId: Int,
        fieldId: Int,
        obj: Any?
    ): Boolean {
        return false
    }

    /**
     * Variable id 12 takes the view model and id 1 the alarm; each sets its dirty bit, notifies
     * and requests a rebind. Any other id is left unset and returns false. A value of the wrong
     * type makes the cast throw.
     */
    override fun setVariable(
        variable: Int,
        value: Any?
    ): Boolean {
        var variableSet = true
        if (12 == variable) {
            viewModel = value as AlarmViewModel?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            notifyPropertyChanged(12)
            requestRebind()
        } else if (1 == variable) {
            alarm = value as DeviceAlarmEntity?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            notifyPropertyChanged(1)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    init {
        // This value is overwritten by invalidateAll at the end of init, which leaves only the
        // full-refresh bit pending.
        mDirtyFlags = -0x1
        mboundView0 = bindings[0] as OSSwipeMenuLayout
        mboundView0.tag = null
        mboundView1 = bindings[1] as RelativeLayout
        mboundView1.tag = null
        mboundView3 = bindings[3] as TextView
        mboundView3.tag = null
        mboundView4 = bindings[4] as TextView
        mboundView4.tag = null
        mboundView5 = bindings[5] as Switch
        mboundView5.tag = null
        tvAlarmLabel.tag = null
        // Storing this binding in the root's dataBinding tag lets the root view be mapped back to
        // this binding.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // listeners
        mCallback1 = ClickCallback(this, 1)
        // The ids 1 and 2 come back as the type argument of onItemClick and onToggleChanged, which
        // ignore it.
        mCallback2 = OnCheckedChangeListener(this, 2)
        // This runs last, so the first bind finds every view and callback set.
        invalidateAll()
    }
}
