/*
 * Displays a finished sport record's GPS track on a map, bound to several view models that supply
 * the record, its location segments and readiness state. Once the map is ready, one coroutine
 * hides the loading view and another waits for both the record state and the map tiles before it
 * clips the route to the visible area and starts a one-shot animated polyline. onViewCreated must
 * run before the map is ready, because it stores the restore flag that onMapReady passes to map
 * setup. It also updates GPS tips from the last recording service run and toggles the overlay
 * image on the save flag.
 */
package com.transsion.module.sport.view

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.caltenex.c0.CommonHelpers
import com.transsion.common.api.ErrorLogConsumer
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.drawableToBitmap
import com.transsion.common.utils.isTablet
import com.transsion.module.sport.R
import com.transsion.module.sport.maps.util.MapAnimatedPolyline
import com.transsion.module.sport.service.LocalServiceBinder
import com.transsion.module.sport.view.widget.MapView
import com.transsion.module.sport.viewmodel.ActivityScopeShareViewModel
import com.transsion.module.sport.viewmodel.MapViewModel
import com.transsion.module.sport.viewmodel.SportActivityShareViewModel
import com.transsion.module.sport.viewmodel.SportRunDetailViewModel
import sport.databinding.SportMapShareBaseBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import app.map.view.MapController
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SportRunningDetailTrackerFragment : BaseMapFragment<SportMapShareBaseBinding>() {
    private val sharedViewModel by sharedViewModel<SportRunDetailViewModel>()

    private val mapViewModel by viewModels<MapViewModel>()

    private val activityViewModel by activityViewModels<SportRunDetailViewModel> {
        ActivityScopeShareViewModel.ShareViewModelFactory(defaultViewModelProviderFactory)
    }

    private val shareViewModel by viewModels<SportActivityShareViewModel>()

    private var googleMap: MapController? = null

    private var polyline: MapAnimatedPolyline? = null

    private var readyJob: Job? = null

    /**
     * Null until onViewCreated sets it. After that it is true only when the fragment was rebuilt
     * from a saved instance state.
     */
    private var savedStateRestored: Boolean? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SportMapShareBaseBinding {
        return SportMapShareBaseBinding.inflate(inflater, container, false)
    }


    /**
     * Fraction of the available height that adjustMapHeight in the base class is expected to give
     * the map.
     */
    override fun getMapHeightRatio(): Float {
        return .95f
    }

    override fun getMapView(): MapView {
        return mBinding.mapView
    }

    override fun onMapReady(map: MapController) {
        // googleMap is assigned only here, so a second onMapReady call on the same fragment does
        // no setup and starts no new collectors.
        if (viewDestroyed.not() && googleMap == null) {
            lifecycleScope.launch {
                // Hide the loading view once the map has loaded, or after a 3 s fallback
                activityViewModel.isReady.combine(
                    merge(
                        getMapLoadCompleteFlow(),
                        flow {
                            delay(3_000)
                            emit(true)
                        }
                    )
                ) { a1, a2 ->
                    !a1 and a2
                }.collectLatest {
                    if (it) {
                        mBinding.loadingView.visibility = View.GONE
                    }
                }
            }
            googleMap = map
            mapViewModel.setupMap(map, savedStateRestored, false)
            val location = IntArray(2)
            val location2 = IntArray(2)
            mBinding.topBar.rootLayout.getLocationOnScreen(location)
            mBinding.viewPager.getLocationOnScreen(location2)
            CommonHelpers.dpToPx(82.0F)
            CommonHelpers.dpToPx(32.0F)
            mapViewModel.updateWatermark(
                mBinding.mapView,
                mBinding.topBar.shareImage,
                map.zoomLevel,
                2
            )
            // The polyline shares lifecycleScope and the view pager with the map. onDestroy can
            // cancel its animation because it is kept in polyline.
            googleMap?.let {
                val googleMapAnimatedPolyline = MapAnimatedPolyline(lifecycleScope, mBinding.viewPager, it)
                polyline = googleMapAnimatedPolyline
                lifecycleScope.launch(Dispatchers.IO) {
                    activityViewModel.combinedState.combine(getMapLoadCompleteFlow()) { s1, s2 ->
                        s1 and s2
                    }.collectLatest {
                        ErrorLogConsumer.logBooleanDebug("receive map complete ", it, LogUtil)
                        // A false emission returns early and never reaches cancel(), so collection
                        // keeps waiting for the first time both state and map load are true.
                        if (!it || !isActive) return@collectLatest
                        LogUtil.logInfo("start anim")
                        val points =
                            mapViewModel.convertSegments(sharedViewModel.locationSegments.value)
                        if (points != null) {
                            // Measuring views and driving the map must happen on the main thread,
                            // while the collection itself runs on IO.
                            withContext(Dispatchers.Main) {
                                val context = requireContext()
                                // Phones reserve a third of the space below the top bar. For
                                // example, a 1800 px map with a 300 px bar gives (1800 - 300) / 3
                                // = 500 px. Tablets use a fixed 100 px.
                                val topHeight =
                                    if (context.isTablet()) 100F
                                    else (mBinding.mapView.height - mBinding.topBar.rootLayout.height) / 3F
                                mapViewModel.clipBounds(
                                    points,
                                    0F,
                                    topHeight,
                                    mBinding.mapView.width,
                                    mBinding.mapView.height - mBinding.topBar.rootLayout.height,
                                    0
                                )
                                googleMapAnimatedPolyline.setPathData(
                                    points,
                                    mapViewModel.getApplication<Application>()
                                        .drawableToBitmap(R.drawable.sport_ic_marker_end),
                                    when (sharedViewModel.getMotionType()) {
                                        0 -> "walk.json"
                                        1 -> "running.json"
                                        2 -> "ridding.json"
                                        else -> "running.json"
                                    }
                                )
                                // The cover is removed before start(), so the animation begins on
                                // a visible map.
                                removeCover()
                                googleMapAnimatedPolyline.start()
                            }
                        }
                        // The track is animated only once
                        cancel()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The animation runs in lifecycleScope with the map, so it is stopped explicitly when the
        // fragment is destroyed.
        polyline?.cancelAnimation()
    }

    override fun onResume() {
        super.onResume()
        mapViewModel.updateTips(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.viewModel = sharedViewModel
        mBinding.mapViewModel = mapViewModel
        mBinding.activityShareViewModel = shareViewModel
        mBinding.loadingView.mVisibilityChangedReStartAnim = true

        mapViewModel.tipsEnabled =
            sharedViewModel.savedState.get<Boolean>("save_state_from") ?: false
        savedStateRestored = savedInstanceState != null
        adjustMapHeight()
        sharedViewModel.motionRecordLiveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // True only when the service's last started record has the same start time as this
            // record and its second value is true. With no last record it is false.
            val isLastRecordTrackerBad =
                LocalServiceBinder.lastStartRecord?.let { pair ->
                    pair.first == it.mStartTime && pair.second
                } ?: false
            ErrorLogConsumer.logBooleanDebug(
                "isLastRecordTrackerBad ",
                isLastRecordTrackerBad,
                LogUtil
            )
            mapViewModel.gpsTips = isLastRecordTrackerBad
            mapViewModel.updateTips(requireContext())
        }
        sharedViewModel.canSave.observe(viewLifecycleOwner) {
            // When saving is not allowed, the image is shown and loading is finished by the
            // readyJob collector instead.
            mBinding.imageView.visibility = if (it) View.GONE else View.VISIBLE
            if (!it) {
                // The previous collector is cancelled first, so repeated false values do not stack
                // several jobs. The job is tied to the view lifecycle and ends with the view.
                readyJob?.cancel()
                readyJob = viewLifecycleOwner.lifecycleScope.launch {
                    activityViewModel.isReady.collectLatest {
                        if (!it) {
                            // Clearing both foregrounds along with the loading view exposes the
                            // map once isReady turns false.
                            mapHolder?.getRootView()?.foreground = null
                            mapView?.foreground = null
                            mBinding.loadingView.visibility = View.GONE
                        }
                    }
                }
            }
        }

        activityViewModel.motionRecordLiveData.observe(viewLifecycleOwner) {
            it ?: return@observe
            // Records from the activity-scoped model feed the share model. Null values are skipped
            // so the last bound record stays in place.
            shareViewModel.bindRecord(it)
        }

        mapViewModel.googleServicesAvailable.observe(viewLifecycleOwner) {
            // Copies the map model's services check into the shared model, so other screens using
            // that model see the same value.
            sharedViewModel.googlePlayAvailable.value = it
        }
    }

    companion object {
        internal const val defaultIndex = 0

    }
}
