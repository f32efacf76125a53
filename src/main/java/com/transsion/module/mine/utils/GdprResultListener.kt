/*
 * Forwards the GDPR dialog's fragment result to GdprHelper.showGdprAgreement, passing the result
 * bundle with the error and success callbacks, then dismisses the dialog.
 */
package com.transsion.module.mine.utils

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.transsion.module.mine.view.fragment.GdprDialogFragment
import kotlinx.coroutines.launch

class GdprResultListener(
    private val context: Context,
    private val gdprDialogFragment: GdprDialogFragment,
    private val successCallback: () -> Unit,
    private val errorCallback: () -> Unit
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        (context as LifecycleOwner).lifecycleScope.launch {
            GdprHelper.showGdprAgreement(bundle, context, errorCallback, successCallback)
        }
        // Called right after launching, without waiting for showGdprAgreement.
        gdprDialogFragment.dismiss()
    }
}
