/*
 * Builds the share screen for a recorded workout: a map of the route, record details and a share
 * button. The view models for the record come from the activity scope, and the map, user and share
 * view models belong to this fragment; all of them are wired into data binding. When both the
 * record state and map loading report true, the route polylines are drawn and the cover is
 * removed. The share button captures the layout into a bitmap and passes it to the activity's
 * share helper. If the map has loaded, the map image comes from the map controller's share
 * listener; otherwise a bundled cover image is used.
 */
package com.transsion.module.sport.view

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.isTablet
import com.transsion.common.utils.shareBitmap
import com.transsion.module.sport.R
import com.transsion.module.sport.global.SportUtil2
import com.transsion.module.sport.view.widget.DebouncedClickListener
import com.transsion.module.sport.view.widget.MapView
import com.transsion.module.sport.viewmodel.ActivityScopeShareViewModel
import com.transsion.module.sport.viewmodel.MapViewModel
import com.transsion.module.sport.viewmodel.SportActivityShareViewModel
import com.transsion.module.sport.viewmodel.SportRunDetailViewModel
import com.transsion.module.sport.viewmodel.UserInfoViewModel
import sport.databinding.ShareActivityBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.map.provider.MapProviderRegistry
import app.map.view.MapController

class SportTrackerShareFragment: BaseMapFragment<ShareActivityBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ShareActivityBinding {
        // Inflates with the fragment's own layoutInflater rather than the inflater argument, and
        // does not attach, so the fragment adds the returned root itself.
        return DataBindingUtil.inflate(layoutInflater,R.layout.sport_fragment_tracker_share,container,false)
    }

    override fun getMapHeightRatio(): Float = 0.68f

    /**
     * Assigned only in onMapReady; until then the ?. calls on it in the share click and polyline
     * drawing do nothing.
     */
    private var mapController: MapController? = null

    /**
     * Activity-scoped, so the record it holds is shared with the host activity and its other
     * fragments through the wrapped default factory.
     */
    private val shareViewModel: SportRunDetailViewModel by activityViewModels {
        ActivityScopeShareViewModel.ShareViewModelFactory(defaultViewModelProviderFactory)
    }

    override fun getMapView(): MapView = binding!!.mapView

    private val mapViewModel: MapViewModel by viewModels()
    private val userInfoViewModel: UserInfoViewModel by viewModels()
    internal val activityShareViewModel: SportActivityShareViewModel by viewModels()

    private val runDetailViewModel: SportRunDetailViewModel by activityViewModels {
        ActivityScopeShareViewModel.ShareViewModelFactory(defaultViewModelProviderFactory)
    }

    override fun onMapReady(map: MapController) {
        // The map can report ready after the view is gone, and the binding!! calls below would
        // then fail.
        if(viewDestroyed) return
        val hasSavedState = hasSavedState
        LogUtil.logInfo("onMapReady $hasSavedState,${binding!!.mapView.width}")

        mapController = map
        map.myLocation.disable()
        // The watermark is placed using the map's current zoom level before the map is set up.
        mapViewModel.updateWatermark(binding!!.mapView,binding!!.ivRefresh,map.zoomLevel)
        mapViewModel.setupMap(map,hasSavedState,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val shareBinding = binding!!
        shareBinding.lifecycleOwner = viewLifecycleOwner
        shareBinding.activityViewModel = shareViewModel
        shareBinding.userInfoViewModel = userInfoViewModel
        shareBinding.shareViewModel = activityShareViewModel
        shareBinding.mapViewModel = mapViewModel
        // postValue delivers on the main thread later, so observers see true only after this
        // method returns.
        activityShareViewModel.distanceShowFlag.postValue(true)
        shareBinding.shareLayout.post(DeferredViewAction(0, this, shareBinding))

        shareBinding.btnShare.setOnClickListener(DebouncedClickListener { _ ->
            val record = shareViewModel.motionRecordLiveData.value
            SportUtil2.sendAthenaData(
                "second_click_of_share_button", "button",
                SportUtil2.getSportName(record?.type ?: 0),
                null,null
            )
            if(mapLoaded){
                // The snapshot arrives asynchronously as the listener argument, so the view can
                // already be destroyed when it fires.
                mapController?.setShareListener {
                    if(viewDestroyed) return@setShareListener
                    val bitmap = captureLayout(binding!!.flShare, it)
                    if (bitmap != null) {
                        requireActivity().shareBitmap(bitmap, getString(R.string.common_share))
                    }
                }
            }else{
                // Without a loaded map, the bundled cover image stands in as the map background of
                // the capture.
                val mapBg = BitmapFactory.decodeResource(resources, R.mipmap.sport_bg_map_cover_share)
                val bitmap = captureLayout(binding!!.flShare, mapBg)
                if (bitmap != null) {
                    requireActivity().shareBitmap(bitmap, getString(R.string.common_share))
                }
            }
        })

        shareBinding.ivMapMarker.post {
        }


        val recordLiveData = runDetailViewModel.motionRecordLiveData
        recordLiveData.observe(viewLifecycleOwner) { record ->
            if (record == null) return@observe
            // Null records are skipped; each non-null record is bound into the share view model
            // again.
            activityShareViewModel.bindRecord(record)
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // combine emits the latest pair whenever either flow emits. With record state true and
            // map false the result is false, and the next map true yields true.
            runDetailViewModel.combinedState.combine(getMapLoadCompleteFlow()) { c, m -> c and m }
                .collect {
                    if(it && isActive){
                        // Runs as its own child of the view lifecycle scope, so the cancel() below
                        // does not stop it.
                        viewLifecycleOwner.lifecycleScope.launch {
                            LogUtil.logInfo("receive map complete")
                            mapController?.let {
                                LogUtil.logInfo("updatePolyLines")
                                mapViewModel.updatePolyLines(
                                    shareViewModel.getMotionType(),
                                    shareViewModel.locationSegments.value,binding!!.mapView.width,com.caltenex.c0.CommonHelpers.dpToPx(400f)
                                )
                            }
                            removeCover()
                        }
                        // Cancels the collecting coroutine, so the drawing is launched at most
                        // once; the isActive check stops a late emission.
                        cancel()
                    }
                }
        }

        mapViewModel.googleServicesAvailable.observe(viewLifecycleOwner){
            shareViewModel.isPaused.value = it

        }
        shareViewModel.canSave.observe(viewLifecycleOwner){
            LogUtil.logInfo("isShowMap $it")
            // When canSave is true the map is shown and the icon hidden; when it is false this is
            // reversed.
            binding!!.shareIcon.visibility = if(it) View.GONE else View.VISIBLE
            binding!!.mapView.visibility = if(it) View.VISIBLE else View.GONE
        }

        binding!!.contentLayout.post {
        }
    }


    /**
     * Returns null while the layout is unmeasured. On phones the button height is cut from the
     * bottom: for a 1080x2000 layout with a 150 px button the result is 1080x1850, and on a tablet
     * it stays 1080x2000.
     */
    private fun captureLayout(layout: FrameLayout,mapBitmap: Bitmap?): Bitmap? {
        val width = layout.width
        val height = layout.height

        if (width == 0 || height == 0) return null
        val heightMargin = if(requireContext().isTablet()) 0 else binding!!.btnShare.height
        // 1. 创建空白 bitmap
        val bitmap = Bitmap.createBitmap(
            width,
            height - heightMargin,
            Bitmap.Config.RGB_565
        )
        // RGB_565 has no alpha, so this erase gives black, which the fill below then covers.
        bitmap.eraseColor(Color.TRANSPARENT)
        val canvas = Canvas(bitmap)



        canvas.drawColor(requireActivity().getColor(R.color.sport_color_FFF_111))

        mapBitmap?.let {
            // Example: a 1080 px layout and a 540x400 snapshot give scale 2.0, so the snapshot is
            // scaled to 1080x800; with provider type 0 it is drawn at its own size.
            val scale = (layout.width).toFloat() / it.width.toFloat()
            // Snapshots from map providers other than type 0 are scaled to the layout width
            val drawBitmap = if(MapProviderRegistry.mapType != 0) Bitmap.createScaledBitmap(it, layout.width, (it.height * scale).toInt(), true) else it

            canvas.drawBitmap(drawBitmap,0f,0f, null)

        }

        // Drawn last, so the layout's views sit over the background fill and the map image.
        layout.draw(canvas)

        return bitmap
    }

    companion object{
        const val DEFAULT_INDEX = 0
    }
}
