/*
 * Opens the step source dialog, passing the phone's model name and the names of every device in
 * the device history table.
 */
package com.transsion.module.health.view.fragment

import android.os.Build
import android.os.Bundle
import com.transsion.common.db.HealthDataBase
import com.transsion.module.health.view.StepSourceDialog
import java.util.ArrayList

/**
 * Opens the Step source dialog.
 */
internal class WatchSourceDialogOpener(private val fragment: HealthFragment) : () -> Unit {
    override fun invoke() {
        fragment.getViewModel()
        val devices: ArrayList<String> = ArrayList()
        // If queryAll returns null, the list stays empty. Entries with a null name are skipped.
        HealthDataBase.Companion.getInstance().deviceHistoryDao().queryAll()?.forEach {
            it.name?.let { name -> devices.add(name) }
        }
        val phoneName = Build.MODEL
        StepSourceDialog().apply {
            arguments = Bundle().apply {
                putString("phone_name", phoneName)
                // The list is passed as a Serializable, which works because the concrete ArrayList
                // type is serializable.
                putSerializable("watch_name_list", devices)
            }
            // requireFragmentManager() throws if the fragment is not attached, so this must run
            // while it is attached.
            show(fragment.requireFragmentManager(), "")
        }
    }
}
