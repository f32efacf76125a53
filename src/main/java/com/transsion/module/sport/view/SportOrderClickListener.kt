/*
 * On click, opens the "id_sport_order" page through MainEngineManager and passes the view model's
 * current tabSortList value under the "list" key.
 */
package com.transsion.module.sport.view

import android.content.Context
import android.view.View
import com.transsion.common.flutter.MainEngineManager

class SportOrderClickListener(private val fragment: SportFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context: Context = fragment.requireContext()
        // LinkedHashMap keeps the params in the order they were put in.
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["list"] = fragment.viewModel.tabSortList.value
        MainEngineManager.openPage(context, "id_sport_order", params)
    }
}
