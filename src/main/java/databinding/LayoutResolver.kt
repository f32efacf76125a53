/*
 * Base for mapping a view id and its tags to a layout id, keeping the supplied layout table.
 */
package databinding

import android.util.SparseIntArray

abstract class LayoutResolver<T>(layouts: SparseIntArray) {

    val layouts: SparseIntArray

    abstract fun resolveLayout(viewId: Int, tags: List<T>): Int

    init {
        this.layouts = layouts
    }
}
