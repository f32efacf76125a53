/*
 * Click handler for a share picture item. The first item opens ShareActionDialogFragment and
 * routes its "clickIndex" result to the CommonPhotoFragment tagged "photo_pick", via
 * PhotoPickResultListener. Any other item becomes the view model's current index.
 */
package com.transsion.common.view

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.common.utils.addFragmentIfAbsent

class ShareItemClickListener(val fragment: CommonShareFragment<*>, val holder: BaseViewHolder): View.OnClickListener {
    override fun onClick(v: View?) {
        val mSelectIndex = fragment.viewModel.getCurrentIndex()
        // Read at click time, so it reflects the holder's current place in the adapter rather than
        // its place when bound.
        val position = holder.adapterPosition
        if (position == 0) {
            val activity = fragment.requireActivity()
            val currentPhotoFragment =
                activity.supportFragmentManager.findFragmentByTag("photo_pick")
            // Without a CommonPhotoFragment under "photo_pick", tapping the first item does
            // nothing.
            if (currentPhotoFragment is CommonPhotoFragment) {

                addFragmentIfAbsent(
                    ShareActionDialogFragment(),
                    activity.supportFragmentManager,
                    "PhotoDialogFragment",
                    true
                )
                // Tied to the photo fragment's lifecycle, and replaces any earlier listener for
                // "clickIndex", so repeated taps leave only one listener.
                activity.supportFragmentManager.setFragmentResultListener(
                    "clickIndex",
                    currentPhotoFragment,
                    PhotoPickResultListener(
                        currentPhotoFragment
                    )
                )
            }
        } else {
            // Sets the index only when it changes, so tapping the selected item does nothing.
            if (mSelectIndex != position)
                fragment.viewModel.setCurrentIndex(position)
        }
    }

}
