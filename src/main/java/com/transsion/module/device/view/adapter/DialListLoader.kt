/*
 * Builds the list of watch-face entries for a connected device and shows it in a horizontal
 * RecyclerView. A dial map looked up by the device pid gives a Flutter package name and asset
 * names; images are decoded from that package's images/light folder in the APK assets. Entries are
 * added in a fixed order: the built-in watch dials, then at most one custom entry, then at most
 * one bin entry, each given as a path, a URL or a decoded bitmap. Reading and decoding run on the
 * caller's coroutine context; only the adapter work switches to the main dispatcher.
 */
package com.transsion.module.device.view.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.transsion.common.utils.LogUtil
import com.transsion.module.device.bean.HistoryConnectDeviceEntity
import com.transsion.module.device.flutter.DeviceFlutterUtil
import com.transsion.spi.devicemanager.device.watch.WatchDialBitmapEntity
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity
import com.transsion.spi.devicemanager.device.watch.WatchDialPathEntity
import com.transsion.spi.devicemanager.device.watch.WatchDialUrlEntity
import app.device.databinding.AbstractDialListBinding
import io.flutter.view.FlutterMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.valmebex.DebugLogger

/**
 * Must be called from a coroutine; the RecyclerView is touched only inside the Main block at the
 * end, so the caller may run the decoding off the main thread.
 */
suspend fun DeviceConnectedListFeatureAdapter.loadDialList(
    dialCenterBinding: AbstractDialListBinding,
    historyConnectDeviceEntity: HistoryConnectDeviceEntity
) {
    val list = mutableListOf<WatchDialEntity>()
    // A missing map becomes an empty map, so the guard below returns early instead of failing.
    val map = (DeviceFlutterUtil.getDialMap(
        mContext.applicationContext,
        historyConnectDeviceEntity.mHealthDeviceClient.getPid()
    ) ?: emptyMap())
    LogUtil.logDebug("DeviceConnectedListFeatureAdapter, dial_picture map:$map")
    // Without "package" no asset path can be built, so nothing is loaded and the RecyclerView is
    // left as it was.
    if (map.isEmpty() || !map.containsKey("package")) {
        LogUtil.logWarn("DeviceConnectedListFeatureAdapter, map is empty")
        return
    }

    // For package "foo" and entry "a.png" the lookup path is "packages/foo/images/light/a.png".
    val assetsPath = "packages/" + map["package"] + "/images/light/"
    // If the key is absent this is null and no built-in dials are added.
    val watchInList = map["dial_type_in_watch"] as List<*>?
    LogUtil.logDebug("DeviceConnectedListFeatureAdapter, watchInList:$watchInList")
    watchInList?.let {
        it.indices.forEach { i ->
            val assetPath = assetsPath + it[i]
            var bitmap: Bitmap? = null
            try {
                // getLookupKeyForAsset turns the Flutter asset path into the key the file is
                // bundled under in the APK assets; use closes the stream even when decoding
                // throws.
                bitmap = mContext.assets.open(FlutterMain.getLookupKeyForAsset(assetPath)).use { stream ->
                    BitmapFactory.decodeStream(stream)
                }
            } catch (e: Exception) {
                DebugLogger.logDebug("get bitmap error, ", e.message, LogUtil)
            }
            // Entries that fail to decode are dropped, but i keeps the source position, so indices
            // can have gaps: if entry 1 fails, the list holds indices 0 and 2.
            if (bitmap !== null) {
                list.add(
                    WatchDialBitmapEntity(
                        "dial_type_in_watch", i,
                        historyConnectDeviceEntity.mHealthDeviceClient.isCircleDial(), bitmap!!
                    )
                )
            }
        }
    }

    // A non-empty custom path takes precedence and is passed on as a path, not decoded here.
    val customListPath = map["dial_type_custom_path"] as String?
    if (!TextUtils.isEmpty(customListPath)) {
        list.add(
            WatchDialPathEntity(
                "dial_type_custom", 0,
                historyConnectDeviceEntity.mHealthDeviceClient.isCircleDial(), customListPath!!
            )
        )
    } else {
        // Otherwise the custom image is decoded from the Flutter assets in the same way as the
        // built-in dials.
        val customAssetPath = map["dial_type_custom"] as String
        val dialCustomPath = assetsPath + customAssetPath
        var customBitmap: Bitmap? = null
        try {
            customBitmap = mContext.assets.open(FlutterMain.getLookupKeyForAsset(dialCustomPath)).use { stream ->
                BitmapFactory.decodeStream(stream)
            }
        } catch (e: Exception) {
            DebugLogger.logDebug("get bitmap error, ", e.message, LogUtil)
        }
        if (customBitmap !== null) {
            list.add(
                WatchDialBitmapEntity(
                    "dial_type_custom", 0,
                    historyConnectDeviceEntity.mHealthDeviceClient.isCircleDial(),
                    customBitmap
                )
            )
        }
    }


    // A non-empty bin URL takes precedence over the bundled bin image; if both are empty, no bin
    // entry is added.
    val dialTypeBinUrl = map["dial_type_bin_url"] as String
    if (!TextUtils.isEmpty(dialTypeBinUrl)) {
        list.add(
            WatchDialUrlEntity(
                "dial_type_bin", 0,
                historyConnectDeviceEntity.mHealthDeviceClient.isCircleDial(), dialTypeBinUrl
            )
        )
    } else {
        val dialTypeBin = map["dial_type_bin"] as String
        if (!TextUtils.isEmpty(dialTypeBin)) {
            val dialTypeBinAssetPath = assetsPath + dialTypeBin
            var binBitmap: Bitmap? = null
            try {
                binBitmap = mContext.assets.open(FlutterMain.getLookupKeyForAsset(dialTypeBinAssetPath)).use { stream ->
                    BitmapFactory.decodeStream(stream)
                }
            } catch (e: Exception) {
                DebugLogger.logDebug("get bitmap error, ", e.message, LogUtil)
            }
            if (binBitmap !== null) {
                list.add(
                    WatchDialBitmapEntity(
                        "dial_type_bin", 0,
                        historyConnectDeviceEntity.mHealthDeviceClient.isCircleDial(), binBitmap
                    )
                )
            }
        }
    }

    LogUtil.logDebug("DeviceConnectedListFeatureAdapter, dialList:$list")
    // The adapter and layout manager may only be changed on the main thread.
    withContext(Dispatchers.Main) {
        dialCenterBinding.recyclerView.apply {
            // The local copy shadows the property so it can hold the newly created adapter and be
            // smart-cast below.
            var adapter = adapter
            if (adapter == null) {
                layoutManager =
                    LinearLayoutManager(
                        mContext,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                LogUtil.logDebug("DeviceConnectedListFeatureAdapter, adapter is empty!!!")
                adapter =
                    DeviceDetailDialLocalAdapter(isEditable, list, viewModel)
                setAdapter(adapter)

                //关闭RecyclerView更新时的动画
                itemAnimator = null
            }
            if (adapter is DeviceDetailDialLocalAdapter) {
                val dialList = adapter.dialList
                // The refresh depends on the count alone; when the count is unchanged, the entries
                // already shown are kept.
                if (dialList.size != list.size) {
                    LogUtil.logInfo("DeviceConnectedListFeatureAdapter, dials' count changed and clear data to refresh")
                    dialList.clear()
                    dialList.addAll(list)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
