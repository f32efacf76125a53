/*
 * Shows a watch's dial faces in a RecyclerView, with an extra AI-dial header at position 0 when
 * the connected device supports AI dials and that service has not expired. Construction starts
 * three coroutines in the view model's scope. Two collect the AI-service expiry flow and the
 * selected-dial flow. The third queries on the IO dispatcher whether AI dials are supported and
 * which dial is current, then applies the result on the main thread. Every position calculation
 * applies the same header condition, so data index n appears at adapter position n+1 while the
 * header shows. Selecting a non-in-watch dial rebuilds the list from a Flutter-side dial map and
 * asset images, and every selection change is forwarded to Flutter over a method channel.
 */
package com.transsion.module.device.view.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.transsion.common.flutter.MainEngineManager
import com.transsion.common.global.Contants
import com.transsion.common.utils.LogUtil
import com.transsion.module.device.R
import com.transsion.module.device.flutter.DeviceFlutterUtil
import com.transsion.module.device.flutter.SwitchDialCallback
import com.transsion.module.device.view.widget.LoadingImageView
import com.transsion.module.device.viewmodel.DeviceConnectedListViewModel
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.device.OperateFeature
import com.transsion.spi.devicemanager.device.watch.WatchDialBitmapEntity
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity
import com.transsion.spi.devicemanager.device.watch.WatchDialPathEntity
import com.transsion.spi.devicemanager.device.watch.WatchDialUrlEntity
import io.flutter.view.FlutterMain
import java.util.LinkedHashMap
import java.util.ServiceLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

/**
 * isRound picks between round and rectangular styling for every row. The data list is the caller's
 * own list, and getAllDials clears and refills it in place.
 */
