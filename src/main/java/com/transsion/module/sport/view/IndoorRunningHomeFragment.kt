/*
 * Adapts SportBaseWatchHomeFragment to indoor running with fixed device and sport type codes, a
 * localized name and an empty-state image.
 */
package com.transsion.module.sport.view

import com.transsion.module.sport.R

class IndoorRunningHomeFragment : SportBaseWatchHomeFragment() {
    override val deviceType: Int
        get() = 0x800

    override val deviceName: String
        get() = getString(R.string.sport_indoor_running)
    override val sportType: Int
        get() = 16

    override fun getEmptyImageRes(): Int {
        return resources.getIdentifier(
            "sport_bg_indoor_run_empty",
            "mipmap",
            requireContext().packageName
        )
    }

    /**
     * Reports this sport as supported to the base fragment.
     */
    override val isSportSupported: Boolean
        get() = true

}
