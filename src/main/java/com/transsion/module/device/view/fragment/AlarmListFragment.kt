/*
 * Shows the alarm list screen bound to the shared AlarmViewModel and keeps a loading dialog open
 * until alarms are reported. onViewCreated binds the layout, shows the dialog and wires the add
 * and back clicks. It then observes alarmListLiveData to update the empty icon, an "(n/3)" count
 * and whether adding is allowed. It also observes hasAlarmsLiveData to close the dialog 300 ms
 * after that value is true. onDestroyView closes and drops the dialog.
 */
package com.transsion.module.device.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.transsion.common.utils.LogUtil
import com.transsion.common.view.SensorBindingFragment
import com.transsion.module.device.R
import com.transsion.module.device.viewmodel.AlarmViewModel
import com.transsion.widgetslib.dialog.LoadingDialog
import app.device.databinding.AlarmEditBindingBase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AlarmListFragment : SensorBindingFragment<AlarmEditBindingBase>() {

    internal val viewModel: AlarmViewModel by sharedViewModel()
    private var loadingDialog: LoadingDialog? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AlarmEditBindingBase {
        return AlarmEditBindingBase.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LogUtil.logDebug("mAlarmViewModel:$viewModel")

        mBinding.apply {
            lifecycleOwner = this@AlarmListFragment
            viewModel = this@AlarmListFragment.viewModel
        }

        val builder = LoadingDialog.Builder(requireContext())
        builder.setMessage(R.string.common_loading)
        // Stays up until hasAlarmsLiveData emits true, or until the view is destroyed.
        loadingDialog = builder.show()

        mBinding.apply {
            label.setOnClickListener(AlarmListAddClickListener(this@AlarmListFragment))
            toolbar.setNavigationOnClickListener(AlarmListBackClickListener(this@AlarmListFragment))
        }

        viewModel.alarmListLiveData.observe(viewLifecycleOwner) { value ->
            mBinding.apply {
                // The icon is visible only when the list is empty.
                icon.visibility = if (value.isNotEmpty()) View.GONE else View.VISIBLE
                // For example, two alarms give "(2/3)" and the add label stays enabled; at three
                // it is disabled.
                timeText.text = "${getString(R.string.device_set_watch_clock)} (${value.size}/3)"
                label.isEnabled = value.size < 3
            }
        }

        viewModel.hasAlarmsLiveData.observe(viewLifecycleOwner) { hasAlarms ->
            if (hasAlarms) {
                // The coroutine runs in the fragment's scope, not the view's, so it can finish
                // after onDestroyView; by then loadingDialog is null and the dismiss is skipped.
                lifecycleScope.launch {
                    delay(300.toLong())
                    loadingDialog?.dismiss()
                }
            }
        }

    }

    override fun onDestroyView() {
        loadingDialog?.dismiss()
        // Clearing the field is what lets a pending delayed dismiss find null and do nothing.
        loadingDialog = null
        super.onDestroyView()
    }

}
