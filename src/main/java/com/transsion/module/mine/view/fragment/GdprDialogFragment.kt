package com.transsion.module.mine.view.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import app.valmebex.BaseFoldDialogFragment
import com.transsion.module.mine.R
import mine.databinding.CardLayoutBinding

/**
 * The privacy consent card. A choice is posted to the parent fragment manager under [resultKey]
 * as "click" (1 agree, 0 disagree); GdprHelper listens for it. A "KEY_CONTENT" argument (the
 * text of a changed policy) replaces the content text. Called from login ([isLoginCall]), a touch
 * outside the card dismisses it; otherwise the card stays until a choice is made.
 */
class GdprDialogFragment(private val isLoginCall: Boolean = false) : BaseFoldDialogFragment() {
    var selectedButton = -1

    val resultKey = "gdpr_dialog_result"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val root = layoutInflater.inflate(R.layout.mine_gdpr_card_layout, null, false) as LinearLayout
        val binding = CardLayoutBinding(
            root,
            root.requireViewById<CardView>(R.id.card_view),
            root.requireViewById<LinearLayout>(R.id.container),
            root.requireViewById<LinearLayout>(R.id.button_container),
            root.requireViewById<TextView>(R.id.cardtitle),
            root.requireViewById<TextView>(R.id.content),
            root.requireViewById<Button>(R.id.left_button),
            root.requireViewById<Button>(R.id.right_button),
            root.requireViewById<TextView>(R.id.description)
        )
        arguments?.getString("KEY_CONTENT")?.let { root.requireViewById<TextView>(R.id.content).text = it }
        root.requireViewById<Button>(R.id.left_button).setOnClickListener(GdprOptionZeroClickListener(this))
        root.requireViewById<Button>(R.id.right_button).setOnClickListener(GdprOptionOneClickListener(this))
        if (isLoginCall) {
            root.setOnTouchListener(OutsideTouchDismissListener(binding, this))
        }
        isCancelable = false
        val dialog = AlertDialog.Builder(requireContext()).setView(binding.root).create()
        dialog.setOnKeyListener(GdprDialogKeyListener())
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
