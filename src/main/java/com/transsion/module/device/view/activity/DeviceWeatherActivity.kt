/*
 * Lets the user pick a weather city and grant location access. The view model supplies the current
 * city, the city list and the search results; these feed a RecyclerView adapter and an
 * alphabetical letter selector that follows the list's scroll position. onCreate sets up the
 * binding, the listeners and the look of the letter selector, then starts separate coroutines for
 * search input, search results and the first data load. Location access is checked as a chain:
 * network, then GPS, then foreground permission, then background permission, and the first step
 * that fails stops the chain. A step handed off to a permission prompt or the settings page is
 * saved in pendingPermissionStep and checked again in the next onResume.
 */
package com.transsion.module.device.view.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.camera.video.internal.encoder.y0_2
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.AutoTransition
import com.transsion.baselib.utils.ToastUtil
import com.transsion.common.bean.DialogBean
import com.transsion.common.db.entity.City
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.NetworkUtil
import com.transsion.common.utils.addFragmentIfAbsent
import com.transsion.common.utils.hasAnyPermission
import com.transsion.common.utils.hasBackgroundLocationPermission
import com.transsion.common.utils.openAppSettings
import com.transsion.common.view.CloseClickListener
import com.transsion.common.view.CurrencyDialog
import com.transsion.common.view.OnDialogButtonClickListener
import com.transsion.common.view.PhotoPickOrWeatherClickListener
import com.transsion.module.device.R
import com.transsion.module.device.view.adapter.CityListAdapter
import com.transsion.module.device.view.share.WeatherDataManager
import com.transsion.module.device.view.share.firstLetter
import com.transsion.module.device.viewmodel.DeviceWeatherViewModel
import com.transsion.spi.devicemanager.device.ConnectState
import com.transsion.widgetslib.R as WidgetsR
import com.transsion.widgetslib.dialog.LoadingDialog
import app.device.databinding.DeviceWeatherBinding
import fullscreen.initFullScreenMode
import interpolator.EaseInterpolator
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import localeutils.RtlUtil
import widgetutils.BitmapUtil
import widgetutils.ThemeUtil

class DeviceWeatherActivity : BaseDeviceActivity(){
    /**
     * Set in onCreate before any other code reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: DeviceWeatherBinding

    val viewModel: DeviceWeatherViewModel by viewModels()

    /**
     * Registered in onCreate, before the activity starts, as the Activity Result API requires.
     * Results go to LocationPermissionCallback. The same launcher handles both the foreground and
     * the background location requests.
     */
    lateinit var mPermissionLauncher: ActivityResultLauncher<Array<String>>

    var loadingDialog: LoadingDialog? = null

    /**
     * Becomes true when the user cancels the background-location dialog while GPS, foreground
     * location permission and a validated network are all present.
     */
    var backgroundLocationGranted: Boolean = false
    /**
     * -1 means nothing is pending. The background-location dialog sets it to 2, so onResume checks
     * step 2 again once the user returns from the permission prompt or the settings page.
     */
    var pendingPermissionStep: Int = -1

    /**
     * Ends any running transition on the root first, so a new one does not start from a
     * half-finished state. After that, the next layout change under the root animates with an
     * eased AutoTransition lasting duration milliseconds.
     */
    fun animateLayoutChange(duration: Long) {
        TransitionManager.endTransitions(mBinding.root)
        val transition: Transition = AutoTransition().apply {
            val interpolator = EaseInterpolator(0.4f, 0.2f)
            this.interpolator = interpolator
            this.duration = duration
        }
        TransitionManager.beginDelayedTransition(mBinding.root, transition)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            LocationPermissionCallback(this)
        )
        mBinding = DeviceWeatherBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.lifecycleOwner = this
        mBinding.viewModel = viewModel

        mBinding.checkLayout.setOnClickListener(PhotoPickOrWeatherClickListener(this, 1))
        mBinding.toolbar.setNavigationOnClickListener(CloseClickListener(this, 1))

        // collectLatest drops work for an older city when a newer one arrives, so the label always
        // shows the most recently emitted city name.
        lifecycleScope.launch {
            viewModel.cityFlow.collectLatest { city ->
                LogUtil.logInfo("update city1 $city")
                mBinding.cityText.setText(city.cityName)
            }
        }

