/*
 * Sets up the shared watch home screen with sport type 5, device type 4, an empty-state image and
 * a display name.
 */
package com.transsion.module.sport.view

import com.transsion.module.sport.R

class BasketballWatchHomeFragment : SportBaseWatchHomeFragment() {

    override val sportType: Int
        get() = 5
    override val deviceType: Int
        get() = 4

    override fun getEmptyImageRes(): Int {
        // getIdentifier finds the mipmap by name at run time and returns 0 if no such resource
        // exists.
        return resources.getIdentifier(
            "sport_bg_bask_empty",
            "mipmap",
            requireContext().packageName
        )
    }

    override val deviceName: String get() {
        return getString(R.string.sport_baskedball)
    }
}
