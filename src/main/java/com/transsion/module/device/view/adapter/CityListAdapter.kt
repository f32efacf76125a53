/*
 * Shows a list of City items, each as either a row with a letter header or a plain row. The
 * constructor maps type -99 to item_city_with_letter and -100 to item_city and hands that table to
 * CityItemTypeResolver, which picks -99 when the row's type is one of letterMap's values.
 * setNewData swaps letterMap before the list, so the resolver sees the new map on the redraw.
 */
package com.transsion.module.device.view.adapter

import android.util.SparseIntArray
import android.widget.TextView
import com.chad.library.adapter.base.a_2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.transsion.common.db.entity.City
import com.transsion.common.utils.LogUtil
import com.transsion.module.device.R
import com.transsion.module.device.view.share.firstLetter
import java.util.LinkedHashMap

/**
 * @ClassName CityListAdapter
 */
class CityListAdapter : a_2<City, BaseViewHolder> {
    // City 的 name 第一个字符到索引的映射
    var letterMap: Map<String, Int>

    constructor(data: List<City>, letterMap: LinkedHashMap<String, Int>) : super(data) {
        this.letterMap = letterMap
        val array = SparseIntArray()
        array.put(-99, R.layout.item_city_with_letter)
        array.put(-100, R.layout.item_city)
        k = CityItemTypeResolver(this, array)
        i.add(R.id.tv_city)
    }

    override fun d(holder: BaseViewHolder, item: City) {
        // 获取当前 item 的类型
        val itemType = holder.itemViewType

        // Only -99 rows have a letter view to fill.
        if (itemType == -99) {
            // 设置字母
            holder.getView<TextView>(R.id.tv_city_letter).text = item.firstLetter
        }
        // 设置名字
        holder.getView<TextView>(R.id.tv_city).text = item.cityName
    }

    fun setNewData(list: List<City>?, newLetterMap: Map<String, Int>) {
        letterMap = newLetterMap
        LogUtil.logInfo("setNewData ${list?.size}")
        // Passing the list already held still redraws, so a changed letterMap takes effect.
        if(a === list){
            notifyDataSetChanged()
            return
        }
        if(list !== a){
            // A null list is replaced by an empty one.
            a = list ?: mutableListOf()
            notifyDataSetChanged()
            f?.onDataChanged()
        }
    }
}
