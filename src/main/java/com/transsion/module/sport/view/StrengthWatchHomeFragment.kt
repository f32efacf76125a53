/*
 * Sets up the shared watch home screen with sport type 15, device type 32768, an empty-state image
 * and a display name.
 */
package com.transsion.module.sport.view

import com.transsion.module.sport.R

class StrengthWatchHomeFragment : SportBaseWatchHomeFragment() {

    override val sportType: Int
        get() = 15

    override val deviceType: Int
        get() = 32768

    override fun getEmptyImageRes(): Int {
        // getIdentifier finds the mipmap by name at run time and returns 0 if no such resource
        // exists.
        return resources.getIdentifier(
            "sport_bg_strength_empty",
            "mipmap",
            requireContext().packageName
        )
    }

    override val deviceName: String get() {
        return getString(R.string.sport_strength_training)
    }

}
