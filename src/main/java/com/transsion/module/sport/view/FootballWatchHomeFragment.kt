/*
 * Sets up the shared watch home screen with sport type 6, device type 1, an empty-state image and
 * a display name.
 */
package com.transsion.module.sport.view

import com.transsion.module.sport.R

class FootballWatchHomeFragment : SportBaseWatchHomeFragment() {

    override val sportType: Int
        get() = 6

    override val deviceType: Int
        get() = 1

    override fun getEmptyImageRes(): Int {
        // getIdentifier finds the mipmap by name at run time and returns 0 if no such resource
        // exists.
        return resources.getIdentifier(
            "sport_football_not_connect",
            "mipmap",
            requireContext().packageName
        )
    }

    override val deviceName: String get() {
        return getString(R.string.sport_football)
    }
}
