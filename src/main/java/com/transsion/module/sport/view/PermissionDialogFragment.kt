/*
 * Builds a bottom-anchored permission prompt as an AlertDialog around an inflated text layout,
 * with its three texts and two button actions taken from an optional PermissionDialogCallbacks.
 * The confirm and cancel views get this package's click listener classes, which read the listener
 * field at click time. A dialog recreated from saved state closes itself at once.
 */
package com.transsion.module.sport.view

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import app.valmebex.BaseFoldDialogFragment
import com.transsion.module.sport.R
import sport.databinding.SportTextBaseBinding as SportAccessFineDialogBinding

class PermissionDialogFragment : BaseFoldDialogFragment {

    /**
     * Set by the second constructor or later; each click reads it afresh, so it can be replaced
     * before the user taps.
     */
    var listener: PermissionDialogCallbacks? = null

    constructor()

    constructor(listener: PermissionDialogCallbacks) : this() {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = SportAccessFineDialogBinding.inflate(LayoutInflater.from(requireContext()))

        val alterDialog =
            AlertDialog.Builder(requireContext())
                .setView(binding.root)
                .create()
        val window = alterDialog.window
        // Recreation goes through the no-arg constructor, so the listener is gone; the fragment
        // dismisses itself and returns an unconfigured dialog.
        if (savedInstanceState != null) {
            dismissDialog(false, false)
            return alterDialog
        }
        binding.tertiaryText.setOnClickListener(PermissionConfirmClickListener(this))
        binding.secondaryText.setOnClickListener(PermissionCancelClickListener(this))
        // Without a listener the texts keep what the layout defines, and the click listeners find
        // no callbacks to run.
        listener?.let {
            binding.secondaryText.setText(it.cancelTextRes)
            binding.tertiaryText.setText(it.confirmTextRes)
            binding.primaryText.setText(it.tipTextRes)
        }
        alterDialog.setCanceledOnTouchOutside(false)
        window ?: return alterDialog
        window.setWindowAnimations(com.transsion.common.R.style.OS_Animation_Dialog)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val attributes = window.attributes
        attributes.gravity = Gravity.BOTTOM
        window.attributes = attributes

        return alterDialog
    }

    class PermissionDialogCallbacks(
        val onConfirm: ((DialogFragment) -> Unit)?,
        val onCancel: (() -> Unit)?,
        @StringRes
        val tipTextRes: Int = R.string.sport_accessfine_tip,
        @StringRes
        val cancelTextRes: Int = R.string.common_cancel,
        @StringRes
        val confirmTextRes: Int = R.string.sport_go_settings
    )
}
