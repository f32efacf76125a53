/*
 * Supplies a video-trimming flow, through VideoTrimmerActivityUiEx, with bar styling on create, a
 * preview dialog, an exit-confirm dialog and an export progress dialog. The preview and exit
 * dialogs are CurrencyDialog fragments built from a DialogBean, and their buttons call the small
 * nested listener wrappers. The progress dialog comes back as an untyped ProgressHolder. The
 * caller must pass that holder unchanged to onProgressChange and onDismissProgressDialog, so the
 * order is show, then updates, then dismiss.
 */
package com.transsion.devices.watchqiwo

import android.content.DialogInterface
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.c_2
import com.bumptech.glide.load.engine.j_2
import com.bumptech.glide.load.resource.bitmap.m_2
import com.transsion.common.bean.DialogBean
import com.transsion.common.utils.addFragmentIfAbsent
import com.transsion.common.utils.setTransparentNavigationBar
import com.transsion.common.utils.setTransparentStatusBar
import com.transsion.common.utils.toggleLightStatusBar
import com.transsion.common.view.CurrencyDialog
import com.transsion.common.view.OnDialogButtonClickListener
import com.transsion.common.view.PercentProgressDialog
import com.transsion.wearlink.qiwo.trim.VideoTrimmerActivityUiEx
import com.transsion.widgetslib.dialog.PickerDialog
import java.io.File
import kotlin.math.min

class VideoCutDialog : VideoTrimmerActivityUiEx {

    /**
     * Any handle other than the ProgressHolder from onShowProgressDialog throws
     * ClassCastException. Secondary progress is capped at maxProgress, which is set to 100 there,
     * so progress 130 gives 100 and progress 40 gives 40.
     */
    override fun onProgressChange(activity: AppCompatActivity, appCompatDialog: Any, progress: Int) {
        (appCompatDialog as ProgressHolder).apply {
            progressView.setPercentVisible(false)
            progressView.setProgress(progress)
            if (progressView.contentView == null) {
                progressView.initViews()
            }
            progressView.progressBar.secondaryProgress = min(progress, progressView.maxProgress)
        }
    }

    override fun onActivityCreate(activity: AppCompatActivity) {
        activity.setTransparentStatusBar(true, true)
        activity.window.setTransparentNavigationBar()
        activity.toggleLightStatusBar()
    }

    /**
     * mCancelable is false, so the outcome reaches the caller only through its two listeners:
     * cancel calls it with which = 0 and confirm with which = 1.
     */
    override fun onShowPreviewDialog(
        activity: AppCompatActivity,
        uri: String,
        onCancelListener: DialogInterface.OnClickListener,
        onConfirmListener: DialogInterface.OnClickListener
    ) {
        DialogBean().apply {
            // The title is looked up by resource name at runtime. If no such string exists,
            // getIdentifier returns 0 and getString throws Resources.NotFoundException, and the
            // same holds for the other name lookups below.
            mTitle = activity.resources.getString(
                activity.getResources().getIdentifier(
                    "device_dffect_preview",
                    "string",
                    activity.getPackageName()
                )
            )

            mCustomViewRes = R.layout.layout_preview
            // 自定义布局本身就是预览图片
            mCustomsViewBinding = { _: CurrencyDialog, view: View ->
                c_2.b(activity).e(activity).d().S(File(uri))
                    .f(j_2.b)
                    .D(m_2())
                    .M(view as ImageView)
            }

            mPositiveButtonText = activity.getString(R.string.common_confirm)
            mPositiveOnClickListener = PreviewConfirmListener(onConfirmListener)
            mNegativeButtonText = activity.getString(R.string.common_cancel)
            mNegativeOnClickListener = PreviewCancelListener(onCancelListener)
            mCancelable = false
        }.let { CurrencyDialog().apply { bean = it } }
            .let {
                val fragmentManager = activity.supportFragmentManager
                it.addFragmentIfAbsent(fragmentManager, "onShowPreviewDialog", false)
            }
    }

    /**
     * This dialog is cancelable: confirm dismisses it and finishes the activity, while cancel only
     * dismisses it.
     */
    override fun onShowConfirmExitDialog(activity: AppCompatActivity) {
        val context = activity.applicationContext
        val tipEdi = context.resources.getString(context.getResources().getIdentifier("device_confirm_abandonment_editing", "string", context.getPackageName()));

        DialogBean().apply {
            mMessage = tipEdi
            mCancelable = true
            mPositiveButtonText = activity.getString(R.string.common_confirm)
            mPositiveOnClickListener = ConfirmExitListener(activity)
            mNegativeButtonText = activity.getString(R.string.common_cancel)
            mNegativeOnClickListener = DismissDialogListener()
        }.let {
            CurrencyDialog().apply { bean = it }
        }.let {
            val fragmentManager = activity.supportFragmentManager
            it.addFragmentIfAbsent(fragmentManager, "onShowConfirmExitDialog", false)
        }
    }

    /**
     * The scale is fixed at 100 on both maxProgress and progressBar.max, so progress values act as
     * percentages, and the dialog is already showing when this returns.
     */
    override fun onShowProgressDialog(activity: AppCompatActivity, max: Int): Any {
        val progressView = PercentProgressDialog(activity).apply {
            val message = activity.resources.getString(
                activity.getResources().getIdentifier(
                    "device_video_export",
                    "string",
                    activity.getPackageName()
                )
            )
            messageView?.let {
                it.visibility = View.VISIBLE
                it.text = message
            }

            refreshViews()
            setPercentVisible(false)
            maxProgress = 100
            progressBar.max = 100
            if (showPercent) {
                percentText.visibility = View.VISIBLE
            }
        }

        // The window is asserted non-null with !!, so a dialog created without one throws
        // NullPointerException before it is shown.
        val dialog = progressView.builder.create()
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)
        dialog.show()
        return ProgressHolder(progressView, dialog)
    }

    override fun onDismissProgressDialog(activity: AppCompatActivity, appCompatDialog: Any) {
        (appCompatDialog as ProgressHolder).apply {
            dialog.dismiss()
        }
    }

    class ConfirmExitListener(private val activity: AppCompatActivity) : OnDialogButtonClickListener {
        override fun onButtonClick(dialog: AlertDialog) {
            dialog.dismiss()
            activity.finish()
        }
    }

    class DismissDialogListener : OnDialogButtonClickListener {
        override fun onButtonClick(dialog: AlertDialog) {
            dialog.dismiss()
        }
    }

    /**
     * Passes the clicked AlertDialog as the DialogInterface with which = 0. It does not dismiss
     * the dialog itself and leaves that to the caller's listener.
     */
    class PreviewCancelListener(private val listener: DialogInterface.OnClickListener) :
        OnDialogButtonClickListener {
        override fun onButtonClick(dialog: AlertDialog) {
            listener.onClick(dialog, 0)
        }
    }

    class PreviewConfirmListener(private val listener: DialogInterface.OnClickListener) :
        OnDialogButtonClickListener {
        override fun onButtonClick(dialog: AlertDialog) {
            listener.onClick(dialog, 1)
        }
    }

    /**
     * Pairs the PercentProgressDialog, which holds the progress views, with the PickerDialog
     * actually shown, so one handle serves both updates and dismissal.
     */
    class ProgressHolder(val progressView: PercentProgressDialog, val dialog: PickerDialog)
}
