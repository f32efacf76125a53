/*
 * Dismisses the time picker without reporting any selection to its listener.
 */
package com.transsion.module.device.view.fragment

import android.view.View

class SelectTimeCancelListener(private val selectTimeFragment: SelectTimeFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        selectTimeFragment.dismiss()
    }
}
