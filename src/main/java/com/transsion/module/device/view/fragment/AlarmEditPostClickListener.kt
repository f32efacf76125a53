/*
 * Click listener that posts 1 to the view model's saveResultLiveData, and neither saves nor
 * dismisses by itself.
 */
package com.transsion.module.device.view.fragment

import android.view.View

class AlarmEditPostClickListener(private val fragment: AlarmEditFragment) : View.OnClickListener {
	override fun onClick(v: View?) {
		fragment.viewModel.saveResultLiveData.postValue(1)
	}
}
