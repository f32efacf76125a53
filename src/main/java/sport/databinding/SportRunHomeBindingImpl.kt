/*
 * Binds the run home screen to a SportRunHomeViewModel: a distance label with a km suffix, a title
 * text, tip views and a status group whose visibility follows view model state, plus press
 * effects, RTL mirroring and click handlers. Two StateFlows and two LiveData values are registered
 * under local ids 0 to 3. A change sets the matching bit through onFieldChange, and
 * executeBindings recomputes only the views whose masks include it. Every per-value mask also
 * holds the view-model bit 0x10 and the full-rebind bit 0x20, so either refreshes all values.
 * Listeners and mirroring are set only on 0x20.
 */
package sport.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.TextViewBindings
import graphics.DrawableLoader
import com.airbnb.lottie.LottieAnimationView
import com.transsion.module.sport.R
import com.transsion.module.sport.view.adapter.BindAdapter
import com.transsion.module.sport.viewmodel.SportRunHomeViewModel
import kotlinx.coroutines.flow.StateFlow
import listeners2.ClickListener
import java.util.Locale

class SportRunHomeBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : AbstractRunHomeBinding(
    bindingComponent,
    root,
    bindings[10] as Button,
    bindings[12] as Button,
    bindings[11] as LottieAnimationView,
    bindings[4] as View,
    bindings[3] as TextView,
    bindings[5] as ImageView,
    bindings[14] as ImageView,
    bindings[6] as ImageView,
    bindings[8] as ImageView,
    bindings[7] as TextView,
    bindings[2] as TextView,
    bindings[1] as ImageView
), ClickListener.ClickCallback {

    /**
     * Bits: 0x1 ellaTipsState, 0x2 goalTipsVisible, 0x4 mTotalDistStr, 0x8 tipsState, 0x10 view
     * model, 0x20 full rebind. Bits from 0x40 up only record which branch a Boolean took.
     */
    var dirtyFlags: Long = -1L

    val statusGroup: Group
    /**
     * The listeners with ids 2, 3 and 1 are attached to divider, iconLeft and titleText, and all
     * lead to onItemClick.
     */
    val onClickCallback2: ClickListener
    val onClickCallback3: ClickListener
    val onClickCallback1: ClickListener

    /**
     * The array has 15 slots, and sViewsWithIds places two views looked up by id at slots 13 and
     * 14.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?): this(
        bindingComponent, root,
        mapBindings(bindingComponent, root, 15, null, sViewsWithIds)
    )

    init {
        leftButton.tag = null
        rightButton.tag = null
        animationView.tag = null
        divider.tag = null
        titleText.tag = null
        iconLeft.tag = null
        iconTop.tag = null
        iconBottom.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        statusGroup = bindings[9] as Group
        statusGroup.tag = null
        valueText.tag = null
        labelText.tag = null
        iconExtra.tag = null
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        onClickCallback2 = ClickListener(this, 2)
        onClickCallback3 = ClickListener(this, 3)
        onClickCallback1 = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Ids 1, 2 and 3 all call showEllaTips, so the three tap targets act the same; with a null
     * view model a tap does nothing.
     */
    override fun onItemClick(position: Int, view: View?) {
        when (position) {

            1 -> runHomeViewModel?.showEllaTips()
            2 -> runHomeViewModel?.showEllaTips()
            3 -> runHomeViewModel?.showEllaTips()
        }

    }


    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val runHomeViewModel = this.runHomeViewModel
        // -1 mirrors the animation and its icon for right-to-left locales
        var layoutDirectionScale = 0
        if (dirtyFlags and 0x20L != 0L) {
            val isRtl =
                TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
            if (dirtyFlags and 0x20L != 0L) {
                dirtyFlags = dirtyFlags or if (isRtl) 2048L else 1024L
            }
            layoutDirectionScale = if (isRtl) -1 else 1
        }

        var iconTopVisibility = 0
        var titleTextValue: String? = null
        var statusGroupVisibility = 0
        var totalDist: String? = null
        var valueTextVisibility = 0
        var iconBottomVisibility = 0
        // 0x3f matches any of the six input bits. Inner masks such as 0x31 = 0x20 + 0x10 + 0x1 tie
        // each value to its own bit plus the two refresh bits.
        if (dirtyFlags and 0x3fL != 0L) {

            if (dirtyFlags and 0x31L != 0L) {
                val runHomeViewModelEllaTipsState = runHomeViewModel?.ellaTipsState
                // StateFlows are registered with updateStateFlowRegistration rather than the
                // LiveData call, under ids 0 and 3. onFieldChange turns their changes back into
                // bits 0x1 and 0x8.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, runHomeViewModelEllaTipsState)
                val ellaTipsVisible = safeUnbox(runHomeViewModelEllaTipsState?.value as Boolean?)
                if (dirtyFlags and 0x31L != 0L) {
                    dirtyFlags = dirtyFlags or if (ellaTipsVisible) 128L else 64L
                }
                iconTopVisibility = if (ellaTipsVisible) View.VISIBLE else View.GONE
            }
            // totalDistText is a plain property with no registration, so titleText updates only
            // when the view model is set or everything is invalidated.
            if (dirtyFlags and 0x30L != 0L && runHomeViewModel != null) {
                titleTextValue = runHomeViewModel.totalDistText
            }
            if (dirtyFlags and 0x32L != 0L) {
                val runHomeViewModelGoalTipsVisibility =
                    runHomeViewModel?.goalTipsVisible
                updateLiveDataRegistration(1, runHomeViewModelGoalTipsVisibility)
                val goalTipsVisible = safeUnbox(runHomeViewModelGoalTipsVisibility?.value)
                if (dirtyFlags and 0x32L != 0L) {
                    dirtyFlags = dirtyFlags or if (goalTipsVisible) 8192L else 4096L
                }
                statusGroupVisibility = if (goalTipsVisible) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x34L != 0L) {
                val runHomeViewModelTotalDistStr =
                    runHomeViewModel?.mTotalDistStr
                updateLiveDataRegistration(2, runHomeViewModelTotalDistStr)
                totalDist = runHomeViewModelTotalDistStr?.value as String?
            }
            if (dirtyFlags and 0x38L != 0L) {
                val runHomeViewModelTipsState = runHomeViewModel?.tipsState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, runHomeViewModelTipsState)
                val tipsStateGetValue = safeUnbox(runHomeViewModelTipsState?.value as Boolean?)
                if (dirtyFlags and 0x38L != 0L) {
                    dirtyFlags = if (tipsStateGetValue) {
                        dirtyFlags or 0x200L or 32768L
                    } else {
                        dirtyFlags or 0x100L or 16384L
                    }
                }
                // valueText uses INVISIBLE, so it keeps its layout space when hidden, while
                // iconBottom uses GONE. A null view model or value unboxes to false and hides
                // both.
                valueTextVisibility = if (tipsStateGetValue) View.VISIBLE else View.INVISIBLE
                iconBottomVisibility = if (tipsStateGetValue) View.VISIBLE else View.GONE
            }
        }

        var labelTextAndroidStyleText148BlackRobotoMediumitalic = 0
        var labelTextAndroidStyleText51RobotoBoldItaticBbb = 0
        // The two style ids are read only when the distance text is rebound, and are passed with
        // the km string to setSuffixedText at the end.
        if (dirtyFlags and 0x34L != 0L) {
            labelTextAndroidStyleText148BlackRobotoMediumitalic = R.style.text_148_black_roboto_mediumitalic
            labelTextAndroidStyleText51RobotoBoldItaticBbb = R.style.text_51_roboto_bold_itatic_bbb
        }
        if (dirtyFlags and 0x20L != 0L) {
            BindAdapter.setPressAlpha(leftButton, 1, 0.8f)
            BindAdapter.setPressAlpha(rightButton, 1, 0.8f)
            BindAdapter.setPressAlpha(animationView, 1, 0.85f)
            divider.setOnClickListener(onClickCallback2)
            titleText.setOnClickListener(onClickCallback1)
            BindAdapter.setRtlMirror(iconLeft)
            iconLeft.setOnClickListener(onClickCallback3)
            BindAdapter.setRtlMirror(iconTop)
            // Marking the drawable auto-mirrored lets it flip when the layout direction is RTL.
            val tipDrawable = DrawableLoader.getDrawable(valueText.context, R.drawable.sport_bg_ella_tip)!!
            tipDrawable.isAutoMirrored = true
            valueText.background = tipDrawable
            // scaleX of -1 mirrors animationView and iconExtra horizontally for an RTL default
            // locale, while 1 leaves them as laid out.
            if (getBuildSdkInt() >= 11) {
                val scale = layoutDirectionScale.toFloat()
                animationView.scaleX = scale
                iconExtra.scaleX = scale
            }
        }
        if (dirtyFlags and 0x30L != 0L) {
            TextViewBindings.setText(titleText, titleTextValue)
        }
        if (dirtyFlags and 0x31L != 0L) {
            iconTop.visibility = iconTopVisibility
        }
        if (dirtyFlags and 0x38L != 0L) {
            iconBottom.visibility = iconBottomVisibility
            valueText.visibility = valueTextVisibility
        }
        if (dirtyFlags and 0x32L != 0L) {
            statusGroup.visibility = statusGroupVisibility
        }
        if (dirtyFlags and 0x34L != 0L) {
            com.transsion.common.view.adapter.BindAdapter.setSuffixedText(
                labelText, totalDist,
                labelText.resources.getString(R.string.sport_unit_km),
                labelTextAndroidStyleText148BlackRobotoMediumitalic,
                labelTextAndroidStyleText51RobotoBoldItaticBbb, 1
            )
        }

    }

    /**
     * The ids match the registrations in executeBindings: 0 ellaTipsState, 1 goalTipsVisible, 2
     * mTotalDistStr, 3 tipsState. Unknown ids return false.
     */
    override fun onFieldChange(localFieldId: Int, ref: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeRunHomeViewModelEllaTipsState(ref as StateFlow<Boolean>?, fieldId)
            }
            1 -> {
                return onChangeRunHomeViewModelGoalTipsVisibility(ref as MutableLiveData<Boolean>?, fieldId)
            }
            2 -> {
                return onChangeRunHomeViewModelTotalDistStr(ref as LiveData<String>?, fieldId)
            }
            3 -> {
                return onChangeRunHomeViewModelTipsState(ref as StateFlow<Boolean>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeRunHomeViewModelEllaTipsState(
        ref: StateFlow<Boolean>?,
        fieldId: Int
    ): Boolean {
        // Only fieldId 0 sets the bit; any other field id returns false and leaves the flags as
        // they are.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    private fun onChangeRunHomeViewModelGoalTipsVisibility(
        ref: MutableLiveData<Boolean>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    private fun onChangeRunHomeViewModelTotalDistStr(
        ref: LiveData<String>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    private fun onChangeRunHomeViewModelTipsState(ref: StateFlow<Boolean>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) return true else false

        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * Id 36 is the view model variable. It marks 0x10 just like setRunHomeViewModel, so all four
     * registered values and the title text are re-read on the next pass.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            36 -> {
                runHomeViewModel = value as SportRunHomeViewModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                notifyPropertyChanged(36)
                requestRebind()
                return true
            }
            else -> return false
        }
    }

    override fun setRunHomeViewModel(runHomeViewModel: SportRunHomeViewModel?) {
        this.runHomeViewModel = runHomeViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(36)
        requestRebind()
    }

    /**
     * Maps the layout ids tv_tip and iv_close to binding slots 13 and 14; slot 14 is handed to the
     * superclass as an ImageView.
     */
    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.tv_tip, 13)
            sViewsWithIds.put(R.id.iv_close, 14)
        }
    }

}
