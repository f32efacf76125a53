/*
 * Shows the latest camera album image. A non-null path is loaded by Glide with disk and memory
 * caches bypassed, so a file rewritten at the same path is read fresh. Null clears the image and
 * its click listener.
 */
package com.transsion.module.device.view.activity

import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class CameraImageObserver(private val activity: CameraActivity) : Observer<Any?> {
    override fun onChanged(path: Any?) {
        if (path != null) {
            Glide.with(activity).load(path)
                .listener(CameraActivity.GlideImageListener(activity))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(activity.mBinding.deviceCameraAlbum)
        } else {
            activity.mBinding.deviceCameraAlbum.setOnClickListener(null)
            activity.mBinding.deviceCameraAlbum.setImageDrawable(null)
        }
    }
}
