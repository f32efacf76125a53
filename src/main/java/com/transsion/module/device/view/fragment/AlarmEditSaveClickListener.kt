/*
 * Click listener that saves the alarm through the view model, shows a success toast, then
 * dismisses the edit fragment.
 */
package com.transsion.module.device.view.fragment

import android.view.View
import com.transsion.baselib.utils.ToastUtil
import com.transsion.module.device.R

class AlarmEditSaveClickListener(private val fragment: AlarmEditFragment) : View.OnClickListener {
	override fun onClick(v: View?) {
		fragment.viewModel.saveAlarm()
		// The toast calls requireContext before dismiss, while the fragment is still attached.
		ToastUtil.showToastRes(fragment.requireContext(), R.string.device_save_success)
		fragment.dismiss()
	}
}
