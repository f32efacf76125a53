/*
 * Maps device data onto views for Android data binding: connection state, battery level, banner
 * entries, dial upload and download progress, and the flag bits of a function row. Data binding
 * calls these static adapters when a bound layout attribute changes. When several adapters share
 * an attribute name such as deviceState, the one used depends on the view class and on the type of
 * the bound value. The adapters keep no state; each reads only its arguments, the default locale
 * and resources. The nullable HealthDeviceClient overloads do nothing for a null client, while the
 * nullable ConnectState overloads treat null like a disconnected device.
 */
package com.transsion.module.device.databanding

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.annotation.Keep
import androidx.databinding.BindingAdapter
import annotations.Keep2
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.format2
import com.transsion.module.device.R
import com.transsion.module.device.bean.HistoryConnectDeviceEntity
import com.transsion.module.device.view.widget.LoadingImageView
import com.transsion.module.device.view.widget.ProgressImageView
import com.transsion.spi.devicemanager.bean.DeviceBatteryEntity
import com.transsion.spi.devicemanager.bean.DeviceUploadDialEntity
import com.transsion.spi.devicemanager.bean.HealthDeviceBannerEntity
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.spi.devicemanager.device.HealthDeviceClient
import app.record.BaseRecord
import java.util.Locale

object DataBandingAdapter {

    @BindingAdapter(value = ["deviceState"])
    @Keep
    @JvmStatic
    fun setDeviceStateText(stateTextView: TextView, state: ConnectState?) {
        // Only STATE_CONNECTED gets the connected label. Any other state, including null, falls to
        // the disconnected label, except STATE_CONNECTING, which blanks the text.
        stateTextView.text = when (state) {
            ConnectState.STATE_CONNECTED -> stateTextView.context.getString(R.string.device_tv_state_connected)
            ConnectState.STATE_CONNECTING -> ""
            else -> stateTextView.context.getString(R.string.device_tv_state_disconnected)
        }
    }

    @BindingAdapter(value = ["deviceState"])
    @Keep
    @JvmStatic
    fun setDeviceStateText(stateTextView: TextView, client: HealthDeviceClient?) {
        // This is the same mapping as the ConnectState overload, read from the client's
        // mConnectState. A null client leaves the current text in place instead of showing
        // "disconnected".
        client?.let { healthDeviceClient ->
            stateTextView.text = when (healthDeviceClient.mConnectState) {
                ConnectState.STATE_CONNECTED -> stateTextView.context.getString(R.string.device_tv_state_connected)
                ConnectState.STATE_CONNECTING -> ""
                else -> stateTextView.context.getString(R.string.device_tv_state_disconnected)
            }
        }
    }

    @BindingAdapter(value = ["deviceState"])
    @Keep
    @JvmStatic
    fun setDeviceStateBackground(stateTextView: TextView, state: ConnectState?) {
        // The result is binary: STATE_CONNECTED gets the connected background and every other
        // state, including null and connecting, gets the disconnected one.
        stateTextView.setBackgroundResource(if (state == ConnectState.STATE_CONNECTED) R.drawable.device_bg_device_state_connected else R.drawable.device_bg_device_state_disconnected)
    }

    @BindingAdapter(value = ["deviceState"])
    @Keep
    @JvmStatic
    fun setDeviceStateBackground(stateTextView: TextView, client: HealthDeviceClient?) {
        client?.let { healthDeviceClient ->
            stateTextView.setBackgroundResource(if (healthDeviceClient.mConnectState == ConnectState.STATE_CONNECTED) R.drawable.device_bg_device_state_connected else R.drawable.device_bg_device_state_disconnected)
        }
    }

    @BindingAdapter(value = ["deviceState"])
    @Keep
    @JvmStatic
    fun setDeviceStateBackground(stateImageView: ImageView, client: HealthDeviceClient?) {
        // Although it is named like a background setter, this overload changes the ImageView's
        // image source and not its background. Any state other than connected, including
        // connecting, shows the disconnect icon.
        client?.let { healthDeviceClient ->
            stateImageView.setImageResource(if (healthDeviceClient.mConnectState == ConnectState.STATE_CONNECTED) R.drawable.device_ic_connect else R.drawable.device_ic_disconnect)
        }
    }


