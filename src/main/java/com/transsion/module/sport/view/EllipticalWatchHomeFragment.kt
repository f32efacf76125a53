/*
 * Sets up the shared watch home screen with sport type 11, device type 8192, an empty-state image
 * and a display name.
 */
package com.transsion.module.sport.view

import com.transsion.module.sport.R

class EllipticalWatchHomeFragment : SportBaseWatchHomeFragment() {

    override val sportType: Int
        get() = 11

    override val deviceType: Int
        get() = 8192

    override fun getEmptyImageRes(): Int {
        // getIdentifier finds the mipmap by name at run time and returns 0 if no such resource
        // exists.
        return resources.getIdentifier(
            "sport_bg_elliptical_empty",
            "mipmap",
            requireContext().packageName
        )
    }

    override val deviceName: String get() {
        return getString(R.string.sport_elliptical)
    }
}
