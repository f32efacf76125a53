/*
 * Lets the user edit the start and end of a do-not-disturb period. The period is held in the view
 * model's noDisturbPeriod LiveData. It is loaded once and then fed by the device manager's flow,
 * and each picker result is written back into it. Every non-null value posted there refreshes the
 * two labels and is sent on through sendNoDisturb. The view model's firstRun flag records which
 * end is being edited: true means start and false means end. Each row click must set that flag
 * before it opens the picker.
 */
package com.transsion.module.device.view.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.transsion.common.utils.setDebouncedClickListener
import com.transsion.module.device.R
import com.transsion.module.device.view.fragment.SelectTimeFragment
import com.transsion.module.device.viewmodel.ZenViewModel
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import app.device.databinding.ZenTimeRangeAltBinding
import java.util.Calendar
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ZenActivity : BaseDeviceActivity(), SelectTimeFragment.OnTimeSelectedListener {
    private val viewModel by viewModel<ZenViewModel>()
    internal lateinit var mBinding: ZenTimeRangeAltBinding

    companion object {

        // Presets the picker calendar to the current start or end time, then shows the picker dialog.
        fun showTimePicker(activity: ZenActivity, isStart: Boolean) {
            // When no period is loaded yet, the calendar is not preset, but the picker still
            // opens.
            activity.viewModel.noDisturbPeriod.value?.let {
                activity.viewModel.calendar.apply {
                    // This branch follows firstRun, not isStart, so the caller must set firstRun
                    // first; isStart only picks the title.
                    if (activity.viewModel.firstRun) {
                        set(Calendar.HOUR_OF_DAY, it.startHour)
                        set(Calendar.MINUTE, it.startMinute)
                    } else {
                        set(Calendar.HOUR_OF_DAY, it.endHour)
                        set(Calendar.MINUTE, it.endMinute)
                    }
                    // Posting the unchanged period again notifies observers, which refreshes the
                    // labels and calls sendNoDisturb again.
                    activity.viewModel.noDisturbPeriod.postValue(it)
                }
            }
            val selectTimeFragment = SelectTimeFragment().apply {
                title = if (isStart) R.string.device_start_time else R.string.device_end_time
                listener = activity
            }
            selectTimeFragment.show(activity.supportFragmentManager, "SelectTimeFragment")
        }
    }

    /**
     * The chosen hour and minute are written into the current period object in place. They go into
     * the start fields when firstRun is true and into the end fields otherwise.
     */
    override fun onTimeSelected(calendar: Calendar) {
        val data = viewModel.noDisturbPeriod.value
        if (viewModel.firstRun) {
            data?.startHour = calendar.get(Calendar.HOUR_OF_DAY)
            data?.startMinute = calendar.get(Calendar.MINUTE)
        } else {
            data?.endHour = calendar.get(Calendar.HOUR_OF_DAY)
            data?.endMinute = calendar.get(Calendar.MINUTE)
        }
        // When no period was loaded, null is posted, and the observer ignores it.
        viewModel.noDisturbPeriod.postValue(data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ZenTimeRangeAltBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.toolbar.setNavigationOnClickListener(ZenCloseClickListener(this))
        // rlSecond edits the start time, and its result is shown in tvSecond.
        mBinding.rlSecond.setDebouncedClickListener {
            // The shared isShowing flag keeps a second picker from opening while one is already
            // up. It is set only after the picker has been shown.
            if (!SelectTimeFragment.isShowing) {
                viewModel.firstRun = true
                showTimePicker(this, true)
                SelectTimeFragment.isShowing = true
            }
        }
        // rlFirst edits the end time, and its result is shown in tvFirst.
        mBinding.rlFirst.setDebouncedClickListener {
            if (!SelectTimeFragment.isShowing) {
                viewModel.firstRun = false
                showTimePicker(this, false)
                SelectTimeFragment.isShowing = true
            }
        }

        lifecycleScope.launch {
            // The device flow is collected only after the initial load returns. collectLatest
            // posts each emitted period into the same LiveData.
            viewModel.getNoDisturbPeriod()
            launch {
                deviceManager.getNoDisturbFlow().collectLatest { value ->
                    viewModel.noDisturbPeriod.postValue(value)
                }
            }
        }


        // Each non-null period is formatted and displayed, then sent to the device. This covers
        // values from the initial load, from the device flow and from picker results.
        viewModel.noDisturbPeriod.observe(this) {
            if (it == null) {
                return@observe
            }
            var startTime = viewModel.formatTime(it.startHour, it.startMinute)
            var endTime = viewModel.formatTime(it.endHour, it.endMinute)
            // In 12-hour mode, the AM/PM marker for each hour is appended. For example, a start
            // hour of 22 gets getAmPm(22) added.
            if (!viewModel.is24HourFormat()) {
                startTime += viewModel.getAmPm(it.startHour)
                endTime += viewModel.getAmPm(it.endHour)
            }
            mBinding.tvSecond.text = startTime
            mBinding.tvFirst.text = endTime

            viewModel.sendNoDisturb()

        }
    }

    override fun onResume() {
        super.onResume()
        // On resume, the labels are rebuilt from the cached period without sending it to the
        // device again.
        viewModel.noDisturbPeriod.value?.let {
            var startTime = viewModel.formatTime(it.startHour, it.startMinute)
            var endTime = viewModel.formatTime(it.endHour, it.endMinute)
            if (!viewModel.is24HourFormat()) {
                startTime += viewModel.getAmPm(it.startHour)
                endTime += viewModel.getAmPm(it.endHour)
            }
            mBinding.tvSecond.text = startTime
            mBinding.tvFirst.text = endTime
        }
    }

}
