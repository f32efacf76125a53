/*
 * Shows and edits a start–end time range that is held as a DeviceQuickViewEntity in the view
 * model's LiveData and seeded from the launching intent. Tapping either row sets firstRun to
 * choose start or end, seeds the shared calendar, and opens a picker fragment that reports back
 * through onTimeSelected. That callback writes the chosen time into the entity, reposts it so the
 * observer redraws both labels, and pushes the range to the connected device.
 */
package com.transsion.module.device.view.activity

import android.os.Bundle
import android.text.format.DateFormat
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.setDebouncedClickListener
import com.transsion.module.device.R
import com.transsion.module.device.view.fragment.BrightScreenSelectTimeFragment
import com.transsion.module.device.viewmodel.BrightScreenViewModel
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.bean.DeviceQuickViewEntity
import com.transsion.spi.devicemanager.device.IHealthDevice
import app.device.databinding.ZenTimeRangeBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable
import java.util.Calendar

class BrightScreenActivity : BaseDeviceActivity(), BrightScreenSelectTimeFragment.TimeSelectListener {

    private val viewModel by viewModel<BrightScreenViewModel>()
    private lateinit var mBinding: ZenTimeRangeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ZenTimeRangeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        mBinding.rlEndTime.setDebouncedClickListener {
            if (!BrightScreenSelectTimeFragment.isShowing) {
                // firstRun must be set before showTimePicker runs, because both it and
                // onTimeSelected read it to decide whether to use the start fields or the end
                // fields; false means end.
                viewModel.firstRun = false
                showTimePicker(false)
                // This is set only after the picker is shown, so a repeat tap while the picker is
                // open is ignored.
                BrightScreenSelectTimeFragment.isShowing = true
            }
        }
        mBinding.rlStartTime.setDebouncedClickListener {
            if (!BrightScreenSelectTimeFragment.isShowing) {
                viewModel.firstRun = true
                showTimePicker(true)
                BrightScreenSelectTimeFragment.isShowing = true
            }
        }

        // If the extra is missing or is not a DeviceQuickViewEntity, the LiveData stays empty, the
        // labels keep their layout text, the picker opens unseeded, and a selection sends nothing.
        val startTime: Serializable? = intent.getSerializableExtra("BRIGHT_SCREEN_ENTITY")
        if (startTime is DeviceQuickViewEntity) {
            viewModel.quickViewLiveData.postValue(startTime)
        }

        // Each label gets formatTime's output, plus getAmPm's suffix only when the system clock is
        // not 24-hour; for example, startHour 22 gets getAmPm(22) appended in 12-hour mode.
        viewModel.quickViewLiveData.observe(this) {
            if (it != null) {
                var startTime = viewModel.formatTime(it.startHour, it.startMinute)
                var endTime = viewModel.formatTime(it.endHour, it.endMinute)
                if (!DateFormat.is24HourFormat(applicationContext)) {
                    startTime += viewModel.getAmPm(it.startHour)
                    endTime += viewModel.getAmPm(it.endHour)
                }
                mBinding.tvStartTime.text = startTime
                mBinding.tvEndTime.text = endTime
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This repeats the observer's formatting on the current value, so the labels reflect the
        // latest entity and a changed 12/24-hour setting when the user returns to the screen.
        val value = viewModel.quickViewLiveData.value
        if (value != null) {
            var startTime = viewModel.formatTime(value.startHour, value.startMinute)
            var endTime = viewModel.formatTime(value.endHour, value.endMinute)
            if (!DateFormat.is24HourFormat(applicationContext)) {
                startTime += viewModel.getAmPm(value.startHour)
                endTime += viewModel.getAmPm(value.endHour)
            }
            mBinding.tvStartTime.text = startTime
            mBinding.tvEndTime.text = endTime
        }
    }

    private fun showTimePicker(isStartTime: Boolean) {
        val value = viewModel.quickViewLiveData.value
        if (value != null) {
            // Copies the stored start or end time into the view model's shared calendar before the
            // picker is created; reposting only re-emits the same entity.
            if (viewModel.firstRun) {
                viewModel.calendar.set(Calendar.HOUR_OF_DAY, value.startHour)
                viewModel.calendar.set(Calendar.MINUTE,value.startMinute)
            } else {
                viewModel.calendar.set(Calendar.HOUR_OF_DAY, value.endHour)
                viewModel.calendar.set(Calendar.MINUTE,value.endMinute)
            }
            viewModel.quickViewLiveData.postValue(value)
        }
        BrightScreenSelectTimeFragment().apply {
            title = if (isStartTime) {
                R.string.device_start_time
            } else {
                R.string.device_end_time
            }
            timeSelectListener = this@BrightScreenActivity
            show(supportFragmentManager, "BrightScreenSelectTimeFragment")
        }
    }

    override fun onTimeSelected(calendar: Calendar) {
        // The entity is changed in place, so when it is null the writes are skipped, null is
        // posted, and nothing is sent below.
        val value = viewModel.quickViewLiveData.value
        if (viewModel.firstRun) {
            value?.startHour = calendar.get(Calendar.HOUR_OF_DAY)
            value?.startMinute = calendar.get(Calendar.MINUTE)
        } else {
            value?.endHour = calendar.get(Calendar.HOUR_OF_DAY)
            value?.endMinute = calendar.get(Calendar.MINUTE)
        }
        viewModel.quickViewLiveData.postValue(value)
        // Send the updated time range to the connected device
        val deviceManagerSpi: IDeviceManagerSpi = deviceManager
        val connectedDevice: IHealthDevice? = deviceManagerSpi.getConnectedDevice()
        if (connectedDevice != null) {
            // postValue only schedules the update, but this read returns the same object that was
            // just mutated, so the device and sendBrightScreenFlow receive the new times.
            val entity = viewModel.quickViewLiveData.value
            if (entity != null) {
                LogUtil.logDebug("BrightScreenViewModel,sendBrightScreenEntity:" + entity)
                connectedDevice.sendBrightScreenTime(entity)
                deviceManagerSpi.sendBrightScreenFlow(entity)
            }
        }
    }
}
