/*
 * A profile screen fragment binds MesViewModel to the mine_fragment_mes layout and opens a picker
 * dialog for each of gender, height, weight and birthday, saving the user's choice through the
 * view model. Each click handler checks and sets the shared dialogShowing flag first, then builds
 * a DialogBean or DateTimeDialog. Each dialog gets a dismiss listener built with this fragment,
 * and no code in this fragment clears the flag itself. Gender changes reach genderChangeListener
 * both after a save and through the mGenderText observer.
 */
package com.transsion.module.mine.view.fragment

import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.transsion.common.bean.DialogBean
import com.transsion.common.flutter.EmptyDialogClickListener
import com.transsion.common.global.Contants
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.isTablet
import com.transsion.common.utils.setDebouncedClickListener
import com.transsion.common.view.CurrencyDialog
import com.transsion.common.view.OnDialogButtonClickListener
import com.transsion.common.view.OnDialogItemClickListener
import com.transsion.common.view.OnIntPairListener
import com.transsion.module.mine.R
import com.transsion.module.mine.viewmodel.MesViewModel
import com.transsion.widgetslib.dialog.DateTimeDialog
import mine.databinding.MesBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.GenderChangeListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

/**
 * Binds the layout in onCreateView, then wires the click handlers and the gender observer in
 * onViewCreated.
 */
class MesFragment : Fragment() {
    /**
     * Koin creates the view model lazily, on first access in onCreateView.
     */
    val viewModel by viewModel<MesViewModel>()
    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through a safe call.
     */
    private var binding: MesBinding? = null
    /**
     * Set from outside the fragment. A single gender pick can call it twice: once after saveGender
     * and once more if mGenderText then changes to a male or female label.
     */
    var genderChangeListener: GenderChangeListener? = null

    // 是否已有对话框在显示，防止重复弹出
    var dialogShowing = false

