/*
 * Passes the view model's calendar to the picker's listener, if one is set, then dismisses the
 * picker.
 */
package com.transsion.module.device.view.fragment

import android.view.View

class SelectTimeConfirmListener(private val selectTimeFragment: SelectTimeFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        selectTimeFragment.listener?.onTimeSelected(selectTimeFragment.viewModelLazy.value.calendar)
        selectTimeFragment.dismiss()
    }
}
