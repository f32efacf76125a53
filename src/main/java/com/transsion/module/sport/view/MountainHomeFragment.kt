/*
 * Adapts SportBaseWatchHomeFragment to mountain sport. It supplies fixed device and sport type
 * codes, a localized name and an empty-state image.
 */
package com.transsion.module.sport.view

import com.transsion.module.sport.R

class MountainHomeFragment : SportBaseWatchHomeFragment() {
    override val deviceType: Int
        get() = 0x2

    override val deviceName: String
        get() = getString(R.string.sport_mountain)

    override fun getEmptyImageRes(): Int {
        return resources.getIdentifier(
            "sport_bg_mountain_empty",
            "mipmap",
            requireContext().packageName
        )
    }

    override val sportType: Int
        get() = 8
}
