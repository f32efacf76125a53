/*
 * Clicking the bound view sends a back press to the running map fragment's activity.
 */
package com.transsion.module.sport.view

import android.view.View

class SportRunningMapBackClickListener(private val runningMapFragment: SportRunningMapFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        runningMapFragment.requireActivity().onBackPressed()
    }
}
