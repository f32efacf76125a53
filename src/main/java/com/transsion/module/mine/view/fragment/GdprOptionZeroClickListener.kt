/*
 * The counterpart for option 0 sets selectedButton to 0, then sends {"click": 0} to the parent
 * fragment manager under the fragment's resultKey.
 */
package com.transsion.module.mine.view.fragment

import android.view.View
import androidx.core.os.bundleOf

class GdprOptionZeroClickListener(val fragment: GdprDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.selectedButton = 0
        val result = bundleOf("click" to fragment.selectedButton)
        fragment.parentFragmentManager.setFragmentResult(fragment.resultKey, result)
    }
}
