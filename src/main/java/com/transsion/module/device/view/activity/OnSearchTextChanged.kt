/*
 * Re-filters all cities on each search text change, rebuilds the view model's result list and
 * letter map, shows them, and scrolls back to the top.
 */
package com.transsion.module.device.view.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.transsion.common.utils.LogUtil
import com.transsion.module.device.view.share.firstLetter

internal fun DeviceWeatherActivity.onSearchTextChanged(text: String) {
    if (viewModel.autoStartSearch && !mBinding.searchBar.isOnSearch) {
        mBinding.searchBar.mSearchView?.post(DelayedSearchStartTask(this))
    }
    val searchText = text.trim()
    // Visibility uses the untrimmed text, so blank input still shows the delete button.
    mBinding.searchBar.setDeleteButtonVisibility(if (text.isNotEmpty()) View.VISIBLE else View.GONE)

    viewModel.apply {
        searchKey = searchText
        searchLetterIndexMap.clear()
        searchResultList.clear()
        allCities.forEach {
            // Matches on the city name or any keyString entry, ignoring case, and an empty search
            // text matches every city.
            if (it.cityName.contains(searchText, true) || it.keyString?.any { s->s.contains(searchText, true) } == true) {
                val letter = it.firstLetter
                // Only the first match for each letter is recorded, so matches Aa, Ab, Ba give A→0
                // and B→2.
                if (!searchLetterIndexMap.keys.contains(letter)) {
                    searchLetterIndexMap[letter] = searchResultList.size
                }
                searchResultList.add(it)
            }
        }
        LogUtil.logInfo("afterTextChanged $searchText,size=${searchResultList.size}")
    }
    val list = viewModel.searchResultList
    updateEmptyView(list)
    kAdapter?.setNewData(list, viewModel.searchLetterIndexMap)
    (mBinding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
}
