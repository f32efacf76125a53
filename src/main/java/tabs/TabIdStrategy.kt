package tabs

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Gives the tab at each position the text whose resource id stands at that position of [ids].
 */
class TabIdStrategy(private val ids: IntArray) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(ids[position])
    }
}
