/*
 * Click listener that dismisses the bright-screen time picker without reporting any time.
 */
package com.transsion.module.device.view.fragment

import android.view.View

class BrightScreenSelectTimeCancelClickListener(private val fragment: BrightScreenSelectTimeFragment) : View.OnClickListener {
	override fun onClick(v: View?) {
		fragment.dismiss()
	}
}