    @BindingAdapter(value = ["deviceState"])
    @Keep
    @JvmStatic
    fun setDeviceStateImage(stateImageView: ImageView, state: ConnectState?) {
        stateImageView.setImageResource(
            when (state) {
                ConnectState.STATE_CONNECTED -> R.drawable.device_ic_connect
                // Resource id 0 leaves the ImageView with no drawable, so nothing is shown while
                // the device is connecting.
                ConnectState.STATE_CONNECTING -> 0
                else -> R.drawable.device_ic_disconnect
            }
        )
    }

    @BindingAdapter(value = ["deviceState"])
    @Keep
    @JvmStatic
    fun setDeviceStateImage(stateImageView: ImageView, client: HealthDeviceClient?) {
        // This mirrors the ConnectState overload, including the empty image while connecting. A
        // null client keeps whatever image was set before.
        client?.let { healthDeviceClient ->
            stateImageView.setImageResource(
                when (healthDeviceClient.mConnectState) {
                    ConnectState.STATE_CONNECTED -> R.drawable.device_ic_connect
                    ConnectState.STATE_CONNECTING -> 0
                    else -> R.drawable.device_ic_disconnect
                }
            )
        }
    }

    @BindingAdapter(value = ["deviceBattery"])
    @Keep
    @JvmStatic
    fun setDeviceBatteryText(stateTextView: TextView, entity: DeviceBatteryEntity?) {
        entity?.let {
            // Charging takes priority, so the label replaces the percentage and the battery value
            // is not shown at all.
            val text = if (it.isCharging) stateTextView.context.getString(R.string.device_battery_charging) else {
                // For Turkish and Arabic the percent sign goes before the number, so battery 80
                // shows as "%80"; every other language shows "80%".
                if (Locale.getDefault().language == "tr"||Locale.getDefault().language.toString()=="ar") {
                    "%" + it.battery
                } else {
                    it.battery.toString() + "%"
                }
            }
            stateTextView.text = text
        }
    }

    @BindingAdapter(value = ["deviceBattery"])
    @Keep
    @JvmStatic
    fun setDeviceBatteryText(stateTextView: TextView, client: HealthDeviceClient?) {
        client?.let { healthDeviceClient ->
            val text = if (healthDeviceClient.getBattery().isCharging) stateTextView.context.getString(R.string.device_battery_charging) else {
                // A level of 0 while not charging returns from the whole adapter, because the
                // return inside the inline let is non-local. The previous text stays as it was, so
                // a client that reports 0 never shows "0%".
                if (healthDeviceClient.getBattery().battery == 0) {
                    return
                }
                if (Locale.getDefault().language == "tr"||Locale.getDefault().language.toString()=="ar") {
                    "%" + healthDeviceClient.getBattery().battery
                } else {
                    healthDeviceClient.getBattery().battery.toString() + "%"
                }
            }
            stateTextView.text = text
        }
    }


    @BindingAdapter(value = ["bannerDeviceImage"])
    @Keep
    @JvmStatic
    fun setBannerImage(loadingImageView: LoadingImageView, entity: HealthDeviceBannerEntity) {
        // The two subtype checks are independent. A banner that is neither remote nor local leaves
        // the image unchanged.
        if (entity is HealthDeviceBannerEntity.HealthDeviceRemoteBannerEntity) {
            loadingImageView.loadImageFromRemote(entity.url)
        }
        if (entity is HealthDeviceBannerEntity.HealthDeviceLocalBannerEntity) {
            loadingImageView.loadImageFromLocal(entity.localRes)
        }
    }

    @BindingAdapter(value = ["bannerDeviceImage"])
    @Keep
    @JvmStatic
    fun setBannerImage(loadingImageView: ProgressImageView, entity: HealthDeviceBannerEntity) {
        // This is the same dispatch as the LoadingImageView overload, for the ProgressImageView
        // widget.
        if (entity is HealthDeviceBannerEntity.HealthDeviceRemoteBannerEntity) {
            loadingImageView.loadImageFromRemote(entity.url)
        }
        if (entity is HealthDeviceBannerEntity.HealthDeviceLocalBannerEntity) {
            loadingImageView.loadImageFromLocal(entity.localRes)
        }
    }

    @BindingAdapter(value = ["bannerDeviceComingSoon"])
    @Keep
    @JvmStatic
    fun setBannerComingSoon(tvBannerComingSoon: TextView, entity: HealthDeviceBannerEntity) {
        if (entity is HealthDeviceBannerEntity.HealthDeviceRemoteBannerEntity) {
            // Only listed == 1 hides the "coming soon" label. Any other value, such as 0, shows
            // it. Local banners always hide it.
            if (entity.listed == 1) {
                tvBannerComingSoon.visibility = View.GONE
            } else {
                tvBannerComingSoon.visibility = View.VISIBLE
            }
        }
        if (entity is HealthDeviceBannerEntity.HealthDeviceLocalBannerEntity) {
            tvBannerComingSoon.visibility = View.GONE
        }
    }

