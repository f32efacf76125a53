package adapter

import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.transsion.healthlife.R
import com.transsion.module.device.databanding.DataBandingAdapter
import com.transsion.module.device.view.widget.LoadingImageView
import com.transsion.spi.devicemanager.bean.HealthDeviceBannerEntity
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import viewmodel.DeviceBannerViewModel

/** One banner page: the banner's picture (local or remote) and its name. */
class DeviceBannerAdapter(
    private val owner: LifecycleOwner,
    private val viewModel: DeviceBannerViewModel,
) : BaseBannerAdapter<HealthDeviceBannerEntity>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.device_item_banner

    override fun bindData(holder: BaseViewHolder<HealthDeviceBannerEntity>, data: HealthDeviceBannerEntity, position: Int, pageSize: Int) {
        DataBandingAdapter.setBannerImage(holder.findViewById<LoadingImageView>(R.id.device_liv_banner), data)
        DataBandingAdapter.setBannerText(holder.findViewById<TextView>(R.id.device_tv_banner_name), data)
    }
}
