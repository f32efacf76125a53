/*
 * Runs camera-capture and gallery-pick flows for images through startActivityForResult and hands
 * each resulting Uri to an ImageCropper.CropResultListener. Results are told apart by request
 * code: 602 for the camera, 603 for the gallery and 601 for UCrop output. A result goes to the
 * hosting activity if it implements the listener. Otherwise it goes to each fragment in the parent
 * FragmentManager that does. The camera writes into a fixed cache file shared through
 * FileProvider, so onCreate must run before launchCamera. Two lazily built dialogs explain missing
 * storage or camera permission and lead to app settings.
 */
package com.transsion.common.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.transsion.common.R
import com.transsion.common.bean.DialogBean
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.openAppSettings
import com.yalantis.ucrop.UCrop
import java.io.File

class CommonPhotoFragment : Fragment() {

    /**
     * The authority is the package name. FileProvider.getUriForFile throws
     * IllegalArgumentException unless a provider with that exact authority is declared.
     */
    private val authorities: String by lazy {
        requireActivity().packageName
    }

    private lateinit var cameraPath: String
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    companion object {
        const val REQUEST_NONE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The path is fixed, so each capture overwrites the last one. The !! throws if
        // externalCacheDir is null.
        cameraPath =
            File(requireContext().externalCacheDir!!.absolutePath, "health_camera.jpg").absolutePath
        LogUtil.logInfo("onCreate $this")
        // Activity-result launchers must be registered before the fragment reaches STARTED, which
        // is why this happens in onCreate.
        this.permissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                PhotoPermissionCallback(this)
            )
    }

    fun launchCamera() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        // The grant flags let the camera app write through the content Uri passed as EXTRA_OUTPUT.
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        val uri =
            FileProvider.getUriForFile(requireContext(), authorities, File(cameraPath))
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // If no app can handle the intent, nothing is started and no result ever arrives.
        if (cameraIntent.resolveActivity(requireContext().packageManager) != null) {
            startActivityForResult(cameraIntent, 602)
        }
    }

    fun pickImage() {
        val pickIntent = Intent()
        pickIntent.action = Intent.ACTION_GET_CONTENT
        pickIntent.type = "image/*"
        if (pickIntent.resolveActivity(requireContext().packageManager) != null) {
            startActivityForResult(pickIntent, 603)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragments = parentFragmentManager.fragments
        LogUtil.logInfo("onActivityResult $resultCode $data,$fragments")
        // The camera branch ignores the returned intent because the picture is already at
        // cameraPath.
        when (requestCode) {
            602 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        FileProvider.getUriForFile(
                            requireContext(),
                            authorities,
                            File(cameraPath)
                        )
                    } else {
                        Uri.fromFile(File(cameraPath))
                    }
                    // If the activity implements the listener, also returns it and the fallback is
                    // skipped. A missing or non-implementing activity instead notifies each
                    // listening fragment under the same parent manager.
                    activity?.takeIf { it is ImageCropper.CropResultListener }?.also {
                        (it as ImageCropper.CropResultListener).onCropResult(
                            602,
                            uri
                        )
                    } ?: kotlin.run {
                        parentFragmentManager.fragments.forEach {
                            if (it is ImageCropper.CropResultListener) it.onCropResult(
                                602,
                                uri
                            )
                        }
                    }

                }
            }

            603 -> {
                // data.data may still be null here and is passed on as it is.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    activity?.takeIf { it is ImageCropper.CropResultListener }?.also {
                        (it as ImageCropper.CropResultListener).onCropResult(
                            603,
                            data.data
                        )
                    } ?: kotlin.run {
                        parentFragmentManager.fragments.forEach {
                            if (it is ImageCropper.CropResultListener) it.onCropResult(
                                603,
                                data.data
                            )
                        }
                    }
                }
            }

            601 -> {
                // This branch proceeds for any resultCode as long as data is non-null, forwarding
                // whatever UCrop.getOutput returns.
                if (data == null) {
                    return
                }
                // The intent only holds the Uri from UCrop.getOutput for the same
                // activity-or-fragments dispatch used above.
                val resultIntent = Intent()
                resultIntent.data = UCrop.getOutput(data)
                activity?.takeIf { it is ImageCropper.CropResultListener }?.also {
                    (it as ImageCropper.CropResultListener).onCropResult(
                        601,
                        resultIntent.data
                    )
                } ?: kotlin.run {
                    parentFragmentManager.fragments.forEach {
                        if (it is ImageCropper.CropResultListener) it.onCropResult(
                            601,
                            resultIntent.data
                        )
                    }
                }
            }
        }
    }

    /**
     * The dialog is built on first access and reused for this fragment instance. It needs an
     * attached activity. Its message switches to the photo-read wording from API 33 (TIRAMISU).
     */
    val storagePermissionDialog: CurrencyDialog by lazy {
        val context = requireActivity()
        CurrencyDialog().apply {
            bean =
                DialogBean().apply {
                    mCancelable = true
                    mTitle = context.getString(R.string.common_reminder)
                    mMessage = context.getString(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            R.string.common_share_read_photo_permission
                        } else {
                            R.string.common_share_media_permission
                        }
                    )
                    mPositiveButtonText = context.getString(
                        R.string.common_go_settings
                    )
                    // The dialog is dismissed before app settings open, using the dialog's own
                    // context.
                    mPositiveOnClickListener = object : OnDialogButtonClickListener {
                        override fun onButtonClick(dialog: AlertDialog) {
                            dialog.dismiss()
                            dialog.context.openAppSettings()
                        }
                    }
                    mNegativeButtonText = context.getString(
                        R.string.common_cancel
                    )
                    mNegativeOnClickListener = object : OnDialogButtonClickListener {
                        override fun onButtonClick(dialog: AlertDialog) {
                            dialog.dismiss()
                        }
                    }
                }

        }
    }
    /**
     * This has the same structure as the storage dialog but with the camera message. It is built
     * from requireContext on first access and cached afterwards.
     */
    val cameraPermissionDialog: CurrencyDialog by lazy {
        val context = requireContext()
        CurrencyDialog().apply {
            this.bean = DialogBean().apply {
                mCancelable = true
                mTitle = context.getString(R.string.common_reminder)
                mMessage = context.getString(
                        R.string.common_share_camera_permission
                )
                mPositiveButtonText = context.getString(
                        R.string.common_go_settings
                )
                mPositiveOnClickListener = object : OnDialogButtonClickListener {
                    override fun onButtonClick(dialog: AlertDialog) {
                        dialog.dismiss()
                        dialog.context.openAppSettings()
                    }
                }
                mNegativeButtonText = context.getString(
                        R.string.common_cancel
                )
                mNegativeOnClickListener = object : OnDialogButtonClickListener {
                    override fun onButtonClick(dialog: AlertDialog) {
                        dialog.dismiss()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
