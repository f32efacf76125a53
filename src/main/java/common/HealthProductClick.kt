package common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.transsion.healthlife.R
import com.transsion.spi.devicemanager.bean.HealthDeviceBannerEntity
import log.LogUtil
import viewmodel.DeviceBannerSource

/**
 * "Shop now" and "See all" of the banner page: open the first remote banner's product page; with no
 * remote banner known, say that banners are coming soon.
 */
class HealthProductClick(private val fragment: Fragment, private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        val url = DeviceBannerSource.bannerInfo
            .filterIsInstance<HealthDeviceBannerEntity.HealthDeviceRemoteBannerEntity>()
            .firstOrNull()?.url
        if (url.isNullOrEmpty() || !fragment.isAdded) {
            Toast.makeText(activity, R.string.device_banner_coming_soon, Toast.LENGTH_SHORT).show()
            return
        }
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            LogUtil.log("HealthProductClick, no browser for $url")
        }
    }
}
