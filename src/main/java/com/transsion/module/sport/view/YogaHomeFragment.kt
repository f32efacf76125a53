/*
 * Adapts SportBaseWatchHomeFragment to yoga. It supplies fixed device and sport type codes, a
 * localized name and an empty-state image.
 */
package com.transsion.module.sport.view

import com.transsion.module.sport.R

class YogaHomeFragment : SportBaseWatchHomeFragment() {
    override val deviceType: Int
        get() = 0x200

    override val deviceName: String
        get() = getString(R.string.sport_yoga)

    override fun getEmptyImageRes(): Int {
        return resources.getIdentifier(
            "sport_bg_yoga_empty",
            "mipmap",
            requireContext().packageName
        )
    }

    override val sportType: Int
        get() = 12
}
