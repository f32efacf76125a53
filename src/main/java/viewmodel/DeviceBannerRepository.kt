package viewmodel

import android.content.Context

/** Where the banner page reads its banners and its strings from. */
class DeviceBannerRepository(val context: Context) {
    val bannerSource = DeviceBannerSource
}
