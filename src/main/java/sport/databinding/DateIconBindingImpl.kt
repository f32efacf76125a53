/*
 * Binds a month header row: a date label and an expand/collapse arrow, both taken from one
 * MonthHeaderItem adapter item. Setting the item or invalidating sets bits in dirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits, works out the year/month
 * text and the arrow drawable, and writes both views. Nothing on the item is observed, so a change
 * to its expanded state or date reaches the views only when the item is set again or everything is
 * invalidated.
 */
package sport.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.transsion.common.utils.format2
import com.transsion.module.sport.R
import com.transsion.module.sport.view.adapter.MonthHeaderItem
import app.binding.TextViewBindings
import graphics.DrawableLoader
import java.util.Date
import java.util.Locale

class DateIconBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : AbstractItemBinding(root, bindingComponent) {

    /**
     * Bit 0x1 means the adapter item was set and 0x2 means a full rebind; higher bits are only
     * added inside executeBindings to choose which date parts to compute. invalidateAll in init
     * replaces the starting -1.
     */
    var dirtyFlags: Long = -1L

    val dateText: TextView
    val iconView: ImageView
    constructor(root: View, bindingComponent: DataBindingComponent?): this(
        bindingComponent, root,
        mapBindings(bindingComponent, root, 3, null, null)
    )

    init {
        (bindings[0] as FrameLayout).tag = null
        dateText = bindings[1] as TextView
        dateText.tag = null
        iconView = bindings[2] as ImageView
        iconView.tag = null
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Take and clear the flags under the lock, so bits set by another thread during this pass
        // stay for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val monthHeaderItem = this.adapterItem
        var iconViewAndroidDrawableUpIconViewAndroidDrawableDown: Drawable? = null
        var dateTextAndroidStringVnd2538Model: String? = null
        var datemonth = 0
        var dateyear = 0
        var monthHeaderItemDate: Date? = null
        var isViVN = false
        var monthHeaderItemExpanded = false
        if (dirtyFlags and 0x3L != 0L) {

            // Compares the whole default locale string, so only exactly vi_VN swaps the order;
            // plain vi or vi with another region does not.
            isViVN = Locale.getDefault().toString() == "vi_VN"
            if (dirtyFlags and 0x3L != 0L) {
                // Either branch sets one bit matched by 0x48 and one matched by 0x84, so both year
                // and month are computed whenever 0x1 or 0x2 is dirty.
                dirtyFlags = if (isViVN) {
                    dirtyFlags or 0x8L or 0x80L
                } else {
                    dirtyFlags or 0x4L or 0x40L
                }
            }
            if (monthHeaderItem != null) {
                monthHeaderItemExpanded = monthHeaderItem.isExpanded
            }
            // Not expanded shows the down arrow and expanded shows the up arrow; a null item
            // counts as not expanded.
            val monthHeaderItemExpanded1 = !monthHeaderItemExpanded
            if (dirtyFlags and 0x3L != 0L) {
                dirtyFlags = dirtyFlags or if (monthHeaderItemExpanded1) 0x20L else 0x10L
            }
            iconViewAndroidDrawableUpIconViewAndroidDrawableDown = DrawableLoader.getDrawable(
                iconView.context,
                if (monthHeaderItemExpanded1) R.drawable.sport_ic_down else R.drawable.sport_ic_up
            )
        }
        if (dirtyFlags and 0xccL != 0L) {

            if (monthHeaderItem != null) {
                monthHeaderItemDate = monthHeaderItem.date
            }
            // Date.year counts from 1900 and Date.month starts at 0, hence +1900 and +1; with no
            // item or no date the label falls back to year 1900 and month 1.
            if (dirtyFlags and 0x48L != 0L) {
                if (monthHeaderItemDate != null) {
                    dateyear = monthHeaderItemDate.year
                }

                dateyear += 1900
            }
            if (dirtyFlags and 0x84L != 0L) {
                if (monthHeaderItemDate != null) {
                    datemonth = monthHeaderItemDate.month
                }

                datemonth += 1
            }
        }
        if (dirtyFlags and 0x3L != 0L) {

            // vi_VN shows month.year, other locales year.month
            dateTextAndroidStringVnd2538Model = format2(
                "%d.%d",
                if (!isViVN) dateyear else datemonth,
                if (isViVN) dateyear else datemonth
            )
        }
        if (dirtyFlags and 0x3L != 0L) {

            TextViewBindings.setText(dateText, dateTextAndroidStringVnd2538Model)
            iconView.setImageDrawable(iconViewAndroidDrawableUpIconViewAndroidDrawableDown)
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
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Only id 7, the adapter item, is accepted, with the same effect as setAdapterItem; other ids
     * return false so the caller knows they were not taken.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            7 -> {
                adapterItem = value as MonthHeaderItem?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                notifyPropertyChanged(7)
                requestRebind()
                return true
            }
            else -> return false
        }
    }

    override fun setAdapterItem(adapterItem: MonthHeaderItem?) {
        this.adapterItem = adapterItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }
}
