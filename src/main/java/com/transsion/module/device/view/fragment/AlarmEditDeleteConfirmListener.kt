/*
 * Handles the bottom button of a two-button confirm view on the alarm edit screen. It calls
 * deleteAlarm on the view model, then shows a success toast without checking the outcome.
 */
package com.transsion.module.device.view.fragment

import com.transsion.baselib.utils.ToastUtil
import com.transsion.module.device.R
import com.sybenex.widgetlib.TwoButtonView

class AlarmEditDeleteConfirmListener(private val fragment: AlarmEditFragment) : TwoButtonView.BottomClickListener {
    override fun onClick2() {
        fragment.viewModel.deleteAlarm()
        ToastUtil.showToastRes(fragment.requireContext(), R.string.device_delete_success)
    }
}
