package com.transsion.module.device.view.activity

import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class CameraImageObserver(private val activity: CameraActivity) : Observer<Any?> {
    /**
     * A null path clears the image and its click listener; any other value is loaded through
     * Glide.
     */
    override fun onChanged(path: Any?) {
        if (path != null) {
            Glide.with(activity).load(path)
                .O(CameraActivity.GlideImageListener(activity))
                .diskCacheStrategy(DiskCacheStrategy.b)
                .B(true)
                .into(activity.binding.imageView)
        } else {
            activity.binding.imageView.setOnClickListener(null)
            activity.binding.imageView.setImageDrawable(null)
        }
    }
}
