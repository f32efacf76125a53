/*
 * Shows the recorded route of a running session on a map, binding a running-record view model and
 * a fragment-scoped MapViewModel into the layout. onViewCreated styles the system bars, moves the
 * bottom bar below the status bar and wires the back and share buttons. onMapReady, which runs
 * once a map controller exists, turns on my-location if location permission is granted, draws the
 * recorded segments, moves the camera to the best known position and then follows location
 * updates. A coroutine hides the loading overlay once the map has loaded and a non-null location
 * has arrived.
 */
package com.transsion.module.sport.view

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import annotation.Keep2
import app.map.view.MapController
import app.tasks.LocationRunnable
import com.transsion.baselib.utils.BaseLibLogger
import com.transsion.common.utils.hasAnyPermission
import com.transsion.common.utils.isNightMode
import com.transsion.common.utils.setTransparentStatusBar
import com.transsion.common.utils.toggleLightStatusBar
import com.transsion.module.sport.R
import com.transsion.module.sport.service.LocalServiceBinder
import com.transsion.module.sport.view.widget.MapView
import com.transsion.module.sport.viewmodel.MapViewModel
import com.transsion.module.sport.viewmodel.SportRunningRecordActivityViewModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import sport.databinding.SportRunningMapBinding

class SportRunningMapFragment :
    BaseMapFragment<SportRunningMapBinding>(){
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SportRunningMapBinding {
        return SportRunningMapBinding.inflate(inflater, container, false)
    }
    override fun getMapView(): MapView {
        return binding!!.mapView
    }
    /**
     * LocalServiceBinder is the ViewModelStoreOwner, so this view model lives in that store rather
     * than in this fragment's, and it is created lazily on first access.
     */
    private val activityViewModel by lazy {
        ViewModelProvider(LocalServiceBinder, defaultViewModelProviderFactory)
            .get(SportRunningRecordActivityViewModel::class.java)
    }
    private val mapViewModel: MapViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the tips are refreshed each time the screen returns to the
        // foreground.
        mapViewModel.updateTips(
            requireContext(),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().window.navigationBarColor =
            ContextCompat.getColor(requireContext(), R.color.sport_color_FFF_333)
        setTransparentStatusBar(requireActivity(), true, true)
        toggleLightStatusBar(requireActivity())
        binding!!.apply {
            lifecycleOwner = viewLifecycleOwner
            runningModel = activityViewModel
            mapModel = mapViewModel
        }


        val context = requireContext()
        // getIdentifier returns 0 when the resource does not exist, which leaves barHeight at 0
        // and adds no margin.
        val statusBarHeight =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        val barHeight = if (statusBarHeight > 0) {
            context.resources.getDimensionPixelSize(statusBarHeight)
        } else {
            0
        }
        BaseLibLogger.INSTANCE.log("BarHeight getStatusBarHeight :" + barHeight)
        // 设置根布局的顶部外边距
        val params = binding!!.bottomBar.layoutParams as ViewGroup.MarginLayoutParams
        // For example, a 72 px status bar gives the bottom bar a 72 px top margin, so it sits
        // below the transparent status bar.
        params.topMargin = barHeight
        binding!!.bottomBar.requestLayout()

        // The listener takes the fragment itself as its argument.
        binding!!.backButton.setOnClickListener(SportRunningMapBackClickListener(this))
        mapViewModel.googleServicesAvailable.observe(viewLifecycleOwner, Observer {
            // The share button is hidden while Google services are available and shown when they
            // are not.
            binding!!.shareButton.isVisible = !it
        })
    }

    companion object {
        const val INITIAL_STATE = 0
    }

    @Keep2
    override fun onMapReady(mapController: MapController) {
        // The map callback can arrive after the view is gone, and the binding used below would no
        // longer be valid by then.
        if (viewDestroyed) {
            return
        }
        val context = requireContext()

        if (context.hasAnyPermission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            // runCatching swallows any exception from these calls, so the rest of the map setup
            // still runs.
            runCatching {
                mapController.enableMyLocation()
                mapController.myLocation.disableLocationListenerStaleProcess()
                mapController.myLocation.disableUpdateLocation()
            }
        }
        mapViewModel.updateWatermark(
            binding!!.mapView,
            binding!!.settingsButton,
            mapController.zoomLevel
        )
        mapViewModel.setupMap(mapController, centrage = false, scaleLevel = true)
        mapViewModel.drawPolyLines(activityViewModel.serviceBinder?.motionTracker?.segments)

        // Position fallback order: the activity's latest location, then the controller's last
        // location, then a pending LocationRunnable that runs once a position arrives.
        val finalLocation =
            activityViewModel.location.value
        if (finalLocation != null) {
            mapViewModel.mapController?.moveToPosition(finalLocation, false)
        } else {
            mapViewModel.mapController?.let { controller ->
                val lastLocation = controller.lastLocation
                if (lastLocation == null) {
                    // no position known yet, move once one arrives
                    controller.pendingAction = LocationRunnable(controller, 1)
                } else {
                    controller.moveToPosition(lastLocation, true)
                }
            }
        }
        mapViewModel.mapController?.let { controller ->
            if (!controller.screenshotTaken) {
                // screenshotTaken becomes true only when the share listener receives a non-null
                // value.
                controller.mGoogleMap.setShareListener { controller.screenshotTaken = it != null }
            }
        }

        // Each new location redraws the full segment list before moving the camera, so the route
        // stays in step with the position.
        activityViewModel.location.observe(viewLifecycleOwner) {
            mapViewModel.drawPolyLines(activityViewModel.serviceBinder?.motionTracker?.segments)
            mapViewModel.mapController?.moveToPosition(it, false)
        }
        // combine emits whenever either flow emits, and collectLatest drops a pending delay when a
        // newer value arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            mapViewModel.mapController?.locationFlow?.let { locationFlow ->
                combine(
                    getMapLoadCompleteFlow(),
                    locationFlow
                ) { isMapLoaded, location ->
                    isMapLoaded and (location != null)
                }.collectLatest { canShowMapPager ->
                    if (canShowMapPager) {
                        if (requireContext().isNightMode()) {
                            // In night mode the overlay stays up for twice coverDelayMs before it
                            // is hidden.
                            delay(coverDelayMs*2)
                        }
                        binding!!.overlay.visibility = View.GONE
                        // This cancels the coroutine started by launch, which ends the collection,
                        // so the overlay is hidden at most once.
                        cancel()
                    }
                }
            }
        }
    }
}

/**
 * Only a WeakReference to the fragment is held, so this listener does not keep it reachable. A
 * click finishes the host activity only while the fragment and its activity still exist.
 */
class SportRunningMapBackClickListener constructor(data: (SportRunningMapFragment)) :
    View.OnClickListener {
    val weakReference: WeakReference<SportRunningMapFragment>
    init {
        weakReference= WeakReference(data)
    }
    override fun onClick(view: View) {
        // if click on back button
        weakReference.get()?.activity?.finish()
    }
}
