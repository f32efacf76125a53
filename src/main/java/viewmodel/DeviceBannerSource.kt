package viewmodel

import com.transsion.spi.devicemanager.bean.HealthDeviceBannerEntity
import java.util.concurrent.CopyOnWriteArrayList

/** The device tab's product banners, as the app holds them for the process; empty until some are known. */
object DeviceBannerSource {
    val bannerInfo: MutableList<HealthDeviceBannerEntity> = CopyOnWriteArrayList()
}