    companion object {
        /**
         * Gender code meaning no gender is stored yet; in that case the gender dialog gets no
         * default index.
         */
        const val NO_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The container is ignored and attachToRoot is false, so the fragment manager attaches the
        // returned root itself.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.mine_fragment_mes, null, false)
        // Using the view's lifecycle makes the layout's LiveData bindings stop when the view is
        // destroyed, not when the fragment is.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.viewModel = viewModel
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the isAdded check, so the view model is initialised even if the listeners
        // below are never wired.
        viewModel.init()
        if (!isAdded) return

        // Dialog row order is female then male, and each row carries its code: row 0 saves code 2,
        // row 1 saves code 1.
        val genderList =
            arrayListOf(Pair(2, getString(R.string.mine_female)), Pair(1, getString(R.string.mine_male)))

        binding?.itemGender?.setDebouncedClickListener {
            if (dialogShowing) return@setDebouncedClickListener
            dialogShowing = true

            val context = requireContext()
            val dialogBean = DialogBean()
            dialogBean.mTitle = context.getString(R.string.mine_gender)
            val itemList = genderList.map { it.second }
            val itemClickListener = OnDialogItemClickListener { dialog, index ->
                CoroutineScope(Dispatchers.Main).launch {
                    LogUtil.logInfo("select index:$index")
                    val code = genderList[index].first
                    viewModel.saveGender(code)
                    genderChangeListener?.onGenderChanged()
                    if (activity != null) {
                        dialog.dismiss()
                    }
                }
            }
            // The stored code is mapped back to a row, e.g. mGenderCode 1 gives index 1; a code
            // missing from genderList gives -1.
            val defaultIndex = if (viewModel.mGenderCode == NO_VALUE) {
                null
            } else {
                genderList.map { it.first }.indexOf(viewModel.mGenderCode)
            }
            dialogBean.mItemList = itemList
            dialogBean.mDefaultIndex = defaultIndex
            dialogBean.mOnItemClickListener = itemClickListener
            dialogBean.mNegativeButtonText = context.getString(R.string.mine_cancel)
            dialogBean.mNegativeOnClickListener = OnDialogButtonClickListener { dialog ->
                dialog.dismiss()
            }
            dialogBean.mOnDismissListener = MesResetOnDismissListener(this@MesFragment)

            CurrencyDialog().apply {
                bean = dialogBean
                show(this@MesFragment.requireActivity().supportFragmentManager, "gender_dialog")
            }

        }

        binding?.itemHeight?.setDebouncedClickListener {
            if (dialogShowing) return@setDebouncedClickListener
            dialogShowing = true

            // indexOf gives -1 when the stored height is not in heightList, and that value is
            // passed on as the wheel's default.
            var index = Contants.heightList.indexOf(viewModel.mHeightInteger)

            val context = requireContext()
            val dialogBean = DialogBean()
            dialogBean.mTitle = context.getString(R.string.mine_height)
            dialogBean.mData = Contants.heightList
            dialogBean.mNeedDecimal = false
            dialogBean.mUnit = getString(R.string.common_cm)
            dialogBean.mDefaultData = index
            dialogBean.mDefaultDecimal = null
            // The lambda updates the captured index, and the confirm button reads it later, so the
            // saved value is the wheel's last position.
            dialogBean.mOnWheelChangeListener = OnIntPairListener { t, _ ->
                index = t
            }
            dialogBean.mPositiveButtonText = context.getString(R.string.common_confirm)
            // Converts the selected list entry to Int before saving.
            dialogBean.mPositiveOnClickListener = OnDialogButtonClickListener { dialog ->
                viewModel.saveHeight(Contants.heightList[index].toInt())
                dialog.dismiss()
            }
            dialogBean.mNegativeButtonText = context.getString(R.string.mine_cancel)
            dialogBean.mNegativeOnClickListener = OnDialogButtonClickListener { dialog ->
                dialog.dismiss()
            }
            dialogBean.mOnDismissListener = MesResetOnDismissListener2(this@MesFragment)

            CurrencyDialog().apply {
                bean = dialogBean
                show(this@MesFragment.requireActivity().supportFragmentManager, "height_dialog")
            }
        }

        binding?.itemWeight?.setDebouncedClickListener {
            if (dialogShowing) return@setDebouncedClickListener
            dialogShowing = true

            var index = Contants.weightList.indexOf(viewModel.mWeightInteger)
            // The decimal wheel's position is looked up separately in CurrencyDialog.decimalList,
            // so the weight is kept as two indexes.
            var decimalIndex = CurrencyDialog.decimalList.indexOf(viewModel.mWeightDecimal)

            val context = requireContext()
            val dialogBean = DialogBean()
            dialogBean.mTitle = context.getString(R.string.mine_weight)
            dialogBean.mData = Contants.weightList
            dialogBean.mNeedDecimal = true
            dialogBean.mUnit = getString(R.string.mine_kg)
            dialogBean.mDefaultData = index
            dialogBean.mDefaultDecimal = decimalIndex
            // Reports both wheel positions together: the integer index first, then the decimal
            // index.
            dialogBean.mOnWheelChangeListener = OnIntPairListener { getIndex, getDecimalIndex ->
                index = getIndex
                decimalIndex = getDecimalIndex
            }
            dialogBean.mPositiveButtonText = context.getString(R.string.common_confirm)
            // Both indexes are turned back into values, so integer row i and decimal row j save
            // weightList[i] and decimalList[j] as Ints.
            dialogBean.mPositiveOnClickListener = OnDialogButtonClickListener { dialog ->
                viewModel.saveWeight(
                    Contants.weightList[index].toInt(),
                    CurrencyDialog.decimalList[decimalIndex].toInt()
                )
                dialog.dismiss()
            }
            dialogBean.mNegativeButtonText = context.getString(R.string.mine_cancel)
            dialogBean.mNegativeOnClickListener = OnDialogButtonClickListener { dialog ->
                dialog.dismiss()
            }
            dialogBean.mOnDismissListener = MesResetOnDismissListener3(this@MesFragment)

            CurrencyDialog().apply {
                bean = dialogBean
                show(this@MesFragment.requireActivity().supportFragmentManager, "weight_dialog")
            }
        }

        binding?.itemBirthday?.setDebouncedClickListener {
            if (dialogShowing) return@setDebouncedClickListener
            dialogShowing = true

            // Changed only by dateChangeListener, so confirm saves the last date the picker
            // reported during this dialog.
            var selectTime = ""

            val pickBuilder =
                DateTimeDialog(
                    requireContext(),
                    viewModel.mBirthdayCalendar.get(Calendar.YEAR),
                    viewModel.mBirthdayCalendar.get(Calendar.MONTH),
                    viewModel.mBirthdayCalendar.get(Calendar.DAY_OF_MONTH)
                )
            with(pickBuilder.builder) {
                config.apply {
                    activityPattern = true
                    configPattern = true
                }
                setPositiveButton(getString(R.string.common_confirm)) { _, _ ->
                    viewModel.saveBirthday(selectTime)
                }
                setNegativeButton(getString(R.string.mine_cancel), EmptyDialogClickListener())
            }
            // Dates arrive as strings in the pattern set by setFormat below.
            pickBuilder.dateChangeListener = { date -> selectTime = date }
            pickBuilder.builder.config.onDismissCallBack = MesResetOnDismissListener4(this)
            val year = viewModel.mBirthYear
            // The year range is relative to the stored birth year, e.g. mBirthYear 1990 allows
            // 1907 through 2008.
            pickBuilder.minValue = year - 83
            pickBuilder.maxValue = year + 18
            pickBuilder.setFormat("yyyy-MM-dd")

            val mAlertDialog = pickBuilder.build()
            // Both drawable casts can throw, and any Throwable is swallowed. A failure here also
            // skips setting the title show listener, but the dialog is still shown.
            try {
                // Tablets use the fold variant of the dialog background; the inner
                // GradientDrawable is recoloured to bg_dialog.
                val background = ContextCompat.getDrawable(
                    requireContext(),
                    if (requireContext().isTablet()) R.drawable.os_dialog_background_fold else R.drawable.os_dialog_background
                ) as InsetDrawable
                (background.drawable as GradientDrawable).setColor(requireContext().getColor(R.color.bg_dialog))
                mAlertDialog?.window?.setBackgroundDrawable(background)
                pickBuilder.dateTimePicker.setWheelBackgroundColor(requireActivity().getColor(R.color.bg_dialog))
                mAlertDialog?.setOnShowListener(DialogTitleShowListener(this, mAlertDialog))
            } catch (e: Throwable) {
                // 背景设置失败时忽略，继续显示对话框
            }
            mAlertDialog?.show()


            // AlertDialog creates its buttons only once shown, so the buttons are styled after
            // show(), not before.
            mAlertDialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.run {
                this.setTextColor(requireContext().getColor(R.color.primary_F80))
                this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f)
                this.backgroundTintList = null
            }

            // Only the positive button gets the primary text colour; both buttons drop the
            // background tint and use 16dp text.
            mAlertDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.run {
                this.backgroundTintList = null
                this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f)
            }

        }
        // Observed with viewLifecycleOwner, so the observer stops when the view is destroyed. Only
        // the male or female label triggers the listener, so any other text, such as an unset
        // value, does not.
        viewModel.mGenderText.observe(viewLifecycleOwner) {
            if (it == getString(R.string.mine_male) || it == getString(R.string.mine_female) ) {
                genderChangeListener?.onGenderChanged()
            }
        }
    }
}
