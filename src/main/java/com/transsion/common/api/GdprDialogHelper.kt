/*
 * Bridges a dialog button click to the GDPR-then-login flow by handing each GdprSpi provider, the
 * host activity, the fragment manager and the clicked dialog to PalmIDUtil.showGdprThenLogin on
 * the main thread.
 */
package com.transsion.common.api

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.transsion.common.view.OnDialogButtonClickListener
import com.transsion.spi.common.GdprSpi
import java.util.ServiceLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GdprDialogHelper(activity: FragmentActivity, private val fragmentManager: FragmentManager) :
    OnDialogButtonClickListener {

    private val activity: Activity = activity

    override fun onButtonClick(dialog: AlertDialog) {
        val loader = ServiceLoader.load(GdprSpi::class.java, this.javaClass.classLoader)
        // With no provider registered the loop body never runs and the click does nothing, and
        // each extra provider starts another flow.
        for (spi in loader) {
            CoroutineScope(Dispatchers.Main).launch {
                PalmIDUtil.showGdprThenLogin(spi, activity, fragmentManager, dialog)
            }
        }
    }

}
