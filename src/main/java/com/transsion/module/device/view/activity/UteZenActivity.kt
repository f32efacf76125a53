package com.transsion.module.device.view.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.device.databinding.ZenBinding
import com.transsion.common.utils.setDebouncedClickListener
import com.transsion.module.device.R
import com.transsion.module.device.view.fragment.SelectTimeFragment
import com.transsion.module.device.viewmodel.ZenViewModel
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

/**
 * Screen for editing a do-not-disturb period. Each selected time goes into the shared
 * noDisturbPeriod entity, and every post of that entity redraws both time labels and sends the
 * period through viewModel.sendNoDisturb.
 */
class UteZenActivity : BaseDeviceActivity(), SelectTimeFragment.OnTimeSelectedListener {

    private val viewModel: ZenViewModel by viewModel()


    private lateinit var mBinding: ZenBinding

    companion object {

        /**
         * The calendar is seeded from viewModel.firstRun, not from isStart. Both click handlers
         * set the two to the same value before calling this. Re-posting the unchanged entity makes
         * its observer redraw the labels and call sendNoDisturb again. If noDisturbPeriod is null,
         * the calendar is left as it was and the picker still opens.
         */
        private fun showTimePicker(activity: UteZenActivity, isStart: Boolean) {
            activity.viewModel.noDisturbPeriod.value?.let { entity ->
                if (activity.viewModel.firstRun) {
                    activity.viewModel.calendar.set(Calendar.HOUR_OF_DAY, entity.startHour)
                    activity.viewModel.calendar.set(Calendar.MINUTE, entity.startMinute)
                } else {
                    activity.viewModel.calendar.set(Calendar.HOUR_OF_DAY, entity.endHour)
                    activity.viewModel.calendar.set(Calendar.MINUTE, entity.endMinute)
                }
                activity.viewModel.noDisturbPeriod.postValue(entity)
            }

            // isStart only chooses the dialog title. The activity becomes the listener, so the
            // picked time comes back through onTimeSelected.
            SelectTimeFragment().apply {
                title = if (isStart) R.string.device_start_time else R.string.device_end_time
                listener = activity
            }.show(activity.supportFragmentManager, "SelectTimeFragment")
        }
    }

    /**
     * The picked hour and minute are written into the current entity in place. For example, with
     * firstRun false and 07:15 picked, endHour becomes 7 and endMinute becomes 15. If the entity
     * is null, nothing is written, null is posted, and the observer skips it.
     */
    override fun onTimeSelected(calendar: Calendar) {
        val value = viewModel.noDisturbPeriod.value
        if (viewModel.firstRun) {
            value?.startHour = calendar.get(Calendar.HOUR_OF_DAY)
            value?.startMinute = calendar.get(Calendar.MINUTE)
        } else {
            value?.endHour = calendar.get(Calendar.HOUR_OF_DAY)
            value?.endMinute = calendar.get(Calendar.MINUTE)
        }
        viewModel.noDisturbPeriod.postValue(value)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ZenBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = this

        mBinding.toolbar.setNavigationOnClickListener { finish() }
        // The picker flag prevents opening a second dialog while one is shown
        mBinding.bottomLayout.setDebouncedClickListener {
            if (!SelectTimeFragment.isShowing) {
                // firstRun must be set before showTimePicker runs, because both the calendar
                // seeding and onTimeSelected read it.
                viewModel.firstRun = true
                showTimePicker(this@UteZenActivity, true)
                SelectTimeFragment.isShowing = true
            }
        }

        mBinding.contentLayout.setDebouncedClickListener {
            if (!SelectTimeFragment.isShowing) {
                viewModel.firstRun = false
                showTimePicker(this@UteZenActivity, false)
                SelectTimeFragment.isShowing = true
            }
        }

        // A tap on the root view is handed to viewModel.disturbClick.
        mBinding.root.setDebouncedClickListener { viewModel.disturbClick() }

        lifecycleScope.launch {
            // The initial period load runs first. The two inner launches then collect the device's
            // period and on/off flows side by side and forward each value into LiveData.
            viewModel.getNoDisturbPeriod()
            launch {
                deviceManager.getNoDisturbFlow().collectLatest {
                    viewModel.noDisturbPeriod.postValue(it)
                }
            }
            launch {
                deviceManager.getNoDistrubStateFlow().collectLatest {
                    viewModel.disturbState.postValue(it)
                }
            }
        }

        // Every non-null period is formatted and shown, with the start time in valueText and the
        // end time in titleText. In 12-hour mode, each time gets the getAmPm suffix for its own
        // hour. The period is then sent again through sendNoDisturb.
        viewModel.noDisturbPeriod.observe(this, {
            it?.let { entity ->
                var startStr = viewModel.formatTime(entity.startHour, entity.startMinute)
                var endStr = viewModel.formatTime(entity.endHour, entity.endMinute)
                if (!viewModel.is24HourFormat()) {
                    startStr += viewModel.getAmPm(entity.startHour)
                    endStr += viewModel.getAmPm(entity.endHour)
                }
                mBinding.valueText.text = startStr
                mBinding.titleText.text = endStr
                viewModel.sendNoDisturb()
            }
        })

        // When the setting is off, the texts are dimmed to 40% opacity and both time rows stop
        // accepting taps.
        viewModel.disturbState.observe(this, {
            mBinding.actionText.alpha = if (it) 1f else 0.4f
            mBinding.valueText.alpha = if (it) 1f else 0.4f
            mBinding.subtitleText.alpha = if (it) 1f else 0.4f
            mBinding.titleText.alpha = if (it) 1f else 0.4f
            mBinding.bottomLayout.isEnabled = it
            mBinding.contentLayout.isEnabled = it
        })
    }

    override fun onResume() {
        super.onResume()
        // This redraws the labels in the current time format without sending the period to the
        // device.
        viewModel.noDisturbPeriod.value?.let { entity ->
            var startStr = viewModel.formatTime(entity.startHour, entity.startMinute)
            var endStr = viewModel.formatTime(entity.endHour, entity.endMinute)
            if (!viewModel.is24HourFormat()) {
                startStr += viewModel.getAmPm(entity.startHour)
                endStr += viewModel.getAmPm(entity.endHour)
            }
            mBinding.valueText.text = startStr
            mBinding.titleText.text = endStr
        }
    }
}
