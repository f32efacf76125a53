/*
 * Shows a non-cancelable step-goal card dialog built from an inflated layout whose required views
 * are checked and wrapped in a CardItemBinding. The title resource ID and step goal are stored in
 * the saved state, and the click callback is handed over through the companion's static
 * sharedCallback: onSaveInstanceState parks it there, and onCreateDialog on recreation takes it
 * back and clears the slot. Numbers are written as plain digits for Arabic and through format2
 * otherwise. The window sits at the bottom on phones and in the center on tablets.
 */
package com.transsion.healthlife.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.debug.CardItemBinding
import app.valmebex.BaseFoldDialogFragment
import com.transsion.common.utils.DeviceSdkBridge
import com.transsion.common.utils.format2
import com.transsion.common.utils.isTablet
import com.transsion.healthlife.appwidget.R
import viewbinding.ViewBindingFinder
import java.util.Locale

class StepGoalDialog : BaseFoldDialogFragment() {
    private var contentId = 0
    private var stepGoal = 4000

    var callback: DialogActionListener? = null
    private var stashedCallback: DialogActionListener? = null
    private lateinit var binding: CardItemBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())

        // Inflated with no parent because the AlertDialog takes the view through setView below.
        val root = layoutInflater.inflate(2131558445, null, false)
        // Every child view of the layout is required
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(id)
        )
        // A lookup whose result is discarded still enforces presence, since a missing view throws
        // through missingView.
        ViewBindingFinder.findChildViewById(2131362023, root) as CardView? ?: missingView(2131362023)
        val layout = root as LinearLayout
        ViewBindingFinder.findChildViewById(2131362105, root) as ConstraintLayout? ?: missingView(2131362105)
        val cardView =
            ViewBindingFinder.findChildViewById(2131362122, root) as CardView? ?: missingView(2131362122)
        val iconView =
            ViewBindingFinder.findChildViewById(R.id.iv_bg, root) as ImageView? ?: missingView(R.id.iv_bg)
        ViewBindingFinder.findChildViewById(2131362508, root) as ImageView? ?: missingView(2131362508)
        ViewBindingFinder.findChildViewById(2131362537, root) as ImageView? ?: missingView(2131362537)
        ViewBindingFinder.findChildViewById(2131362540, root) as ImageView? ?: missingView(2131362540)
        val titleText =
            ViewBindingFinder.findChildViewById(R.id.tv_content, root) as TextView? ?: missingView(R.id.tv_content)
        val subtitleText =
            ViewBindingFinder.findChildViewById(2131363319, root) as TextView? ?: missingView(2131363319)
        val valueText =
            ViewBindingFinder.findChildViewById(2131363374, root) as TextView? ?: missingView(2131363374)
        val unitText =
            ViewBindingFinder.findChildViewById(2131363382, root) as TextView? ?: missingView(2131363382)
        val hintText =
            ViewBindingFinder.findChildViewById(R.id.tv_step_unit, root) as TextView? ?: missingView(R.id.tv_step_unit)
        ViewBindingFinder.findChildViewById(R.id.tv_title, root) as TextView? ?: missingView(R.id.tv_title)
        binding = CardItemBinding(
            layout,
            cardView,
            iconView,
            titleText,
            subtitleText,
            valueText,
            unitText,
            hintText
        )
        builder.setView(layout)
        val dialog = builder.create()
        // Only a recreated dialog has a bundle, so it must follow an onSaveInstanceState call that
        // set sharedCallback; clearing the slot stops a later dialog from picking up the same
        // listener.
        savedInstanceState?.let {
            contentId = it.getInt("contentId")
            stepGoal = it.getInt("stepGoal")
            //when recreating restore the callback
            callback = sharedCallback
            sharedCallback = null
            stashedCallback = null
        }
        // 0 is the unset default, so the layout's own title text stays unless a string resource ID
        // was stored.
        if (contentId > 0) {
            binding.titleText.setText(contentId)
        }
        binding.hintText.text = requireContext().getString(R.string.sport_step_unit).lowercase()
        val direction = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
        // Mirrors the icon horizontally in right-to-left locales.
        binding.iconView.scaleX = if (direction == View.LAYOUT_DIRECTION_RTL) -1f else 1f
        // Under Arabic the Int is interpolated directly, so a goal of 4000 shows as "4000".
        binding.unitText.text =
            if (DeviceSdkBridge.isLanguage("ar")) "$stepGoal" else format2(
                "%d",
                stepGoal
            )
        binding.subtitleText.text =
            if (DeviceSdkBridge.isLanguage("ar")) "300" else format2("%d", 300)
        binding.valueText.text =
            if (DeviceSdkBridge.isLanguage("ar")) "30" else format2("%d", 30)

        // The listener is attached only if callback is set before the dialog is created; assigning
        // it later wires nothing.
        callback?.let {
            binding.cardView.setOnClickListener(
                DialogActionClickListener(it, dialog)
            )
        }
        dialog.setCanceledOnTouchOutside(false)
        // Together with the outside-touch setting, this blocks both tap-outside and back-key
        // cancellation.
        isCancelable = false
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(R.style.OS_Animation_Dialog)
            attributes = attributes?.apply {
                // On Gravity.BOTTOM, y is an offset up from the bottom edge; tablets are centered
                // with no offset.
                gravity = if (requireContext().isTablet()) Gravity.CENTER else Gravity.BOTTOM
                y = if (requireContext().isTablet()) 0 else com.caltenex.c0.CommonHelpers.toPixels(54)
            }
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isPortrait = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("contentId", contentId)
        outState.putInt("stepGoal", stepGoal)
        // Only one callback can be parked at a time, so a second dialog saving its state
        // overwrites the first one's.
        sharedCallback = callback
    }

    companion object {
        var sharedCallback: DialogActionListener? = null
    }
}
