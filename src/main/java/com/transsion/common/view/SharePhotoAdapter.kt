/*
 * Shows Int items as images in a share grid. Glide loads each Int as a resource id, and a select
 * marker appears on the item at the view model's current index. Each bound image gets a
 * ShareItemClickListener. On phones where screenWidth exceeds 360, item views are made square and
 * sized to share the root view's measured width across horizontalSpanCount columns.
 */
package com.transsion.common.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caltenex.c0.CommonHelpers
import com.chad.library.adapter.base.util.getItemView
import com.transsion.common.R
import com.transsion.common.utils.isTablet
import app.databinding.ShareBinding as ShareFragmentBinding

class SharePhotoAdapter(
    val fragment: CommonShareFragment<*>,
    val screenWidth: Int,
    val horizontalSpanCount: Int,
    private val layoutResId: Int,
    data: ArrayList<Int>?
): BaseQuickAdapter<Int, BaseViewHolder>(layoutResId, data) {
    override fun convert(
        holder: BaseViewHolder,
        item: Int
    ) {
        val pictureItem = item
        val image = holder.getView<ImageView>(R.id.bg_pic)
        // Disk caching is off, so the image is decoded from the resource again on each load.
        Glide.with(image).load(pictureItem)
            .placeholder(R.color.bg_window)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(image)
        // A new listener is set on every bind; it reads the holder's position only when clicked.
        image.setOnClickListener(
            ShareItemClickListener(fragment, holder)
        )
        val selectImage = holder.getView<View>(R.id.iv_pic_select)
        // Only the item whose position equals the current index shows the marker; all others are
        // GONE.
        selectImage.visibility =
            if (fragment.viewModel.getCurrentIndex() == holder.adapterPosition) View.VISIBLE else View.GONE

    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Tablets, and widths of 360 or less, use the default inflation from the layout resource.
        return if (!fragment.requireContext().isTablet() && screenWidth > 360){
            val itemView = parent.getItemView(layoutResId)
            // Needs binding to be a ShareFragmentBinding whose root is already measured. Example:
            // a 1080 root with 3 columns gives 360 minus CommonHelpers.dpToPx(3f).
            itemView.layoutParams.width = (fragment.binding!! as ShareFragmentBinding).root.measuredWidth / horizontalSpanCount - CommonHelpers.dpToPx(3f)
            // The height copies the width, so each cell is square.
            itemView.layoutParams.height = itemView.layoutParams.width
            createBaseViewHolder(itemView)
        } else {
            super.onCreateDefViewHolder(parent, viewType)
        }
    }
}
