package com.transsion.common.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.transsion.widgetslib.R
import com.transsion.widgetslib.dialog.PickerDialog
import java.util.Locale
import kotlin.math.floor
import kotlin.math.min

/**
 * A progress prompt with a percent: its builder makes a PickerDialog whose content is a bar, the
 * percent, a message line and an intro line. It cannot be cancelled by back or an outside touch.
 */
class PercentProgressDialog(context: Context) {
    val builder = Builder(context)
    private val context: Context = builder.context

    var contentView: View? = null
    lateinit var progressBar: ProgressBar
    lateinit var percentView: TextView
    var messageText: TextView? = null
    private var introText: TextView? = null

    var maxProgress = 100
    var showPercent = false
    var hasMessage = false

    init {
        builder.params.cancelable = false
        builder.params.canceledOnTouchOutside = false
        initViews()
    }

    fun initViews() {
        val view = LayoutInflater.from(context).inflate(R.layout.os_dialog_progress, null)
        progressBar = view.findViewById<ProgressBar>(R.id.dialog_progress_bar)!!
        percentView = view.findViewById<TextView>(R.id.dialog_progress_tv)!!
        messageText = view.findViewById<TextView>(R.id.text_progress_message)
        introText = TextView(context).apply { visibility = View.GONE }
        view.findViewById<LinearLayout>(R.id.ll_intro)!!.addView(introText)
        contentView = view
        builder.setContentView(view)
        refreshViews()
    }

    /** Shows the message line and the percent as hasMessage and showPercent say. */
    fun refreshViews() {
        messageText?.visibility = if (hasMessage) View.VISIBLE else View.GONE
        percentView.visibility = if (showPercent) View.VISIBLE else View.GONE
    }

    fun setPercentVisible(visible: Boolean) {
        showPercent = visible
        refreshViews()
    }

    /** Values above maxProgress show as full; the percent is floored, its sign first in tr and ar. */
    fun setProgress(progress: Int): PercentProgressDialog {
        if (contentView == null) {
            initViews()
        }
        val value = min(progress, maxProgress)
        progressBar.progress = value
        val percent = floor(value / maxProgress.toFloat() * 100).toInt()
        val language = Locale.getDefault().language
        percentView.text = if (language == "tr" || language == "ar") "%$percent" else "$percent%"
        return this
    }

    inner class Builder(context: Context) : PickerDialog.PickerDialogBuilder(context) {
        /** The line under the message, for example a hint to keep the app in front. */
        fun setIntro(intro: CharSequence): Builder {
            introText?.apply {
                text = intro
                visibility = View.VISIBLE
            }
            return this
        }
    }
}
