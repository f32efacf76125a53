/*
 * Builds a non-cancelable dialog from the bg_process_dialog layout. The dialog sits at the bottom
 * of phones, raised by 54 dp, and centred on tablets. Each expected child view is checked before
 * two buttons are bound. The positive button opens RunAppBgActivity and closes the dialog. The
 * negative button only closes it.
 */
package com.transsion.common.view

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import com.transsion.common.R
import com.transsion.common.utils.isTablet
import com.transsion.common.utils.setDebouncedClickListener
import com.transsion.common.view.activity.RunAppBgActivity
import app.databinding.DialogButtonsBinding
import app.valmebex.BaseFoldDialogFragment
import androidx.viewbinding.ViewBindings

class BgProcessDialog : BaseFoldDialogFragment() {

    private lateinit var binding: DialogButtonsBinding

    interface ProcessDialogCallback

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogView = layoutInflater.inflate(R.layout.bg_process_dialog, null, false)

        // Every view of the layout must be present; the first missing one fails the dialog
        fun requireChild(id: Int): View {
            val child: View? = ViewBindings.findChildViewById<View>(dialogView, id)
            return child ?: throw NullPointerException(
                "Missing required view with ID: " + dialogView.resources.getResourceName(id)
            )
        }
        requireChild(R.id.card_view) as CardView
        requireChild(R.id.devide_line)
        requireChild(R.id.iv_bg) as ImageView
        requireChild(R.id.ll_bottom) as LinearLayout
        requireChild(R.id.tv_content) as TextView
        val negativeButton = requireChild(R.id.tv_Negative) as Button
        val positiveButton = requireChild(R.id.tv_positive) as Button
        requireChild(R.id.tv_title) as TextView
        // The binding takes the root cast to LinearLayout, so a different root type throws
        // ClassCastException here. Only the two buttons are kept. The other lookups serve solely
        // as presence and type checks.
        binding = DialogButtonsBinding(dialogView as LinearLayout, negativeButton, positiveButton)

        val builder = AlertDialog.Builder(requireContext()).setView(binding.root)
        val dialog = builder.create()
        // Both outside touches and back/cancel are disabled, so the buttons are the only way to
        // close the dialog.
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false

        // A transparent window background leaves only the layout's own drawing visible, with a
        // light 0.2 dim behind it.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setWindowAnimations(R.style.OS_Animation_Dialog)
        dialog.window?.setDimAmount(0.2f)

        // The attributes object may be null, so every change inside goes through a null check. The
        // same object is then assigned back to the window so the new gravity and offset take
        // effect.
        dialog.window?.attributes.apply {
            this?.gravity = if (requireContext().isTablet()) {
                Gravity.CENTER
            } else {
                Gravity.BOTTOM
            }
            val windowManager = dialog.window?.windowManager
            if (windowManager != null && this != null) {
                // The offset converts dp to pixels in integer math: at 480 dpi, 54 * 480 / 160 =
                // 162 px. With bottom gravity, y lifts the window up from the bottom edge.
                val dy = if (!requireContext().isTablet()) 54 else 0
                val outMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(outMetrics)
                this.y = dy * outMetrics.densityDpi / 160
            }
        }.also {
            dialog.window?.attributes = it
        }

        // Both buttons dismiss the dialog. The positive one first starts RunAppBgActivity from the
        // fragment's context.
        binding.positiveButton.setDebouncedClickListener {
            startActivity(Intent(requireContext(), RunAppBgActivity::class.java))
            dismiss()
        }
        binding.negativeButton.setDebouncedClickListener {
            dismiss()
        }

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateDialog in the DialogFragment lifecycle, so this flag is
        // already set when the dialog is built.
        isPortrait = true
    }
}
