/*
 * Click listener that dismisses the owning alarm edit fragment, whichever view was clicked.
 */
package com.transsion.module.device.view.fragment

import android.view.View

class AlarmEditDismissClickListener(private val fragment: AlarmEditFragment):View.OnClickListener{
	override fun onClick(v: View?) {
		fragment.dismiss()
	}
}
