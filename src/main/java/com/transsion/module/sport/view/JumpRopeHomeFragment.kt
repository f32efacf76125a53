/*
 * Adapts SportBaseWatchHomeFragment to jump rope. It supplies fixed device and sport type codes, a
 * localized name and an empty-state image.
 */
package com.transsion.module.sport.view

import com.transsion.module.sport.R

class JumpRopeHomeFragment : SportBaseWatchHomeFragment() {
    override val deviceType: Int
        get() = 0x8

    override val deviceName: String
        get() = getString(R.string.sport_jumprose)

    override val sportType: Int
        get() = 3

    override fun getEmptyImageRes(): Int {
        return resources.getIdentifier(
            "sport_bg_rope_empty",
            "mipmap",
            requireContext().packageName
        )
    }

}
