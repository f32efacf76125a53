/*
 * Opens the motion record list for the fragment's sport and passes sportType under the KEY_MOTION
 * extra. requireActivity throws if the fragment is detached when this runs.
 */
package com.transsion.module.sport.view

import android.content.Intent

class OpenMotionRecordRunnable(private val fragment: SportBaseWatchHomeFragment) :
    Runnable {
    override fun run() {
        val context = fragment.requireActivity()
        val sportType = fragment.sportType
        val intent = Intent(context, SportMotionRecordListActivity::class.java).apply {
            putExtra("KEY_MOTION", sportType)
        }
        context.startActivity(intent)
    }
}
