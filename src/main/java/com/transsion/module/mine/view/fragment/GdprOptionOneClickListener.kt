/*
 * Clicking sets the dialog fragment's selectedButton to 1 and publishes {"click": 1} to the parent
 * fragment manager under the fragment's resultKey.
 */
package com.transsion.module.mine.view.fragment

import android.view.View
import androidx.core.os.bundleOf

class GdprOptionOneClickListener(val fragment: GdprDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.selectedButton = 1
        val result = bundleOf("click" to fragment.selectedButton)
        fragment.parentFragmentManager.setFragmentResult(fragment.resultKey, result)
    }
}
