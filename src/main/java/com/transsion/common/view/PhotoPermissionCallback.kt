/*
 * Continues the photo flow after the permission request launched through
 * CommonPhotoFragment.permissionLauncher. When storage is granted it calls pickImage, and when the
 * camera is granted it calls launchCamera. A denial adds the matching permission dialog fragment
 * to the activity's fragment manager under a fixed tag. The storage and camera checks run
 * independently, so a result holding both kinds of keys can trigger both branches. The storage
 * keys that are checked depend on whether the SDK level is TIRAMISU or higher.
 */
package com.transsion.common.view

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultCallback
import com.transsion.common.utils.addFragmentIfAbsent

class PhotoPermissionCallback(val fragment: CommonPhotoFragment) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        val map = result
        // Storage results are only handled when the storage permissions were part of the request
        val storageRequested = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            map[Manifest.permission.READ_MEDIA_IMAGES] != null
        } else {
            // Below TIRAMISU both keys must be present; a map holding only one of them counts as
            // no storage request.
            map[Manifest.permission.READ_EXTERNAL_STORAGE] != null && map[Manifest.permission.WRITE_EXTERNAL_STORAGE] != null
        }
        if (storageRequested) {
            // Every storage key must be true: below TIRAMISU, read=true with write=false opens the
            // storage dialog instead of the picker.
            if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && map[Manifest.permission.READ_EXTERNAL_STORAGE] != null && map[
                    Manifest.permission.WRITE_EXTERNAL_STORAGE] != null && map[Manifest.permission.READ_EXTERNAL_STORAGE] == true && map[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && map[Manifest.permission.READ_MEDIA_IMAGES] != null && map[Manifest.permission.READ_MEDIA_IMAGES] == true)
            ) {
                fragment.pickImage()
            } else {
                addFragmentIfAbsent(
                    fragment.storagePermissionDialog,
                    fragment.requireActivity().supportFragmentManager,
                    "mStoragePermissionDialog",
                    false
                )
            }
        }

        // The CAMERA key is present only when the camera was part of the request, so a
        // storage-only result skips this block.
        if (map[Manifest.permission.CAMERA] != null) {
            if (map[Manifest.permission.CAMERA] == true) {
                fragment.launchCamera()
            } else {
                addFragmentIfAbsent(
                    fragment.cameraPermissionDialog,
                    fragment.requireActivity().supportFragmentManager,
                    "mCameraPermissionDialog",
                    false
                )
            }
        }
    }
}
