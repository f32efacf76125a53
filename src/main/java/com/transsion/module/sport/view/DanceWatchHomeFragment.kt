/*
 * Sets up the shared watch home screen with sport type 14, device type 1024, an empty-state image
 * and a display name.
 */
package com.transsion.module.sport.view

import com.transsion.module.sport.R

class DanceWatchHomeFragment : SportBaseWatchHomeFragment() {

    override val sportType: Int
        get() = 14

    override val deviceType: Int
        get() = 1024

    override fun getEmptyImageRes(): Int {
        // getIdentifier finds the mipmap by name at run time and returns 0 if no such resource
        // exists.
        return resources.getIdentifier(
            "sport_bg_dance_empty",
            "mipmap",
            requireContext().packageName
        )
    }

    override val deviceName: String get() {
        return getString(R.string.sport_dance)
    }

}
