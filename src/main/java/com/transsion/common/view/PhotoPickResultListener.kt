/*
 * Acts on the "clickIndex" fragment result for a CommonPhotoFragment. A value of 0, which is also
 * the default when the key is missing, opens the camera; any other value opens the image picker.
 * Each path first checks its permissions. If one is missing, it launches permissionLauncher, whose
 * callback runs the same action once the permissions are granted.
 */
package com.transsion.common.view

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import com.transsion.common.utils.checkAllPermissions

class PhotoPickResultListener(val fragment: Fragment): FragmentResultListener {
    override fun onFragmentResult(
        requestKey: String,
        result: Bundle
    ) {
        val type = result.getInt("clickIndex", 0)
        // The fragment given at construction must be a CommonPhotoFragment, or this cast throws.
        val photoFragment = fragment as CommonPhotoFragment
        if (type == 0) {
            val perms = arrayOf(Manifest.permission.CAMERA)
            if (photoFragment.requireContext().checkAllPermissions(perms)){
                photoFragment.launchCamera()
            } else {
                photoFragment.permissionLauncher.launch(perms)
            }
        } else {
            // From TIRAMISU onward a single media-images permission is requested; below it, both
            // external storage permissions are requested.
            val perms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
            // Any missing permission sends the whole set to permissionLauncher, using the same
            // keys PhotoPermissionCallback checks.
            if (photoFragment.requireContext().checkAllPermissions(perms)){
                photoFragment.pickImage()
            } else {
                photoFragment.permissionLauncher.launch(perms)
            }
        }
    }
}
