/*
 * GridLayoutManager that carries its adapter. When built, it installs a GroupSpanSizeLookup built
 * around itself through super, because its own setSpanSizeLookup override does nothing.
 */
package com.sybenex.widgetlib.timeSelect.base

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

import app.recycler.BaseRecyclerAdapter
import app.recycler.GroupSpanSizeLookup

class GroupedGridLayoutManager(context: Context?, spanCount:Int,val adapter: BaseRecyclerAdapter?):GridLayoutManager(context,spanCount){
    init {
        super.setSpanSizeLookup(GroupSpanSizeLookup(this))
    }

    // 分组的 SpanSizeLookup 已在 init 中设置，忽略外部设置
    override fun setSpanSizeLookup(spanSizeLookup: SpanSizeLookup) {
    }
}
