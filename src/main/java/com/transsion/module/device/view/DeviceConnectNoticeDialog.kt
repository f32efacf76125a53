/*
 * Builds a non-cancelable notice dialog around an inflated binding, sizing it for tablets and
 * placing it by device type. The message fills the app name into a string resource. One link opens
 * a page by id through MainEngineManager. The acknowledge button sends a "no_remind" fragment
 * result to the parent, saves the checkbox state under that same key on an IO coroutine, and then
 * dismisses on the main thread.
 */
package com.transsion.module.device.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.caltenex.c0.CommonHelpers
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.flutter.MainEngineManager
import com.transsion.common.utils.isTablet
import com.transsion.common.utils.setDebouncedClickListener
import com.transsion.module.device.R
import databinding.DeviceConnectNoticeDialogBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeviceConnectNoticeDialog : DialogFragment() {

    /**
     * Set in onCreateDialog; because it is lateinit, reading it before then throws.
     */
    lateinit var mBinding: DeviceConnectNoticeDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireContext()
        val builder = AlertDialog.Builder(activity)
        mBinding =
            DeviceConnectNoticeDialogBinding.inflate(
                layoutInflater, null, false
            )
        builder.setView(mBinding.root)
        val dialog = builder.create()
        if (requireContext().isTablet()) {
            // Fixed 360 dp width on tablets only; phones keep the layout's own width.
            mBinding.cardView.layoutParams.width = CommonHelpers.dpToPx(360.0f)
        }
        val string = getString(
            R.string.device_connection_notice_content, getString(R.string.app_name)
        )
        mBinding.tvContent.text = (string)
        // Together with isCancelable, this blocks both outside touches and back presses, so the
        // dialog closes only through dismiss().
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false
        val dialogWindow = dialog.window
        // A transparent window background lets only the inflated card's drawing show.
        dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        var attributes: WindowManager.LayoutParams? = null
        if (dialogWindow != null) {
            attributes = dialogWindow.attributes
        }
        // Centered on tablets; on phones anchored to the bottom with an offset
        attributes?.gravity = (if (requireContext().isTablet()) Gravity.CENTER else Gravity.BOTTOM)
        attributes?.y = (if (requireContext().isTablet()) 0 else CommonHelpers.toPixels(54))
        if (dialogWindow != null) {
            // Assigning the attributes back applies the changed gravity and offset to the window.
            dialogWindow.attributes = attributes
        }
        mBinding.tvSupportDevice.setDebouncedClickListener {
            MainEngineManager.openPage(
                requireContext(), "id_support_watch_list"
            )
        }
        mBinding.tvISee.setDebouncedClickListener {
            // The parent receives an empty Bundle, so the checkbox choice reaches it only through
            // the stored "no_remind" value.
            parentFragmentManager.setFragmentResult(
                "no_remind", Bundle()
            )
            lifecycleScope.launch(Dispatchers.IO) {
                // Dismissal waits until this write returns.
                DataStoreUtil.input(requireContext(), "no_remind", mBinding.checkBox.isChecked)
                withContext(Dispatchers.Main) {
                    // Switches back to the main thread before dismissing.
                    dismiss()
                }
            }
        }
        return dialog
    }
}
