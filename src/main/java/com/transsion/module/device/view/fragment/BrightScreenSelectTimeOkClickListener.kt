/*
 * Confirm listener that passes the view model's calendar to the fragment's time-select listener,
 * if one is set, then dismisses the picker.
 */
package com.transsion.module.device.view.fragment

import android.view.View

class BrightScreenSelectTimeOkClickListener(private val fragment: BrightScreenSelectTimeFragment) : View.OnClickListener {
	override fun onClick(v: View?) {
		fragment.timeSelectListener?.onTimeSelected(fragment.viewModel.calendar)
		fragment.dismiss()
	}
}
