/*
 * Builds a configurable alert dialog, as a fold-aware dialog fragment, from the optional
 * DialogBean held in bean. onCreateDialog inflates the layout, wraps its views in mBinding, and
 * then applies each bean field that is not null: title, message, radio items, one or two number
 * wheels, buttons, a custom view and cancel behaviour. The two wheel listeners read both wheels
 * through mBinding, so they rely on onCreateDialog having set it first. The bean is set before the
 * dialog is shown, usually through Builder, and is read again in onCancel and onDismiss.
 */
package com.transsion.common.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import com.transsion.common.R
import com.transsion.common.bean.DialogBean
import com.transsion.common.utils.LogUtil
import com.transsion.widgetslib.widget.timepicker.wheel.WheelView
import app.databinding.TimePickerDialogBinding
import app.valmebex.BaseFoldDialogFragment
import java.util.Locale

open class CurrencyDialog: BaseFoldDialogFragment() {

    /**
     * Set in onCreateDialog, so any access to it before that call throws.
     */
    lateinit var mBinding: TimePickerDialogBinding

    /**
     * Holds every setting for the dialog; when it is null, each optional section falls through to
     * its hidden or default branch.
     */
    var bean: DialogBean? = null

    /**
     * Each bean section below is guarded by ?.let, so a field that is null leaves the layout's
     * default in place, unless an elvis branch hides the view.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        LogUtil.logDebug("CurrencyDialog#onCreateDialog")
        val builder = AlertDialog.Builder(requireContext())
        val root = layoutInflater.inflate(R.layout.common_dialog_currency,null,false)
        // 按 ID 查找布局中的子 View，缺失时抛出异常
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
        val customView = findRequiredView<FrameLayout>(R.id.custom_view)
        val devideLine = findRequiredView<View>(R.id.devide_line)
        val llBottom = findRequiredView<LinearLayout>(R.id.ll_bottom)
        val llWheel = findRequiredView<RelativeLayout>(R.id.ll_wheel)
        val rgSingleChoose = findRequiredView<RadioGroup>(R.id.rg_single_choose)
        val rlWheel = findRequiredView<LinearLayout>(R.id.rl_wheel)
        val tvMessage = findRequiredView<TextView>(R.id.tv_message)
        val tvNegative = findRequiredView<Button>(R.id.tv_Negative)
        val tvPoint = findRequiredView<TextView>(R.id.tv_point)
        val tvPositive = findRequiredView<Button>(R.id.tv_positive)
        val tvTitle = findRequiredView<TextView>(R.id.tv_title)
        val tvUnit = findRequiredView<TextView>(R.id.tv_unit)
        val wvData = findRequiredView<WheelView>(R.id.wv_data)
        val wvDecimal = findRequiredView<WheelView>(R.id.wv_decimal)
        // The binding is built by hand from views looked up by ID, so a layout missing any of
        // these IDs fails here with the named resource.
        mBinding = TimePickerDialogBinding(root as CardView, customView, devideLine, llBottom, llWheel,
            rgSingleChoose, rlWheel, tvTitle, tvNegative, tvUnit, tvPositive, tvPoint, tvMessage,
            wvData, wvDecimal)
        builder.setView(mBinding.root)
        val dialog = builder.create()
        // 从保存状态重建时不再初始化弹窗内容
        if(savedInstanceState != null){
            this.applyScreenState(false,false)
            return dialog
        }

        val window: Window? = dialog.window
        if (window !=null) {
            window.decorView?.setOnTouchListener(CurrencyDialogTouchListener(this))
        }
        // The regex must match the whole text, so "Cancel" forces left-to-right while "Cancel now"
        // (it has a space) or non-Latin text follows the locale; this reads the layout's text,
        // because the bean's negative text is only set further down.
        val  languageDir = if("[a-zA-Z]+".toRegex().matches(mBinding.cancelButton.text.toString())){
            View.LAYOUT_DIRECTION_LTR
        }else{
            View.LAYOUT_DIRECTION_LOCALE
        }
        mBinding.contentContainer.layoutDirection = languageDir
        // The assignment inside let yields Unit, which is not null, so the elvis branch runs only
        // when bean or mTitle is null.
        bean?.mTitle?.let {
            mBinding.hourLabel.text = it
        }?:let {
            mBinding.hourLabel.visibility = View.GONE
        }
        bean?.mMessageColor?.let {
            mBinding.titleText.setTextColor(it)
        }
        bean?.mMessage?.let {
            mBinding.titleText.text = it
        } ?: let {
            mBinding.titleText.visibility = View.GONE
        }
        bean?.mItemList?.let {
            mBinding.modeGroup.visibility = View.VISIBLE
            // Each radio button's id is set to its list index, so mDefaultIndex and the index
            // passed to the click listener both count from zero, e.g. items ["°C", "°F"] with
            // default 1 checks "°F".
            for(i in it.indices){
                val root = layoutInflater.inflate(R.layout.common_radio_button,null,false)
                val radioButton = root.findViewById<RadioButton>(R.id.radioButton)!!
                val itemTitle = root.findViewById<TextView>(R.id.tv_title)!!
                //根据语言修改选项标题的对齐方式
                val languageCode = Locale.getDefault().language
                val spinnerLv1 = root.findViewById<LinearLayout>(R.id.ll_container)!!
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                root.rootView.layoutParams = params
                itemTitle.text = it[i]
                radioButton.id = i
                // Each row is inflated from the same layout, so the shared child IDs are told
                // apart only by the index set on the radio button.
                mBinding.modeGroup.addView(root)
                //乌尔都语、库尔德语下温度单位选项靠末端对齐
                if((languageCode == "ur" || languageCode == "ckb") && (itemTitle.text == ("\u00B0" +"C") || itemTitle.text == ("\u00B0" +"F"))){
                    itemTitle.gravity = Gravity.END
                }
                // Clicks are handled on the row container rather than on the radio button, and
                // each listener is given the fragment, the row index and the dialog.
                spinnerLv1.setOnClickListener(DialogItemClickListener(this,i,dialog))
            }
        }
        // This only matches a radio button whose id equals the index, which exists only when
        // mItemList was given.
        bean?.mDefaultIndex?.let {
            mBinding.modeGroup.check(it)
        }
        // Setting the wheel data also makes the whole picker area visible; the wheel scrolls
        // cyclically over the supplied items.
        bean?.mData?.let { data ->
            mBinding.pickerContainer.visibility = View.VISIBLE
            mBinding.hourWheel.setData(data)
            mBinding.hourWheel.setCyclic(true)
            mBinding.hourWheel.setWheelBackgroundColor(Color.TRANSPARENT)
        }
        bean?.mDefaultData?.let {
            // mDefaultData is a position in mData, not a value.
            mBinding.hourWheel.selectedItemPosition = it
        }
        bean?.mNeedDecimal?.let { needDecimal ->
            if(needDecimal){
                mBinding.subtitleText.visibility = View.VISIBLE
                mBinding.minuteWheel.visibility= View.VISIBLE
                // With decimals, the second wheel offers the digits 0 to 9 from decimalList, so
                // its position equals the digit.
                mBinding.minuteWheel.setData(decimalList)
                mBinding.minuteWheel.setCyclic(true)
                mBinding.minuteWheel.setWheelBackgroundColor(Color.TRANSPARENT)
            }else{
                // Without decimals, the first wheel takes the full width in place of sharing it
                // with the hidden second wheel.
                val lp = mBinding.hourWheel.layoutParams
                lp.width = FrameLayout.LayoutParams.MATCH_PARENT
            }
        }
        bean?.mDefaultDecimal?.let {
            mBinding.minuteWheel.selectedItemPosition = it
        }
        bean?.mUnit?.let { unit ->
            if(!TextUtils.isEmpty(unit)){
                mBinding.minuteLabel.text = unit
                val lp = mBinding.buttonContainer.layoutParams
                lp.width = FrameLayout.LayoutParams.WRAP_CONTENT
            }
        }
        // Both wheels share one listener object, and each reports the pair (first wheel position,
        // second wheel position).
        bean?.mOnWheelChangeListener?.let {
            mBinding.hourWheel.setOnWheelChangedListener(DataWheelListener(it,this))
            mBinding.minuteWheel.setOnWheelChangedListener(DecimalWheelListener(it,this))
        }
        bean?.mPositiveButtonText?.let {
            mBinding.confirmButton.text = it
        } ?:let {
            mBinding.confirmButton.visibility = View.GONE
            mBinding.divider.visibility = View.GONE
        }
        bean?.mPositiveOnClickListener?.let {
            mBinding.confirmButton.setOnClickListener(DialogPrimaryClickListener(it,dialog))
        }
        bean?.mPositiveButtonColor?.let {
            mBinding.confirmButton.setTextColor(it)
        }
        bean?.mNegativeButtonText?.let {
            mBinding.cancelButton.text = it
        }?:let {
            mBinding.cancelButton.visibility = View.GONE
            mBinding.divider.visibility = View.GONE
        }
        bean?.mNegativeOnClickListener?.let {
            mBinding.cancelButton.setOnClickListener(DialogSecondaryClickListener(it,dialog))
        }
        bean?.mNegativeButtonColor?.let {
            mBinding.cancelButton.setTextColor(it)
        }
        bean?.mCancelable?.let {
            isCancelable = it
            getDialog()?.setCancelable(it)
        }
        bean?.mCustomViewRes?.let { id ->
            val root = LayoutInflater.from(context).inflate(id, mBinding.frameContainer, false)
            mBinding.frameContainer.addView(root)
            mBinding.frameContainer.visibility = View.VISIBLE
            mBinding.titleText.visibility = View.GONE
            // The callback receives this fragment and the inflated root, so it can bind its own
            // views.
            bean?.mCustomsViewBinding?.invoke(this,root)
        }
        // Any non-null value, false included, hides this container.
        bean?.mHideBottomView?.let {
            mBinding.contentContainer.visibility = View.GONE
        }
        // 该配置当前未做处理
        bean?.mWindowTranslucentNavigation?.let {
        }
        bean?.mIsFromAct?.let {
            hasTopInset = it
        }
        return dialog
    }

    /**
     * The cancel listener is passed the current dialog, cast to AlertDialog, and only while the
     * fragment is cancelable.
     */
    override fun onCancel(dialog: DialogInterface) {
        LogUtil.logInfo("onCancel")
        if (isCancelable) {
            bean?.mOnCancelListener?.onButtonClick(getDialog() as AlertDialog)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // super runs first, so the fragment's own dismiss handling finishes before the bean's
        // listener is called.
        super.onDismiss(dialog)
        bean?.mOnDismissListener?.onDismiss(dialog)
    }


    class DataWheelListener(
        val listener: OnIntPairListener,
        val dialog: CurrencyDialog
    ): WheelView.OnWheelChangedListener {
        /**
         * Example: the first wheel moves to position 5 while the second wheel is at 3, giving
         * onIntPair(5, 3).
         */
        override fun onWheelItemChanged(oldIndex: Int, newIndex: Int) {
            listener.onIntPair(newIndex,dialog.mBinding.minuteWheel.selectedItemPosition)
        }

        override fun onWheelScrollStarted() {
        }

        override fun onWheelScrolling() {

        }

        override fun onWheelScrollFinished() {
        }
    }
    class DecimalWheelListener(
        val listener: OnIntPairListener,
        val dialog: CurrencyDialog
    ): WheelView.OnWheelChangedListener {
        /**
         * Mirror of DataWheelListener: the changed second wheel position goes second, and the
         * first wheel's current position goes first.
         */
        override fun onWheelItemChanged(oldIndex: Int, newIndex: Int) {
            listener.onIntPair(dialog.mBinding.hourWheel.selectedItemPosition,newIndex)
        }

        override fun onWheelScrollStarted() {
        }

        override fun onWheelScrolling() {
        }

        override fun onWheelScrollFinished() {
        }
    }

    /**
     * Every setter writes into the same bean, so dialogs built more than once from one Builder
     * share a single DialogBean instance.
     */
    class Builder(mContext: Context){
        val bean: DialogBean = DialogBean()

        fun setCancelable(mCancelable: Boolean){
            bean.mCancelable = mCancelable
        }

        fun build(): CurrencyDialog {
            // The bean is assigned after construction, before the dialog is shown, which is when
            // onCreateDialog reads it.
            return CurrencyDialog().apply {
                bean = this@Builder.bean
            }
        }

        fun setFromActivity(isFromAct: Boolean) {
            bean.mIsFromAct = isFromAct
        }

        fun setMessage(MessageStr: String){
            bean.mMessage = MessageStr
        }

        fun setPositiveButton(
            text: String,
            mPositiveOnClickListener: OnDialogButtonClickListener
        ){
            bean.mPositiveButtonText = text
            bean.mPositiveOnClickListener = mPositiveOnClickListener
        }
    }

    companion object {
        // 小数位可选值 0-9
        val decimalList by lazy {
            mutableListOf<Int>().apply {
                var i = 0
                while (i < 10) add(i++)
            }
        }
    }
}
