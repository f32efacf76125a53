/*
 * Dialog for picking a time on a wheel picker bound to a ZenViewModel shared with the host
 * activity. The title holds a string resource id, which is saved and restored under TITLE when the
 * dialog is recreated. onViewCreated sets the picker to the view model's calendar and swaps the
 * button backgrounds for right-to-left locales. It then attaches the confirm and cancel listeners.
 * The companion flag isShowing is cleared on dismiss.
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
import app.device.databinding.SelectTimeBinding
import app.valmebex.BaseFoldDialogFragment
import com.transsion.common.utils.LogUtil
import com.transsion.module.device.R
import com.transsion.module.device.viewmodel.ZenViewModel
import java.util.Calendar
import java.util.Locale

class SelectTimeFragment : BaseFoldDialogFragment() {
    companion object {
        /**
         * The flag is shared by all instances, and this class only sets it back to false, in
         * onDismiss.
         */
        var isShowing = false
    }

    private var binding: SelectTimeBinding? = null
    /**
     * The view model is scoped to the activity, so this dialog shares the ZenViewModel instance
     * with other fragments that use the activity scope.
     */
    val viewModelLazy = viewModels<ZenViewModel>({ requireActivity() })

    var listener: OnTimeSelectedListener? = null
    /**
     * String resource id for the title. It is 0 until a caller sets it or saved state restores it.
     */
    var title = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Restoring here, before onViewCreated, means the title is ready when it is applied to the
        // text view.
        if (null != savedInstanceState) {
            title = savedInstanceState.getInt("TITLE", 0)
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The dialog already exists at this point, because onCreateDialog runs before
        // onCreateView.
        dialog?.window?.attributes?.windowAnimations = R.style.OS_Animation_Dialog
        binding = SelectTimeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("TITLE", title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.logDebug("mAlarmViewModel:${viewModelLazy.value}")

        binding!!.lifecycleOwner = this
        binding!!.setViewModel(viewModelLazy.value)
        // The pattern HH:mm shows 24-hour time, for example 07:30 or 19:05.
        binding!!.timePicker.setTime(viewModelLazy.value.calendar, "HH:mm")
        binding!!.timePicker.setWheelBackgroundColor(Color.TRANSPARENT)

        // setText with an Int treats title as a string resource id, so callers set it before the
        // view is created.
        binding!!.tvTitle.setText(title)
        // In right-to-left locales, cancel gets the right-side background and confirm gets the
        // left-side one.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            binding!!.btnCancel.background = resources.getDrawable(R.drawable.common_bottom_btn_selector_right)
            binding!!.btnConfirm.background = resources.getDrawable(R.drawable.common_bottom_btn_selector_left)
        }

        binding!!.btnConfirm.setOnClickListener(SelectTimeConfirmListener(this))
        binding!!.btnCancel.setOnClickListener(SelectTimeCancelListener(this))

    }

    /**
     * Callback that receives the picked Calendar. The listener field holds the receiver and may be
     * null.
     */
    interface OnTimeSelectedListener {
        fun onTimeSelected(calendar: Calendar)
    }
}