        val layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.layoutManager = layoutManager
        // The adapter starts from the current value of the city list and the letter list held by
        // the view model.
        val adapter = CityListAdapter(viewModel.cityList.value, viewModel.cityLetters)
        mBinding.recyclerView.adapter = adapter
        adapter.h = mBinding.recyclerView
        adapter.setEmptyView(R.layout.device_weather_empty)
        // WeatherScrollListener reacts to scrolling of the city list.
        mBinding.recyclerView.addOnScrollListener(WeatherScrollListener(this))

        getCityAdapter()?.d = y0_2(this)

        // 初始化字母选择器
        val
                // The letter selector is styled entirely through its builder's layout object, and
                // every change is committed at the end by refreshLetters and requestLayout.
                letterSelectorLayout = mBinding.letterSelector
        val builder = letterSelectorLayout.selectorBuilder()
        val res = resources
        val topPadding = resources.getDimensionPixelSize(WidgetsR.dimen.letter_top_padding)
        val bottomPadding = res.getDimensionPixelSize(WidgetsR.dimen.letter_bottom_padding)
        // Curved screens use their own letter padding dimension; other screens use the standard
        // one.
        val letterPadding = res.getDimensionPixelSize(
            if (ThemeUtil.isCurvedScreen(this)) WidgetsR.dimen.os_letter_padding_curse
            else WidgetsR.dimen.os_letter_padding
        )
        val layout = builder.layout
        // Each padding goes through builder.scaleSize before being stored, so the stored value is
        // the scaled size, not the raw dimension.
        layout.topPadding = builder.scaleSize(topPadding)
        layout.bottomPadding = builder.scaleSize(bottomPadding)
        layout.letterPadding = builder.scaleSize(letterPadding)
        // The theme attribute is read first and the fixed colour is the fallback. Each colour is
        // then copied into its matching paint as well as into the colour field.
        layout.textColor =
            ThemeUtil.getThemeColor(this, WidgetsR.attr.os_text_tertiary, WidgetsR.color.os_text_tertiary_hios)
        ContextCompat.getColor(this, WidgetsR.color.os_text_quaternary_color)
        val textColor = layout.textColor
        val selectedTextColor =
            ThemeUtil.getThemeColor(this, WidgetsR.attr.os_text_secondary, WidgetsR.color.os_text_secondary_hios)
        layout.textColor = textColor
        layout.textPaint.color = textColor
        layout.starPaint.color = textColor
        layout.selectedTextColor = selectedTextColor
        layout.selectedTextPaint.color = selectedTextColor
        layout.selectedTextColor =
            ThemeUtil.getThemeColor(this, WidgetsR.attr.os_text_secondary, WidgetsR.color.os_text_secondary_hios)
        layout.highlightColor = ThemeUtil.getThemeColor(
            this,
            WidgetsR.attr.os_platform_basic_color,
            WidgetsR.color.os_platform_basic_color_hios
        )
        layout.highlightPaint.color = layout.highlightColor

