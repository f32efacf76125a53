/*
 * Shows a time-picking dialog whose wheel starts at the calendar held by an activity-scoped view
 * model, under a title given as a string resource id. The title id is written to the saved state
 * and read back in onCreateDialog, before the view is built and sets the text. A companion flag
 * shared by all instances is cleared on dismiss. Confirm and cancel clicks go to separate listener
 * objects that receive this fragment.
 */
package com.transsion.module.device.view.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.device.databinding.TimeSelectBinding
import app.valmebex.BaseFoldDialogFragment
import com.transsion.module.device.R
import com.transsion.module.device.viewmodel.BrightScreenViewModel
import java.util.Calendar
import java.util.Locale

class BrightScreenSelectTimeFragment : BaseFoldDialogFragment() {
    lateinit var binding: TimeSelectBinding
    /**
     * String resource id passed to setText in onViewCreated; 0 means none was set or restored.
     */
    var title: Int = 0
    var timeSelectListener: TimeSelectListener? = null

    // Shared with the hosting activity so the selected time survives dialog recreation
    val viewModel: BrightScreenViewModel by viewModels({ requireActivity() })

    companion object {
        var isShowing = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Restoring here runs before onViewCreated, so a recreated dialog shows the same title.
        savedInstanceState?.let {
            title = it.getInt("TITLE", 0)
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        dialog?.window?.attributes?.windowAnimations = R.style.OS_Animation_Dialog
        binding = TimeSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Key must match the one read in onCreateDialog.
        outState.putInt("TITLE", title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets bound expressions follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.setViewModel()
        // "HH:mm" gives two-digit 24-hour display, e.g. 07:05.
        binding.timePicker.setHourOfDay(
            viewModel.calendar,
            "HH:mm",
        )
        binding.timePicker.setWheelBackgroundColor(Color.TRANSPARENT)
        binding.titleText.setText(title)
        // In right-to-left locales the buttons are mirrored, so the corner-shaped backgrounds are
        // swapped to match their new sides.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) ==
            View.LAYOUT_DIRECTION_RTL
        ) {
            binding.cancelButton.background =
                resources.getDrawable(R.drawable.common_bottom_btn_selector_right)
            binding.confirmButton.background =
                resources.getDrawable(R.drawable.common_bottom_btn_selector_left)
        }
        binding.confirmButton.setOnClickListener(BrightScreenSelectTimeOkClickListener(this))
        binding.cancelButton.setOnClickListener(BrightScreenSelectTimeCancelClickListener(this))
    }

    /**
     * Callback for the chosen time; timeSelectListener may be null.
     */
    interface TimeSelectListener {
        fun onTimeSelected(calendar: Calendar)
    }
}
