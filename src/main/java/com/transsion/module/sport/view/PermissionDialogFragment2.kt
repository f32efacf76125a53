/*
 * Bottom-anchored dialog whose confirm card runs a callback supplied by the caller. The callback
 * is held only in a field, and a restored instance is built through the no-arg constructor, so it
 * has none. For that reason onCreateDialog dismisses any dialog created from saved state.
 */
package com.transsion.module.sport.view

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import com.transsion.common.R
import sport.databinding.ConfirmButtonBaseBinding as SportPermissionDialogBinding
import app.valmebex.BaseFoldDialogFragment

class PermissionDialogFragment2 : BaseFoldDialogFragment {

    /**
     * The DialogFragment receiver lets the callback call dismiss() and other fragment methods
     * directly.
     */
    var onConfirm: (DialogFragment.() -> Unit)? = null

    /**
     * Used when the system recreates the fragment; an instance built this way has onConfirm null.
     */
    constructor()

    constructor(onConfirm: DialogFragment.() -> Unit) : this() {
        this.onConfirm = onConfirm
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = SportPermissionDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val dialog = AlertDialog.Builder(requireContext()).setView(binding.root).create()
        // Saved state means recreation, so the dialog is dismissed at once and returned
        // unconfigured.
        savedInstanceState?.let {
            dismiss()
            return dialog
        }
        val window = dialog.window
        val confirm = binding.confirmCard
        val clickListener = PermissionDialogClickListener(this)
        confirm.setOnClickListener(clickListener)
        dialog.setCanceledOnTouchOutside(true)
        // Without a window, the dialog keeps its click listener but gets no animation, transparent
        // background or bottom gravity.
        if (window == null) {
            return dialog
        }
        window.setWindowAnimations(R.style.OS_Animation_Dialog)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val attributes = window.attributes
        attributes.gravity = Gravity.BOTTOM
        // The changed attributes must be assigned back for the window to apply the new gravity.
        window.attributes = attributes
        return dialog
    }
    
}
