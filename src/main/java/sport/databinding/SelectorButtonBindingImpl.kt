/*
 * Styles one text view as a rounded selectable button, whose background and text color both switch
 * on the view's selected state. Nothing is observed and no variable is stored. The whole look is
 * built once, when invalidateAll sets bit 0x1 and executeBindings runs. Later changes to the
 * selected state are handled by the state-list drawable and color list themselves, with no rebind.
 */
package sport.databinding

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.transsion.module.sport.R

class SelectorButtonBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : TextCardBaseBinding(bindingComponent, root, bindings[1] as TextView) {

    var dirtyFlags: Long = -1L

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, root,
        mapBindings(bindingComponent, root, 2, null, null)
    )

    init {
        (bindings[0] as FrameLayout).tag = null
        textView.tag = null
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }


    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        // Colors and the radius are resolved against the view's resources at the time this pass
        // runs.
        if (dirtyFlags and 1L != 0L) {
            val color_eee_333 = getColorFromResource(textView, R.color.sport_color_EEE_333)
            val selectedColor = getColorFromResource(textView, R.color.primary_F80)
            val radius = textView.resources.getDimension(R.dimen.view_24px)
            // first entry is the selected state, second the unselected one
            val backgroundStates = Array(2) { index ->
                intArrayOf(
                    if (index == 0) android.R.attr.state_selected else -android.R.attr.state_selected
                )
            }
            // StateListDrawable uses the first entry whose state set matches, so the selected
            // entry must be added before the negated one. The negative attribute matches any state
            // that is not selected.
            val background = StateListDrawable()
            val selectedDrawable = GradientDrawable()
            selectedDrawable.setColor(selectedColor)
            selectedDrawable.cornerRadius = radius
            background.addState(backgroundStates[0], selectedDrawable)
            val normalDrawable = GradientDrawable()
            normalDrawable.setColor(color_eee_333)
            normalDrawable.cornerRadius = radius
            background.addState(backgroundStates[1], normalDrawable)
            textView.setBackgroundDrawable(background)

            val colorTextPrimary = getColorFromResource(textView, R.color.sport_color_000_DDD)
            val selectedTextColor = getColorFromResource(textView, R.color.white)
            val textStates = Array(2) { index ->
                intArrayOf(
                    if (index == 0) android.R.attr.state_selected else -android.R.attr.state_selected
                )
            }
            // Colors line up with textStates by index: selected gets white, and every other state
            // gets sport_color_000_DDD.
            textView.setTextColor(
                ColorStateList(textStates, intArrayOf(selectedTextColor, colorTextPrimary))
            )
        }

    }

    override fun onFieldChange(localFieldId: Int, ref: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) return true else false

        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L
        }
        requestRebind()
    }

    /**
     * Accepts any id and stores nothing. No dirty bit is set, so no rebind follows.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return true
    }
}