        // Converts the touch background drawable at scale 1.0. It is stored in layout.touchBitmap,
        // and touchBitmapEnabled switches it on.
        var touchBitmap = BitmapUtil.drawableToBitmap(1.0f, ContextCompat.getDrawable(this, WidgetsR.drawable.ic_touch_bg))
        // 从右到左布局时水平翻转触摸背景
        if (RtlUtil.isRtl()) {
            // For right-to-left layouts, postScale(-1, 1) mirrors the image horizontally. The
            // mirrored copy is drawn into a new ARGB_8888 bitmap of the same size, so a 40×120
            // source gives a 40×120 result facing the other way.
            val width = touchBitmap.width
            val height = touchBitmap.height
            val mirroredBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(mirroredBitmap)
            val matrix = Matrix()
            matrix.postScale(-1.0f, 1.0f)
            val flippedBitmap = Bitmap.createBitmap(touchBitmap, 0, 0, width, height, matrix, true)
            canvas.drawBitmap(
                flippedBitmap,
                Rect(0, 0, flippedBitmap.width, flippedBitmap.height),
                Rect(0, 0, width, height),
                null
            )
            touchBitmap = mirroredBitmap
        }
        val touchWidth = touchBitmap.width
        touchBitmap.height
        layout.touchBitmap = touchBitmap
        builder.scaleSize(touchWidth)
        layout.touchBitmapEnabled = true
        builder.scaleSize(res.getDimensionPixelSize(WidgetsR.dimen.blade_touch_width))
        layout.bubbleMarginEnd = res.getDimensionPixelOffset(WidgetsR.dimen.os_letter_bubble_margin_end)
        layout.bubbleColor = ContextCompat.getColor(this, WidgetsR.color.os_grayfill_az_weaker_hios)
        layout.bubblePaint.color = layout.bubbleColor
        val configuration = res.configuration
        // Both star bitmaps are scaled by the system fontScale, so at a fontScale of 1.3 they come
        // out 30% larger than at 1.0.
        layout.starBubbleBitmap = BitmapUtil.drawableToBitmap(
            configuration.fontScale,
            ContextCompat.getDrawable(this, WidgetsR.drawable.os_letter_star_bubble)
        )
        layout.starBitmap = BitmapUtil.drawableToBitmap(
            configuration.fontScale,
            ContextCompat.getDrawable(this, WidgetsR.drawable.os_letter_star)
        )
        layout.panelHeight = resources.getDimensionPixelSize(WidgetsR.dimen.os_letter_panel_height)
        // The listener receives the layout manager so that picking a letter can move the city
        // list.
        val letterListener = LetterSelectorListener(builder, this, layoutManager)
        // Replaces the theme highlight colour set earlier with the app's primary colour; the paint
        // is updated again to match.
        layout.highlightColor = getColor(R.color.primary_F80)
        layout.highlightPaint.color = layout.highlightColor
        layout.letterListener = letterListener
        // refreshLetters rebuilds the letters from the settings above, and requestLayout makes the
        // view measure again with the new sizes.
        layout.refreshLetters()
        layout.requestLayout()

        // DeviceWeatherRecyclerObserver is notified whenever the adapter's data changes.
        getCityAdapter()?.registerAdapterDataObserver(DeviceWeatherRecyclerObserver(this))
        // Only when the view model already holds a non-empty search keyword are the current search
        // results applied to the letter selector straight away.
        if (viewModel.searchKeyword?.isNotEmpty() == true)
        {
            lifecycleScope.launch {
                initLetterSelectorLayout()
            }
        }

        mBinding.searchBar.setOnStateChangeListener(SearchBarStateListener(this))

        initFullScreenMode(mBinding.recyclerView)

        // 搜索输入事件监听
        lifecycleScope.launch {
            initSearchBarInput()
        }

        // Handles the keyboard action button of the search field.
        mBinding.searchBar.mSearchView?.setOnEditorActionListener(SearchEditorActionListener(this))

        lifecycleScope.launch {
            initSearchBarResults()
        }

