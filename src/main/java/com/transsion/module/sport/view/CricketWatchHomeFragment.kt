/*
 * Sets up the shared watch home screen with sport type 13, device type 16384, an empty-state image
 * and a display name.
 */
package com.transsion.module.sport.view

import com.transsion.module.sport.R

class CricketWatchHomeFragment : SportBaseWatchHomeFragment() {

    override val sportType: Int
        get() = 13

    override val deviceType: Int
        get() = 16384

    override fun getEmptyImageRes(): Int {
        // getIdentifier finds the mipmap by name at run time and returns 0 if no such resource
        // exists.
        return resources.getIdentifier(
            "sport_bg_cricket_empty",
            "mipmap",
            requireContext().packageName
        )
    }

    override val deviceName: String get() {
        return getString(R.string.sport_cricket_type)
    }
}