class DeviceDetailDialLocalAdapter constructor(
    private val isRound: Boolean,
    private val data: MutableList<WatchDialEntity>,
    private val mConnectedListViewModel: DeviceConnectedListViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * Passed unchanged to the LoadingImageView load methods, and passed through a conversion
     * before it reaches the header's RoundedCorners transform.
     */
    private val mCornerRadius = 15

    /** 当前选中的表盘 */
    internal var selectedEntity: WatchDialEntity? = null

    /**
     * Index into data, without the header offset, of the selected dial. It starts at 0, is
     * rewritten whenever the selected entity is bound, and is compared against dialIndex in the
     * selected-dial collector.
     */
    internal var selectedPosition = 0

    /** 标识是否支持AI表盘 */
    private var mIsSupportAiDial = false

    /** AI表盘服务是否过期 */
    private var mIsAiserviceExpired = false
    
    /**
     * Adapter position of the selected dial, with the header offset. It is -1 until a selected row
     * is bound; for example, with the header shown and the selection at data index 2, it becomes
     * 3.
     */
    private var mClickPosition = -1
    /**
     * Internal accessors expose the click position, view model and dial list to other code in the
     * module.
     */
    internal var clickPosition: Int get() = mClickPosition; set(value) { mClickPosition = value }
    internal val viewModel get() = mConnectedListViewModel
    internal val dialList get() = data
    companion object {
        private const val VIEW_TYPE_HEADER = 0 // AI生成表盘的view
        private const val VIEW_TYPE_NORMAL = 1 // 普通表盘的view
    }

    /**
     * All of these coroutines run in viewModelScope, so they are cancelled when the view model is
     * cleared and are not tied to the adapter being attached.
     */
    init {
        LogUtil.logDebug("DeviceDetailDialLocalAdapterInit")
        mConnectedListViewModel.viewModelScope.launch {
            // 监听AI表盘服务是否过期
            launch {
                // The adapter reacts only to a real change, because showing or hiding the header
                // shifts every position, which needs a full notifyDataSetChanged.
                mConnectedListViewModel.deviceManager.getIsAiserviceExpiredFlow().collectLatest {
                    LogUtil.logDebug("getIsAiserviceExpiredFlow: $it")
                    if (mIsAiserviceExpired != it) {
                        mIsAiserviceExpired = it
                        //刷新列表
                        notifyDataSetChanged()
                    }
                }
            }
            launch {
                // For an in-watch dial at a new index, only the old and new rows are redrawn, each
                // offset for the header. For example, with the header shown, moving from index 0
                // to 3 notifies positions 1 and 4.
                mConnectedListViewModel.deviceManager.getSelectDialFlow().collectLatest { selectEntity ->
                    selectedEntity = selectEntity
                    LogUtil.logDebug("DeviceDetailDialLocalAdapter, getDialSelectFlow() WatchDialEntity: $selectEntity")
                    // The old row uses selectedPosition, which is a data index. It is refreshed
                    // only when that index is non-negative.
                    if (selectEntity.dialType == "dial_type_in_watch") {
                        if (selectEntity.dialIndex != selectedPosition) {
                            // 取消上一个选中item
                            if (selectedPosition >= 0) {
                                //因为本地库表盘有ai表盘头部 需要判断是否展示来决定刷新具体item
                                notifyItemChanged(if (mIsSupportAiDial && !mIsAiserviceExpired) selectedPosition + 1 else selectedPosition)
                            }
                            // 选中当前item
                            val position = if (selectedEntity != null) selectedEntity!!.dialIndex else 0
                            //因为本地库表盘有ai表盘头部 需要判断是否展示来决定刷新具体item
                            val adjustedPosition =
                                if (mIsSupportAiDial && !mIsAiserviceExpired) position + 1 else position
                            notifyItemChanged(adjustedPosition)
                        }
                    } else {
                        // Custom and bin dials may change what the list contains, so the whole
                        // list is rebuilt. This suspends inside the collector until it finishes.
                        getAllDials()
                    }
                    // The collector runs this on every emission, whichever branch it took, sending
                    // dial_type and dial_index to Flutter as a map.
                    selectedEntity?.let {
                        val headMap = LinkedHashMap<String, Any>()
                        headMap["dial_type"] = it.dialType
                        headMap["dial_index"] = it.dialIndex
                        // 向flutter传递切换表盘的事件
                        MainEngineManager.getChannel(mConnectedListViewModel.getApplication<android.app.Application>()).invokeMethod(
                            "receive_dial_index_changed",
                            headMap,
                            SwitchDialCallback()
                        )
                    }
                }
            }
        }
        // 异步初始化数据
        mConnectedListViewModel.viewModelScope.launch(Dispatchers.IO) {
            // 判断是否支持AI表盘
            val isSupportAiDial = mConnectedListViewModel.deviceManager.getConnectedDevice()?.isSupportAiDial() ?: false
            // The support flag is read on IO but stored only on Main below, so the adapter's
            // counting state changes only on the main thread.
            LogUtil.logDebug("DeviceDetailDialLocalAdapter, mIsSupportAiDial: $isSupportAiDial")
            // 查询手表当前选中表盘
            val operateResult = mConnectedListViewModel.deviceManager.getConnectedDevice()?.queryOperateState(
                1,
                Pair(OperateFeature.OperateType.OPERATE_GET_DIAL_TYPE_INDEX, 0),
            )

            if (operateResult is WatchDialEntity) {
                selectedEntity = operateResult
                LogUtil.logInfo("DeviceDetailDialLocalAdapter, OPERATE_GET_DIAL_TYPE_INDEX WatchDialEntity: $operateResult")
            }

            // RecyclerView notifications must run on the main thread. The header is added or
            // removed only when the support value actually changes, and then the current
            // selection's row is refreshed with the header offset.
            withContext(Dispatchers.Main) {
                if (mIsSupportAiDial != isSupportAiDial) {
                    mIsSupportAiDial = isSupportAiDial
                    notifyDataSetChanged()
                }
                selectedEntity?.let {
                    // 选中当前item
                    val position = it.dialIndex
                    //因为本地库表盘有ai表盘头部 需要判断是否展示来决定刷新具体item
                    val adjustedPosition = if (mIsSupportAiDial && !mIsAiserviceExpired) position + 1 else position
                    notifyItemChanged(adjustedPosition)
                }
            }
        }
    }


    /**
     * The viewType from getItemViewType chooses the holder: type 0 gets the header layout, and any
     * other type gets a dial item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val header = LayoutInflater.from(parent.context)
            .inflate(R.layout.device_item_device_detail_dial_header, parent, false)
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.device_item_device_detail_dial, null)
        return when (viewType) {
            VIEW_TYPE_HEADER -> AiDialHeaderViewHolder(header)
            else -> DialItemViewHolder(root)
        }
    }


    /**
     * Rows are recycled, so every branch sets both states of each visual property (padding,
     * background, selection) and does not rely on earlier values.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val isRoundScreen = isRound
        when (holder) {
            is AiDialHeaderViewHolder -> {
                val services: ServiceLoader<IDeviceManagerSpi> = ServiceLoader.load(
                    IDeviceManagerSpi::class.java,
                    DeviceDetailDialLocalAdapter::class.java.classLoader
                )
                // ServiceLoader runs on every header bind, and first() throws if no
                // IDeviceManagerSpi implementation is registered.
                val deviceManagerSpi = services.first()
                // A device whose pid appears in Contants.keyCode gets the alternative default
                // artwork.
                val isInKeyCode = Contants.keyCode.contains(deviceManagerSpi.getConnectedDevice()?.getPid())
                val roundImage =
                    if (isInKeyCode) R.drawable.device_ai_dial_default_round_tecno
                    else R.drawable.device_ai_dial_default_round
                val mageImage =
                    if (isInKeyCode) R.drawable.device_ai_dial_default_tecno
                    else R.drawable.device_ai_dial_default
                val ivGeneratedImage = holder.aiDialImage
                // 根据屏幕形状调整尺寸
                if (isRoundScreen) {
                    // Round screens force the image to be square, using its height as its width,
                    // and add dimen_2 padding. Rectangular screens clear the background and the
                    // padding.
                    ivGeneratedImage.layoutParams.width = ivGeneratedImage.layoutParams.height
                    val paddingSize =
                        ivGeneratedImage.context.getResources().getDimensionPixelSize(R.dimen.dimen_2)
                    ivGeneratedImage.setPadding(paddingSize, paddingSize, paddingSize, paddingSize)
                } else {
                    ivGeneratedImage.setBackground(null)
                    ivGeneratedImage.setPadding(0, 0, 0, 0)
                }
                // 设置默认图片
                Glide.with(holder.itemView.context)
                    .load(if (isRoundScreen) roundImage else mageImage)
                    .placeholder(if (isRoundScreen) roundImage else mageImage)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(com.caltenex.c0.CommonHelpers.toPixels(mCornerRadius))))
                    .into(ivGeneratedImage)
                // 设置点击事件
                ivGeneratedImage.setOnClickListener(
                    DialAiClickListener(
                        this,
                        holder
                    )
                )
            }

            is DialItemViewHolder -> {
                //因为本地库表盘有ai表盘头部 需要判断是否展示来决定，
                //本地库ai header生成的索引index为0，
                //但是所需的普通表盘数据数组list却没有为0的值，所以需要作标识和调整
                val adjustedPosition = if (mIsSupportAiDial && !mIsAiserviceExpired && position >= 1) {
                    position - 1
                } else {
                    position
                }
                val watchDialEntity = data[adjustedPosition]
                LogUtil.logInfo("DeviceDetailDialLocalAdapter, watchDialEntity: $watchDialEntity, adjustedPosition: $adjustedPosition")
                // 设置状态
                holder.loadingImage.setProgressCircle(isRoundScreen)
                // Round rows get a selector background, so setSelected below can show the
                // selection.
                if (isRoundScreen) {
                    holder.loadingImage.layoutParams.width =
                        holder.loadingImage.layoutParams.height
                    holder.loadingImage.setBackgroundResource(R.drawable.device_dial_bg_selector)
                    val paddingSize =
                        holder.loadingImage.context.getResources()
                            .getDimensionPixelSize(R.dimen.dimen_2)
                    holder.loadingImage.setPadding(
                        paddingSize,
                        paddingSize,
                        paddingSize,
                        paddingSize
                    )
                } else {
                    holder.loadingImage.setBackground(null)
                    holder.loadingImage.setPadding(0, 0, 0, 0)
                }

                // 使用LoadingImageView加载图片
                when (watchDialEntity) {
                    is WatchDialBitmapEntity -> {
                        holder.loadingImage.loadImageFromBitmap(
                            watchDialEntity.bitmap,
                            isRoundScreen,
                            mCornerRadius
                        )
                    }

                    is WatchDialPathEntity -> {
                        holder.loadingImage.loadImageFromPath(
                            watchDialEntity.path,
                            isRoundScreen,
                            mCornerRadius,
                            false
                        )
                    }

                    is WatchDialUrlEntity -> {
                        holder.loadingImage.loadImageFromRemote(
                            watchDialEntity.url,
                            if (isRoundScreen) R.drawable.device_dial_placeholder_circle else R.drawable.device_dial_placeholder,
                            isRoundScreen,
                            mCornerRadius
                        )
                    }

                    else -> {
                        holder.loadingImage.resetDefaultState()
                    }
                }
                // 设置点击事件
                holder.itemView.setOnClickListener(
                    DialItemClickListener(
                        this,
                        watchDialEntity,
                        position
                    )
                )
                // 设置选中状态
                val isSelectedDial = watchDialEntity == selectedEntity
                val selectedIcon: ImageView = holder.selectedIcon
                if (isSelectedDial) {
                    selectedPosition = adjustedPosition
                    mClickPosition = if (mIsSupportAiDial && !mIsAiserviceExpired) adjustedPosition + 1 else adjustedPosition
                    LogUtil.logDebug("mClickPosition=$mClickPosition")
                    // Round screens mark the selection through the view's selected state, while
                    // rectangular screens toggle a check icon.
                    if (isRoundScreen) {
                        holder.loadingImage.setSelected(true)
                    } else {
                        selectedIcon.visibility = View.VISIBLE
                    }
                } else {
                    if (isRoundScreen) {
                        holder.loadingImage.setSelected(false)
                    } else {
                        selectedIcon.visibility = View.GONE
                    }
                }

            }
        }
    }

    /**
     * The count is the number of dials plus one when the header shows. For example, 5 dials with
     * AI support and an unexpired service give 6.
     */
    override fun getItemCount(): Int {
        val dialSize = data.size
        //如果支持AI表盘生成并且服务未过期，则+1，加上包含生成功能的表盘数
        return if (mIsSupportAiDial && !mIsAiserviceExpired) {
            dialSize + 1
        } else {
            dialSize
        }
    }

    /**
     * Only position 0 can be the header, and only under the same condition used in getItemCount.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && mIsSupportAiDial && !mIsAiserviceExpired) {
            VIEW_TYPE_HEADER
        } else {
            VIEW_TYPE_NORMAL
        }
    }


    // 获取所有表盘
    private suspend fun getAllDials() {
        // Without a connected client this returns and leaves data unchanged. It also leaves data
        // unchanged unless the dial map is non-empty and has a "package" key.
        val device = mConnectedListViewModel.connectedClient.value ?: return
        val allDials = mutableListOf<WatchDialEntity>()

        val dialPictureMap = (DeviceFlutterUtil.getDialMap(mConnectedListViewModel.getApplication<android.app.Application>(), device.getPid()) ?: emptyMap())
        LogUtil.logDebug("DeviceDetailDialLocalAdapter, dial_picture map:$dialPictureMap")
        // 检查map不为空且包含表盘资源包名
        if (dialPictureMap.isNotEmpty() && dialPictureMap.containsKey("package")) {
            val watchInList =
                dialPictureMap["dial_type_in_watch"] as List<String>
            LogUtil.logDebug("DeviceDetailDialLocalAdapter, watchInList:$watchInList")
            val packageName = dialPictureMap["package"] as String
            // Asset file names are resolved under this folder. For example, package p and file
            // a.png give packages/p/images/light/a.png.
            val baseDialPath = "packages/$packageName/images/light/"

            //获取表盘库转换的资源图片
            for (i in watchInList.indices) {
                //转换为Bitmap对象
                val bitmap = getBitmapFromAsset(baseDialPath + watchInList[i])
                // A failed decode is skipped, but i still advances, so dialIndex keeps the entry's
                // position in watchInList. For example, if the second image fails, the list holds
                // indices 0 and 2.
                bitmap?.let {
                    allDials.add(
                        WatchDialBitmapEntity("dial_type_in_watch", i, device.isCircleDial(), it)
                    )
                }
            }

            //获取手表表盘转换的资源图片
            //1.优先读取展示用户选择的表盘地址，且不在此处展示asset资源图片
            val customPath = dialPictureMap["dial_type_custom_path"] as String
            // A custom path chosen by the user takes precedence. Otherwise the default custom
            // asset named under dial_type_custom is decoded. Either way, the custom entry has
            // index 0.
            if (!TextUtils.isEmpty(customPath)) {
                val watchDialPathEntity = WatchDialPathEntity(
                    "dial_type_custom",
                    0,
                    device.isCircleDial(),
                    customPath
                )
                allDials.add(watchDialPathEntity)
            } else {
                //2.如果是flutter默认添加的自定义表盘，在此读取
                val string = dialPictureMap["dial_type_custom"] as String
                val bitmap = getBitmapFromAsset(baseDialPath + string)
                bitmap?.let {
                    allDials.add(
                        WatchDialBitmapEntity("dial_type_custom", 0, device.isCircleDial(), it)
                    )
                }
            }

            //获取手表表盘转换的二进制图片
            //1.优先读取展示bin文件地址
            val binUrl = dialPictureMap["dial_type_bin_url"] as String
            // A bin URL takes precedence over a bin asset, and the asset is tried only when its
            // name is non-empty. Either way, the entry has index 0 and comes last in the list.
            if (!TextUtils.isEmpty(binUrl)) {
                allDials.add(
                    WatchDialUrlEntity("dial_type_bin", 0, device.isCircleDial(), binUrl)
                )
            } else {
                //2.否则读取flutter端默认配置的二进制表盘图片
                val string = dialPictureMap["dial_type_bin"] as String
                if (!TextUtils.isEmpty(string)) {
                    val bitmap = getBitmapFromAsset(baseDialPath + string)
                    bitmap?.let {
                        allDials.add(
                            WatchDialBitmapEntity(
                                "dial_type_bin", 0, device.isCircleDial(), it
                            )
                        )
                    }
                }
            }
            // Refilling the same list object keeps any other holder of that reference in sync. The
            // full refresh is needed because the size and the contents may both change.
            data.clear()
            data.addAll(allDials)
            notifyDataSetChanged() // 通知 RecyclerView 数据已更新
        }
        LogUtil.logInfo("DeviceDetailDialLocalAdapter, dialList: $allDials")
    }

    /**
     * The Flutter lookup key turns a Flutter asset path into its location in the app's assets. The
     * stream is closed by use. Any exception is logged and turned into null, and decodeStream can
     * itself return null for unreadable data.
     */
    private fun getBitmapFromAsset(imagePath: String): Bitmap? = try {
        val assetManager = mConnectedListViewModel.getApplication<android.app.Application>().assets
        val src = FlutterMain.getLookupKeyForAsset(imagePath)
        assetManager.open(src).use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        LogUtil.logDebug("get bitmap error, ${e.message}")
        null
    }


    /**
     * 普通表盘的ViewHolder
     */
    inner class DialItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws if the layout lacks this id, so a broken layout fails when the
         * holder is created rather than later.
         */
        val loadingImage: LoadingImageView =
            view.requireViewById<LoadingImageView>(R.id.device_loading_image_dial_center)
        val selectedIcon: ImageView = view.requireViewById<ImageView>(R.id.device_image_dial_selected)
    }

    /**
     * 带有AI生成表盘功能的视图文件
     */
    inner class AiDialHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The header holder exposes only the image that carries the AI-dial click listener.
         */
        val aiDialImage: ImageView = view.requireViewById<ImageView>(R.id.iv_create_ai_dial)
    }
}
