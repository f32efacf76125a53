/*
 * Shows a dialog for editing one alarm, sharing AlarmViewModel with other fragments through Koin's
 * sharedViewModel. onCreateView sets the window animation and inflates the data binding.
 * onViewCreated then fills viewModel.weekList with localized weekday labels, binds the layout to
 * the view model, loads the time picker from viewModel.calendar and labels seven text views with
 * those weekdays. Each click is handled by a separate listener class that receives this fragment.
 */
package com.transsion.module.device.view.fragment

import android.icu.text.SimpleDateFormat
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.transsion.common.utils.LogUtil
import com.transsion.module.device.R
import com.transsion.module.device.viewmodel.AlarmViewModel
import app.device.databinding.AbstractAlarmSettingBinding
import app.valmebex.BaseFoldDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class AlarmEditFragment : BaseFoldDialogFragment() {
    /**
     * Internal visibility lets other classes in this module, such as the listeners given this
     * fragment, read the shared view model.
     */
    internal val viewModel: AlarmViewModel by sharedViewModel()
    private var _binding: AbstractAlarmSettingBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // When the fragment has no dialog or window yet, the chain stops and no animation is set.
        dialog?.window?.attributes?.windowAnimations = R.style.Device_BottomDialog_Animation
        _binding = AbstractAlarmSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LogUtil.logDebug("mAlarmViewModel:$viewModel")

        // 设置系统语言日期
        viewModel.weekList = GregorianCalendar(2021, 0, 2).run {
            // Month index 0 is January, so the calendar starts at 2 January 2021; "ccccc" gives
            // the standalone narrow weekday name in the default locale.
            val weekTimeFormatter = SimpleDateFormat("ccccc", Locale.getDefault())
            val weekList = mutableListOf<String>()
            // Days 3 to 9 are set in turn, seven consecutive dates from Sunday 3 January to
            // Saturday 9 January, so weekList runs Sunday first, with index 6 being Saturday.
            for (i in 1..7) {
                set(Calendar.DAY_OF_MONTH, i + 2)
                val weekDay = weekTimeFormatter.format(time)
                weekList.add(weekDay)
            }
            weekList
        }

        binding.apply {
            // Without a lifecycle owner, LiveData expressions in the layout would not update.
            lifecycleOwner = this@AlarmEditFragment
            viewModel = this@AlarmEditFragment.viewModel

            toolbar.setNavigationOnClickListener(AlarmEditPostClickListener(this@AlarmEditFragment))
            // "HH:mm" is a 24-hour pattern, with hours 00 to 23.
            timePicker.setTime(this@AlarmEditFragment.viewModel.calendar, "HH:mm")
            timePicker.setWheelBackgroundColor(0)
            // These seven views show weekList entries 0 to 6 in order, whatever their names
            // suggest; weekList and weekDayNames must each hold at least seven entries, or
            // indexing throws.
            startText.text = this@AlarmEditFragment.viewModel.weekList[0]
            hourText.text = this@AlarmEditFragment.viewModel.weekList[1]
            repeatText.text = this@AlarmEditFragment.viewModel.weekList[2]
            summaryText.text = this@AlarmEditFragment.viewModel.weekList[3]
            endText.text = this@AlarmEditFragment.viewModel.weekList[4]
            titleText.text = this@AlarmEditFragment.viewModel.weekList[5]
            minuteText.text = this@AlarmEditFragment.viewModel.weekList[6]
            // Each view's tag is the weekDayNames entry at the same index as its label, so label
            // and tag stay paired by index.
            startText.tag = this@AlarmEditFragment.viewModel.weekDayNames[0]
            hourText.tag = this@AlarmEditFragment.viewModel.weekDayNames[1]
            repeatText.tag = this@AlarmEditFragment.viewModel.weekDayNames[2]
            summaryText.tag = this@AlarmEditFragment.viewModel.weekDayNames[3]
            endText.tag = this@AlarmEditFragment.viewModel.weekDayNames[4]
            titleText.tag = this@AlarmEditFragment.viewModel.weekDayNames[5]
            minuteText.tag = this@AlarmEditFragment.viewModel.weekDayNames[6]

            // 从右到左布局时交换按钮背景
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                backButton.background =
                    resources.getDrawable(R.drawable.common_bottom_btn_selector_right)
                confirmButton.background =
                    resources.getDrawable(R.drawable.common_bottom_btn_selector_left)
            }

            twoButtons.setOnTopBtnClick(AlarmEditSaveConfirmListener(this@AlarmEditFragment))
            backButton.setOnClickListener(AlarmEditDismissClickListener(this@AlarmEditFragment))
            confirmButton.setOnClickListener(AlarmEditSaveClickListener(this@AlarmEditFragment))

            twoButtons.setOnBottomClick(AlarmEditDeleteConfirmListener(this@AlarmEditFragment))
        }
    }

}
