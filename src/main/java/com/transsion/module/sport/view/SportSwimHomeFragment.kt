/*
 * Swim watch home screen: device type 16, sport type 7, a swim title and an empty-state image
 * found by resource name.
 */
package com.transsion.module.sport.view

import com.transsion.module.sport.R

class SportSwimHomeFragment : SportBaseWatchHomeFragment() {

    override val deviceType: Int get() = 16

    override val deviceName: String get() = getString(R.string.sport_swim)

    override fun getEmptyImageRes(): Int =
        resources.getIdentifier("sport_bg_swim_emty", "mipmap", requireContext().packageName)

    override val sportType: Int get() = 7
}