    @BindingAdapter(value = ["bannerDeviceName"])
    @Keep
    @JvmStatic
    fun setBannerText(tvBannerName: TextView, entity: HealthDeviceBannerEntity) {
        // Both subtypes have their own bannerName property, so each needs its own cast branch. Any
        // other subtype leaves the text unchanged.
        if (entity is HealthDeviceBannerEntity.HealthDeviceRemoteBannerEntity) {
            tvBannerName.text = entity.bannerName
        }
        if (entity is HealthDeviceBannerEntity.HealthDeviceLocalBannerEntity) {
            tvBannerName.text = entity.bannerName
        }
    }

    /**
     * Zero or negative counts disable the delete row and dim it to 60% opacity. Any positive count
     * enables it at full opacity.
     */
    @JvmStatic
    @BindingAdapter(value = ["totalSelectedDataCount"])
    @Keep
    fun setDeleteEnable(deleteLayout: LinearLayout, totalSelectedDataCount: Int) {
        if (totalSelectedDataCount > 0) {
            deleteLayout.isEnabled = true
            deleteLayout.alpha = 1.0f
        } else {
            deleteLayout.isEnabled = false
            deleteLayout.alpha = 0.6f
        }
    }

    /** Sets the checked state and, unless [date] is set, skips the toggle animation. */
    @JvmStatic
    @BindingAdapter(value = ["date_no_care","setChecked"])
    @Keep
    fun jumpDrawablesToCurrentState(mSwitch: Switch, open: Boolean,date: Boolean) {
        // Data binding maps the attribute list to parameters by position, so "date_no_care"
        // supplies open and "setChecked" supplies date.
        mSwitch.isChecked = open
        if (!date){
            // Jumping the drawables right after setting isChecked shows the new position at once
            // instead of animating the thumb.
            mSwitch.jumpDrawablesToCurrentState()
        }
    }


    @BindingAdapter(value = ["setLoadingRect"])
    @Keep
    @JvmStatic
    fun setLoadingImageRect(loadingImageView: LoadingImageView, client: HealthDeviceClient?) {
        client?.let { healthDeviceClient ->
            if (healthDeviceClient.mConnectState == ConnectState.STATE_CONNECTED) {
                // A connected device's image fills the view with no padding. Otherwise it is inset
                // by margin_15px on the left and right and margin_7px on the top and bottom.
                loadingImageView.setPadding(0, 0, 0, 0)
            } else {
                val margin_top = loadingImageView.context.resources.getDimension(R.dimen.margin_7px).toInt()
                val margin_left = loadingImageView.context.resources.getDimension(R.dimen.margin_15px).toInt()
                loadingImageView.setPadding(margin_left, margin_top, margin_left, margin_top)
            }
        }
    }

    @BindingAdapter(value = ["deviceImage"])
    @Keep
    @JvmStatic
    fun setDeviceImage(loadingImageView: LoadingImageView, client: HealthDeviceClient?) {
        client?.let { healthDeviceClient ->
            if (TextUtils.isEmpty(healthDeviceClient.getImageUrl())) {
                LogUtil.logDebug("loadImageFromLocal=${healthDeviceClient.getImageRes()}")
                loadingImageView.loadImageFromLocal(healthDeviceClient.getImageRes(), type = ImageView.ScaleType.FIT_CENTER)
            } else {
                LogUtil.logDebug("loadImageFromRemote=${healthDeviceClient.getImageUrl()}")
                // The placeholder shown while the remote image loads is the ring artwork for V2
                // devices and the watch artwork for all others.
                val placeHolder = if (healthDeviceClient.isDeviceV2()) R.drawable.device_image_banner_empty_ring else R.drawable.device_image_banner_empty_watch
                loadingImageView.loadImageFromRemote(healthDeviceClient.getImageUrl() ?: "", placeHolder, type = ImageView.ScaleType.FIT_CENTER)
            }
        }
    }

    @BindingAdapter(value = ["scanDeviceMac"])
    @Keep
    @JvmStatic
    fun setScanDeviceMac(textView: TextView, client: HealthDeviceClient) {
        // The device MAC is inserted into the localized format string device_tv_format_mac through
        // format2. Here the client is non-null, unlike the other client adapters.
        textView.text = format2(textView.context.getString(R.string.device_tv_format_mac), client.mac)
    }