        lifecycleScope.launch {
            initData()
        }

    }

    /**
     * 检查位置权限是否满足
     * @param step 检查步骤：0-检查是否联网，1-检查是否开启定位，2-检查是否授予定位权限及后台定位权限
     */
    fun checkLocationPermission(step: Int, isBackgroundRequest: Boolean): Boolean {
        // Each passing step calls the next one, so step 0 runs the whole chain, and a later step
        // can be entered directly, as onResume does with 2. For example, with the network up and
        // GPS off, the "gps" dialog appears and false is returned without asking for any
        // permission. Any step other than 0, 1 or 2 returns false.
        when (step) {
            0 -> {
                // 步骤0：检查网络
                if (!NetworkUtil.isNetworkValidated(this)) {
                    ToastUtil.showToastRes(this, R.string.common_network_not_available)
                    return false
                }
                return checkLocationPermission(1, isBackgroundRequest)
            }
            1 -> {
                // 步骤1：检查是否开启GPS
                if (!WeatherDataManager.isLocationEnabled(this)) {
                    val bean = DialogBean().apply {
                        mTitle = (getString(R.string.common_reminder))
                        mMessage = (getString(R.string.health_device_open_gps))
                        mNegativeButtonText = (getString(R.string.device_common_cancel))
                        mNegativeOnClickListener = (ResetModeDialogListener(this@DeviceWeatherActivity))
                        mPositiveButtonText = (getString(R.string.common_confirm))
                        mPositiveOnClickListener = (ApplyModeOneListener(this@DeviceWeatherActivity))
                    }
                    // The dialog is attached under the tag "gps" through addFragmentIfAbsent.
                    CurrencyDialog().also { dialog ->
                        dialog.bean = bean
                    }.addFragmentIfAbsent(supportFragmentManager, "gps", false)
                    return false
                }
                return checkLocationPermission(2, isBackgroundRequest)
            }
            2 -> {
                // 步骤2：检查是否授予定位权限
                if (!hasAnyPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // Asks for both coarse and fine location at once and returns false; the answer
                    // arrives later in LocationPermissionCallback.
                    mPermissionLauncher.launch(arrayOf(android.Manifest.permission.ACCESS_COARSE_LOCATION,android.Manifest.permission.ACCESS_FINE_LOCATION))
                    return false
                }
                // A background request needs only foreground permission here, so it passes without
                // the background-location check.
                if (isBackgroundRequest) {
                    return true
                }
                // The dialog only opens here; the result returned is the switch's current state,
                // not the user's answer.
                if (!hasBackgroundLocationPermission()) {
                    showBackgroundLocationDialog()
                    return mBinding.enableSwitch.isChecked
                }
                // 所有权限检查都通过
                return true
            }
            else -> return false
        }
    }

    /**
     * 显示后台定位权限说明对话框
     */
    fun showBackgroundLocationDialog() {
        // The confirm button leads to a permission request or the settings page; the cancel button
        // can turn the switch on without background permission.
        val bean = DialogBean().apply {
            mTitle = (getString(R.string.common_reminder))
            mMessage = (getString(R.string.health_device_background_location))
            mPositiveButtonText = (getString(R.string.common_confirm))
            mPositiveOnClickListener = (object : OnDialogButtonClickListener {
                override fun onButtonClick(dlg: AlertDialog) {
                    dlg.dismiss()
                    // 根据权限请求结果选择跳转方式
                    if (shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                        // 用户未勾选不再询问，可请求权限
                        mPermissionLauncher.launch(arrayOf(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION))
                    } else {
                        // 已勾选不再询问，跳转应用设置页面
                        openAppSettings()
                    }
                    // Set after either path, so that when the activity comes back to the
                    // foreground, onResume checks step 2 again.
                    pendingPermissionStep = 2
                }
            })
            mNegativeButtonText = (getString(R.string.device_common_cancel))
            mNegativeOnClickListener = (object : OnDialogButtonClickListener {
                override fun onButtonClick(dlg: AlertDialog) {
                    dlg.dismiss()
                    // 用户取消时，检查其他基本权限是否满足
                    if (WeatherDataManager.isLocationEnabled(this@DeviceWeatherActivity)
                        && this@DeviceWeatherActivity.hasAnyPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
                        && NetworkUtil.isNetworkValidated(this@DeviceWeatherActivity)) {
                        // 其他基本权限满足，设置后台定位权限为true
                        backgroundLocationGranted = true
                        // Switched on only when GPS, foreground permission and network are all
                        // available.
                        mBinding.enableSwitch.isChecked = true
                    }
                }
            })
        }

        // Attached under the tag "loc_background".
        CurrencyDialog().also { dialog ->
            dialog.bean = bean
        }.addFragmentIfAbsent(supportFragmentManager, "loc_background", false)
    }

    fun getCityAdapter(): CityListAdapter? {
        // as? gives null when no adapter is set or it is not a CityListAdapter, which is why
        // callers use ?. on the result.
        return mBinding.recyclerView.adapter as? CityListAdapter
    }

    // The names the screen's helpers use for the binding and the list adapter
    val binding get() = mBinding
    val kAdapter get() = getCityAdapter()
    fun getCityListAdapter() = getCityAdapter()
    val mAdapter4 get() = getCityAdapter()

    /**
     * Hands off to the companion version with this activity.
     */
    fun updateEmptyView(list: List<*>?) = updateEmptyView(this, list)

    /**
     * Passes the view model's search result list to onCityListUpdated.
     */
    suspend fun initLetterSelectorLayout() = onCityListUpdated(viewModel.searchResultList)

    suspend fun initSearchBarInput() = observeSearchText()

    /**
     * coroutineScope ties every coroutine the launcher starts to this call and does not return
     * until they all finish.
     */
    suspend fun initSearchBarResults() = coroutineScope { SearchEnabledLauncher(this@DeviceWeatherActivity)(this) }

    /**
     * The view model's data is set up before the weather observer and the city list collector
     * start. coroutineScope keeps the call open while those collectors run.
     */
    suspend fun initData() = coroutineScope {
        viewModel.initData()
        observeDeviceWeather(this@DeviceWeatherActivity)
        collectCityList()
    }

    /** With no watch connected there is nothing to send weather to, so the screen closes. */
    suspend fun observeDeviceState() = deviceManager.getConnectStateFlow().collectLatest {
        // Only the disconnected state closes the screen; every other state is ignored.
        if (it == ConnectState.STATE_DISCONNECTED) finishOnDisconnect()
    }

    /**
     * The collector runs inside its own coroutineScope, so the call finishes only when the
     * collector does.
     */
    suspend fun searchWeather(name: String) = coroutineScope { SearchTextCollector(this@DeviceWeatherActivity, name)(this) }


    override fun onResume() {
        super.onResume()
        // Only positive steps are checked again, so -1 and 0 are skipped. Passing false for
        // isBackgroundRequest keeps the background-permission check in the chain. The step is
        // cleared after the check so it runs once per pending request.
        val step = pendingPermissionStep
        if(pendingPermissionStep > 0){
            checkLocationPermission(step, false)
            pendingPermissionStep = -1
        }
    }

    override fun onBackPressed() {
        // While a search is open, back closes the search instead of leaving the screen.
        if (mBinding.searchBar.isOnSearch) {
            // 搜索状态：取消搜索
            mBinding.searchBar.endSearch()
        } else {
            // 非搜索状态：正常返回
            super.onBackPressed()
        }
    }

    companion object {
        const val DEFAULT_INDEX4 = 0

        /**
         * The selector shows only for a non-null, non-empty list while the search bar is visible.
         * An empty list, or a hidden search bar, hides it.
         */
        fun updateEmptyView(activity: DeviceWeatherActivity, list: List<*>?) {
            activity.mBinding.letterSelector.isVisible =
                !list.isNullOrEmpty() && activity.mBinding.searchBar.isVisible
        }

        fun animateToSearchLayout(activity: DeviceWeatherActivity) {
            // Starts from a copy of the root's current constraints, so only the links and
            // visibilities changed below differ.
            val constraintSet = ConstraintSet().apply {
                clone(activity.mBinding.root)

                // 搜索框：移到描述文本下方
                connect(
                    R.id.search_bar,
                    ConstraintSet.TOP,
                    R.id.tv_desc,
                    ConstraintSet.BOTTOM
                )

                // 标题栏：贴紧父布局顶部
                connect(
                    R.id.toolbar,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )

                // 隐藏字母选择器、城市列表和搜索框
                setVisibility(R.id.mLetterSelectorLayout, View.GONE)
                setVisibility(R.id.allRecyclerView, View.GONE)
                setVisibility(R.id.search_bar, View.GONE)
            }
            // The new constraints are applied, then a 100 ms eased transition is started on the
            // root.
            constraintSet.applyTo(activity.mBinding.root)
            activity.animateLayoutChange(100)
        }


        fun syncLetterSelector(activity: DeviceWeatherActivity) {
            val layoutManager = activity.mBinding.recyclerView.layoutManager
            // Returns without changes unless the list uses a LinearLayoutManager.
            if (layoutManager !is LinearLayoutManager) {
                return
            } else {
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // findFirstVisibleItemPosition returns -1 when no item is visible, which leaves
                // the selector as it is.
                if (firstVisibleItemPosition < 0) {
                    return
                } else {
                    if (activity.getCityAdapter()?.data?.isNotEmpty() == true) {
                        // The city at the first visible position gives the letter to highlight.
                        // For example, a top row whose city has firstLetter "B" selects B in the
                        // selector.
                        val city = activity.getCityAdapter()?.data?.get(
                            firstVisibleItemPosition
                        ) as City?
                        if (city != null) {
                            activity.mBinding.letterSelector.selectorBuilder()
                                .layout.setSelectedLetter(city.firstLetter)
                        }
                    }
                }
            }
        }
    }

}
