/*
 * Click listener that finishes the activity hosting the alarm list fragment, if it is attached to
 * one.
 */
package com.transsion.module.device.view.fragment

import android.view.View

class AlarmListBackClickListener(private val fragment: AlarmListFragment) : View.OnClickListener {
	override fun onClick(v: View?) {
		fragment?.activity?.finish()
	}
}