    @BindingAdapter(value = ["bigDeviceImage"])
    @Keep
    @JvmStatic
    fun setBigDeviceImage(loadingImageView: LoadingImageView, client: HealthDeviceClient?) {
        client?.let { healthDeviceClient ->
            if (TextUtils.isEmpty(healthDeviceClient.getImageUrl())) {
                LogUtil.logDebug("loadImageFromLocal=${healthDeviceClient.getImageRes()}")
                loadingImageView.loadImageFromLocal(healthDeviceClient.getImageRes(), type = ImageView.ScaleType.FIT_CENTER)
            } else {
                LogUtil.logDebug("loadImageFromRemote=${healthDeviceClient.getBigImageUrl()}")
                loadingImageView.loadImageFromRemote(healthDeviceClient.getBigImageUrl() ?: "", R.drawable.device_image_banner_empty_watch, type = ImageView.ScaleType.FIT_CENTER)
            }
        }
    }

    @BindingAdapter(value = ["isUploadProgress"])
    @Keep
    @JvmStatic
    fun setUploadProgress(progressBar: RoundCornerProgressBar, entity: DeviceUploadDialEntity?) {
        // Only the progress subtype moves the bar. Any other upload entity, or null, leaves the
        // last progress in place.
        if (entity is DeviceUploadDialEntity.DeviceUploadDialProgressEntity) {
            progressBar.progress = entity.progress.toFloat()
        }
    }

    @BindingAdapter(value = ["isUploadProgress"])
    @Keep
    @JvmStatic
    @Keep2
    fun setUploadProgressText(tvProgressBar: TextView, entity: DeviceUploadDialEntity?) {
        if (entity is DeviceUploadDialEntity.DeviceUploadDialProgressEntity) {
            // The integer progress is formatted through format2 with "%d" and a percent sign is
            // appended, so progress 45 shows "45%".
            tvProgressBar.text = "${format2("%d", entity.progress)}%"
        }
    }

    @BindingAdapter(value = ["deviceTextColor"])
    @Keep
    @JvmStatic
    fun setDeviceTextColor(stateTextView: TextView, client: HealthDeviceClient?) {
        // The text color is binary: connected uses color_connected and every other state uses
        // color_disconnect.
        client?.let { healthDeviceClient ->
            stateTextView.setTextColor(stateTextView.context.getColor(if (healthDeviceClient.mConnectState == ConnectState.STATE_CONNECTED) R.color.color_connected else R.color.color_disconnect))
        }
    }

    @BindingAdapter(value = ["isDownloadProgress"])
    @Keep
    @JvmStatic
    fun setDownloadProgress(progressBar: RoundCornerProgressBar, downloadStatus: BaseRecord) {
        // For a DerivedRecord the bar resets to 0. Any other record keeps its progress but gets
        // the same color for both its track and its fill.
        if (downloadStatus is BaseRecord.DerivedRecord) {
            // current and total size are both 0 here
            progressBar.progress = 0f
        } else {
            progressBar.progressBackgroundColor = Color.parseColor("#FF8408")
            progressBar.progressColor = Color.parseColor("#FF8408")
        }
    }


    @BindingAdapter(value = ["isDownloadProgress"])
    @Keep
    @JvmStatic
    fun setDownloadStatus(tvStatus: TextView, downloadStatus: BaseRecord) {
        // Only DerivedRecord changes the status text. Other records leave the text as it was.
        if (downloadStatus is BaseRecord.DerivedRecord) {
            val result = (0f / 0f * 100).toInt()
            tvStatus.text = "$result%"
        }
    }

