/*
 * Forwards the dialog's fragment result to GdprHelper.showNewPrivacyAgreement with the given
 * privacy version, then dismisses the dialog.
 */
package com.transsion.module.mine.utils

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentResultListener
import com.transsion.common.bean.PrivacyVersionBean
import com.transsion.module.mine.view.fragment.GdprDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewPrivacyResultListener(
    private val dialogFragment: GdprDialogFragment,
    private val activity: FragmentActivity,
    private val privacyVersionBean: PrivacyVersionBean
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // This fresh IO scope is not tied to the activity's lifecycle, so the work outlives the
        // dialog.
        CoroutineScope(Dispatchers.IO).launch {
            GdprHelper.showNewPrivacyAgreement(bundle, activity, privacyVersionBean)
        }
        // Allowing state loss avoids the exception a plain dismiss throws after state is saved.
        dialogFragment.dismissAllowingStateLoss()
    }
}
