/*
 * Top-button listener of a two-button confirm view. It saves the alarm through the view model and
 * shows a success toast. Unlike the save click listener, it does not dismiss the fragment.
 */
package com.transsion.module.device.view.fragment

import android.view.View
import com.transsion.baselib.utils.ToastUtil
import com.transsion.module.device.R
import com.sybenex.widgetlib.TwoButtonView

class AlarmEditSaveConfirmListener(private val fragment: AlarmEditFragment) : TwoButtonView.TopClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.saveAlarm()
        ToastUtil.showToastRes(fragment.requireContext(), R.string.device_save_success)
    }
}
