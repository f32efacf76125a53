/*
 * Starts a uCrop session for a source image. The cropped result is written to a fixed PNG in the
 * external cache and sent back to the CommonPhotoFragment tagged "photo_pick". The crop is locked
 * to the requested width:height ratio and capped at that pixel size, with the bottom controls
 * hidden and an empty toolbar title.
 */
package com.transsion.common.view

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
import kotlin.math.max

object ImageCropper {

    /**
     * 启动裁剪
     */
    fun startCrop(activity: FragmentActivity, source: Uri, width: Int, height: Int) {
        // With no fragment under "photo_pick", or one that is not a CommonPhotoFragment, the call
        // returns without starting anything.
        val fragment = activity.supportFragmentManager.findFragmentByTag("photo_pick")
        if (fragment !is CommonPhotoFragment) return

        // The file name is fixed, so each crop overwrites the previous result.
        val tempFile = File(fragment.requireContext().externalCacheDir, "healtg_crop.png")
        val tempDestination = Uri.fromFile(tempFile)
        val option = UCrop.Options()
        // One gesture setting per uCrop tab: scaling on the first and third, none on the second.
        option.setAllowedGestures(
            UCropActivity.SCALE,
            UCropActivity.NONE,
            UCropActivity.SCALE
        )
        option.setHideBottomControls(true)
        val dm = fragment.requireContext().resources.displayMetrics
        // Caps the decoded bitmap at the larger screen side, for example 2400 on a 1080x2400
        // display.
        option.setMaxBitmapSize(max(dm.widthPixels, dm.heightPixels))
        option.setToolbarTitle("")
        // For width 400 and height 300, the ratio is 4:3 and the output is at most 400x300; the
        // result returns to the fragment under request code 601.
        UCrop.of(source, tempDestination)
            .withAspectRatio(width.toFloat(), height.toFloat())
            .withOptions(option)
            .withMaxResultSize(width, height)
            .start(fragment.requireContext(), fragment as Fragment, 601)
    }

    /**
     * 裁剪结果回调接口
     */
    interface CropResultListener {
        /**
         * 裁剪结果回调
         * @param resultCode 结果码
         * @param croppedUri 裁剪后图片的Uri
         */
        fun onCropResult(resultCode: Int, croppedUri: Uri?)
    }
}
