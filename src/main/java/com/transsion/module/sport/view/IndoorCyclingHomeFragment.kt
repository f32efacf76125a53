/*
 * Adapts SportBaseWatchHomeFragment to indoor cycling. It supplies fixed device and sport type
 * codes, a localized name and an empty-state image, and marks the sport as supported.
 */
package com.transsion.module.sport.view

import com.transsion.module.sport.R

class IndoorCyclingHomeFragment : SportBaseWatchHomeFragment() {
    override val deviceType: Int
        get() = 0x1000

    override val deviceName: String
        get() = getString(R.string.sport_indoor_cycling)

    override val sportType: Int
        get() = 10

    override val isSportSupported: Boolean
        get() = true

    override fun getEmptyImageRes(): Int {
        // This name must match the mipmap exactly as spelled, or getIdentifier returns 0.
        return resources.getIdentifier(
            "sport_bg_inddor_cycling_empty",
            "mipmap",
            requireContext().packageName
        )
    }
}
