/*
 * Builds a dialog that explains where step data comes from. It inflates a custom layout and binds
 * its views by hand into RecordListBinding. It fills in the phone name and the watch names from
 * the fragment arguments, and places the window at the bottom on phones or centred on tablets. Two
 * views get confirm and cancel listeners, and both of them dismiss the dialog. When recreated from
 * saved state, it dismisses itself at once and returns an unconfigured dialog.
 */
package com.transsion.module.health.view

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.transsion.common.utils.isTablet
import com.transsion.module.health.R
import health.databinding.RecordListBinding
import app.valmebex.BaseFoldDialogFragment
import health.ui.WatchTypeAdapter

class StepSourceDialog : BaseFoldDialogFragment() {
    /**
     * Assigned in onCreateDialog before any early return; reading it earlier throws.
     */
    lateinit var mBinding: RecordListBinding
    /**
     * Created on first use, when it is attached to the list below.
     */
    private val watchTypeAdapter: WatchTypeAdapter by lazy { WatchTypeAdapter() }
    companion object {
        /**
         * Vertical window offset in dp used on tablets; phones use 54 dp.
         */
        private const val DEFAULT_OFFSET = 0
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val phoneName = arguments?.getString("phone_name")
        // Throws if the argument is missing or is not an ArrayList. The element type is not
        // checked.
        val watchNameList = arguments?.getSerializable("watch_name_list") as ArrayList<String>
        val builder = AlertDialog.Builder(requireContext())
        val view = layoutInflater.inflate(R.layout.step_source_dialog, null, false)
        // Returns Nothing so each elvis branch type-checks, and throws a NullPointerException
        // naming the missing resource.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Each lookup fails fast if the inflated layout lacks that child, including children not
        // passed into the binding.
        val idCardview = ViewBindings.findChildViewById<CardView>(view, R.id.btn_cardview)
            ?: missingView(R.id.btn_cardview)
        val idIvPhoneIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_phone_icon)
            ?: missingView(R.id.iv_phone_icon)
        val idRvDevice = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_device)
            ?: missingView(R.id.rv_device)
        val idTvContent = ViewBindings.findChildViewById<TextView>(view, R.id.tv_content)
            ?: missingView(R.id.tv_content)
        val idTvPhoneName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_phone_name)
            ?: missingView(R.id.tv_phone_name)
        val idTvSubContent = ViewBindings.findChildViewById<TextView>(view, R.id.tv_sub_content)
            ?: missingView(R.id.tv_sub_content)
        val idTvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
            ?: missingView(R.id.tv_title)
        // The layout's root must be a LinearLayout, or this cast throws.
        mBinding = RecordListBinding(view as LinearLayout, idCardview, idRvDevice, idTvContent, idTvPhoneName, idTvSubContent)
        builder.setView(view)
        val alertDialog = builder.create()
        // On restore, the dialog is dismissed and returned before any text, list or window setup
        // runs.
        if (savedInstanceState != null) {
            dismiss()
            return alertDialog
        }
        // Inserts the app name into the step-source content string.
        val stepSource = getString(R.string.health_step_source_content, getString(R.string.app_name))
        mBinding.labelText.text = stepSource
        val window = alertDialog.window
        // A transparent window background, so only the inflated layout is drawn.
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setWindowAnimations(R.style.OS_Animation_Dialog)
        window?.setDimAmount(0.2f)
        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        layoutParams?.gravity = if (requireContext().isTablet()) {
            Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        } else {
            Gravity.BOTTOM
        }
        if (window != null) {
            val windowManager = window.windowManager
            if (windowManager != null && layoutParams != null) {
                // Converts dp to px as dp * densityDpi / 160 with integer division. Example: 54 dp
                // at 480 dpi gives 162 px, lifting the bottom-gravity window off the screen edge.
                // Tablets get 0.
                layoutParams.y = (if (requireContext().isTablet()) {
                    DEFAULT_OFFSET
                } else {
                    54
                }) * DisplayMetrics().run {
                    windowManager.defaultDisplay.getMetrics(this)
                    densityDpi
                } / 160
            }
        }
        // Assigning the attributes back makes the window apply the new gravity and offset.
        window?.attributes = layoutParams

        mBinding.valueText.text = phoneName
        mBinding.recyclerView.adapter = watchTypeAdapter
        // Fills the device list with the watch names passed in the arguments.
        watchTypeAdapter.setList(watchNameList)
        // The confirm listener opens the step-counter page and then dismisses. The cancel listener
        // only dismisses.
        mBinding.unitText.setOnClickListener(
            StepSourceConfirmListener(this)
        )
        mBinding.cardView.setOnClickListener(
            StepSourceCancelListener(this)
        )
        return alertDialog
    }
}
