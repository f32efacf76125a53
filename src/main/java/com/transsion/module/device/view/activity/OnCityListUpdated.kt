/*
 * Refreshes the screen for a new full city list by rebuilding the side letter selector, updating
 * the empty view and giving the adapter the list with the view model's letter positions.
 */
package com.transsion.module.device.view.activity

import com.transsion.common.db.entity.City
import com.transsion.common.utils.LogUtil

internal fun DeviceWeatherActivity.onCityListUpdated(list: List<City>) {
    LogUtil.logInfo("initLetterSelectorLayout ${list.size},${viewModel.letterIndexMap.keys.size}")
    val letterList: Map<String, Int> = viewModel.letterIndexMap
    // The selector always shows the full A-Z index
    val letters = Array(26) { "" }
    for (letter in 'A'..'Z') {
        // For example, 'C' - 'A' is 2, so each letter fills its own slot.
        letters[letter - 'A'] = letter.toString()
    }
    val selector = mBinding.letterSelector.builder().layout
    selector.letters = letters.asList()
    selector.displayLetters.clear()
    selector.displayLetters.addAll(selector.letters)
    selector.refreshLetters()
    selector.requestLayout()
    updateEmptyView(list)
    kAdapter?.setNewData(list, letterList)
}