    @BindingAdapter(value = ["logic_normal_show_next"])
    @Keep
    @JvmStatic
    fun setFunctionNextVisiable(fuctionImage: ImageView, historyConnectDeviceEntity: HistoryConnectDeviceEntity) {
        // viewState is a bit mask. Bit 0x2 shows the trailing icon, and bit 0x20 switches it from
        // the arrow to the search icon and narrows the end padding. For example, viewState 0x22
        // shows the search icon with margin_35px, while 0x02 shows the arrow with margin_48px.
        if (historyConnectDeviceEntity is HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity) {
            if (historyConnectDeviceEntity.viewState and 2 > 0) fuctionImage.visibility = View.VISIBLE else fuctionImage.visibility = View.GONE
            fuctionImage.setImageResource(if (historyConnectDeviceEntity.viewState and 0x20 > 0) R.drawable.device_ic_search else R.drawable.device_ic_arrow_next)
            // The padding is applied to the icon's grandparent, and only when that grandparent is
            // a RelativeLayout. Any other layout leaves the padding unchanged.
            val parent = fuctionImage.parent.parent
            if (parent is RelativeLayout) {
                // the end-side padding follows the layout direction
                val realParent = parent as View
                val paddingTop = realParent.paddingTop
                val paddingBottom = realParent.paddingBottom
                val paddingStart = realParent.paddingStart
                val margin_left_end = (if (historyConnectDeviceEntity.viewState and 0x20 > 0) fuctionImage.context.resources.getDimension(R.dimen.margin_35px) else fuctionImage.context.resources.getDimension(R.dimen.margin_48px)).toInt()
                // setPadding takes absolute left and right values. In LTR, left keeps the start
                // padding and right gets the computed margin. In RTL the two are swapped, so the
                // margin again lands on the end (left) side and the start padding stays on the
                // right.
                realParent.setPadding(if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR) paddingStart else margin_left_end, paddingTop, if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR) margin_left_end else paddingStart, paddingBottom)
            }
        }
    }

    @BindingAdapter(value = ["logic_normal_visiable"])
    @Keep
    @JvmStatic
    fun setFunctionRedPointVisiable(redpoint: View, historyConnectDeviceEntity: HistoryConnectDeviceEntity) {
        if (historyConnectDeviceEntity is HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity) {
            // Bit 0x10 of viewState controls the red point. The bits are independent, so a row can
            // show both the red point and the trailing icon.
            redpoint.visibility = if (historyConnectDeviceEntity.viewState and 0x10 > 0) View.VISIBLE else View.GONE
        }
    }


    @BindingAdapter(value = ["logic_normal_switch_visiable"])
    @Keep
    @JvmStatic
    fun setFunctionSwitchVisiable(switch: Switch, historyConnectDeviceEntity: HistoryConnectDeviceEntity) {
        if (historyConnectDeviceEntity is HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity) {
            // Bit 0x1 shows the switch. Rows without the bit use GONE, so the switch takes no
            // space in the layout.
            switch.visibility = if (historyConnectDeviceEntity.viewState and 0x1 > 0) View.VISIBLE else View.GONE
        }
    }

    @BindingAdapter(value = ["logic_normal_divider_visiable"])
    @Keep
    @JvmStatic
    fun setFunctionDividerVerVisiable(divider: View, historyConnectDeviceEntity: HistoryConnectDeviceEntity) {
        if (historyConnectDeviceEntity is HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity) {
            // Bit 0x8 shows the vertical divider.
            if (historyConnectDeviceEntity.viewState and 0x8 > 0) divider.visibility = View.VISIBLE else divider.visibility = View.GONE
        }
    }

    @BindingAdapter(value = ["logic_normal_tip_visiable"])
    @Keep
    @JvmStatic
    fun setFunctionDividerHorVisiable(divider: View, historyConnectDeviceEntity: HistoryConnectDeviceEntity) {
        if (historyConnectDeviceEntity is HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity) {
            // Bit 0x4 shows this view, which the layout binds through the
            // logic_normal_tip_visiable attribute.
            if (historyConnectDeviceEntity.viewState and 0x4 > 0) divider.visibility = View.VISIBLE else divider.visibility = View.GONE
        }
    }


    @BindingAdapter(value = ["logic_title_normal_icon"])
    @Keep
    @JvmStatic
    fun setFunctionIcon(imageView: ImageView, historyConnectDeviceEntity: HistoryConnectDeviceEntity) {
        // Only function entries carry iconRes. Other history entries leave the image unchanged.
        if (historyConnectDeviceEntity is HistoryConnectDeviceEntity.HistoryConnectDeviceFunctionEntity) {
            imageView.setImageResource(historyConnectDeviceEntity.iconRes)
        }
    }

    /**
     * This shares the bannerDeviceComingSoon attribute with setBannerComingSoon. Data binding
     * picks this adapter when the bound value is a String rather than a banner entity. A null
     * string leaves the existing text in place.
     */
    @BindingAdapter(value = ["bannerDeviceComingSoon"])
    @Keep
    @JvmStatic
    fun setTextNullable(textView: TextView,entity: String?) {
        entity?.let {
            textView.text=it
        }
    }
}
