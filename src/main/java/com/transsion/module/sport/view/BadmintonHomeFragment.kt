/*
 * Adapts SportBaseWatchHomeFragment to badminton. It supplies fixed device and sport type codes, a
 * localized name and an empty-state image.
 */
package com.transsion.module.sport.view

import com.transsion.module.sport.R

class BadmintonHomeFragment : SportBaseWatchHomeFragment() {
    override val deviceType: Int
        get() = 0x20

    override val deviceName: String
        get() = getString(R.string.sport_badminton)
    override val sportType: Int
        get() = 4

    override fun getEmptyImageRes(): Int {
        // The image is looked up by name at run time, so a misspelled or missing mipmap returns 0
        // instead of failing the build.
        return resources.getIdentifier(
            "sport_bg_badminton_empty",
            "mipmap",
            requireContext().packageName
        )
    }

}
