/*
 * Hosts a map inside a view-binding fragment, forwards fragment lifecycle events to the map
 * container and tracks when the map has finished loading. On view creation it takes the subclass's
 * map view and requests the map asynchronously. Once the map is ready, it stores the controller,
 * collects a cached load-complete flow that sets mapLoaded, and passes the controller to
 * onMapReady. onDestroyView resets mapLoaded and the cached flow, so each new view rebuilds them.
 */
package com.transsion.module.sport.view

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.map.view.MapContainer
import app.map.view.MapController
import com.transsion.baselib.utils.ToastUtil
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.NetworkUtil
import com.transsion.common.utils.isNightMode
import com.transsion.common.view.SensorBindingFragment
import com.transsion.module.sport.R
import com.transsion.module.sport.view.widget.MapView
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

abstract class BaseMapFragment<T : ViewBinding> : SensorBindingFragment<T>() {
    protected val coverDelayMs = 500L

    /**
     * Stays null until the getMapAsync callback runs on a live view; subclasses can read it but
     * not assign it.
     */
    protected var map: MapController? = null
        private set

    // map load complete
    protected var mapLoaded = false

    @JvmField
    protected var mapView: MapView? = null

    @JvmField
    protected var mapHolder: MapContainer? = null

    /**
     * True when the view was recreated with a saved-state bundle; set at the start of
     * onViewCreated.
     */
    var hasSavedState = false

    abstract fun getMapView(): MapView

    /**
     * A value of zero or below keeps the layout's own height, because adjustMapHeight returns
     * early.
     */
    protected open fun getMapHeightRatio(): Float = 0f

    /**
     * only init when visit here
     */
    private var _mapLoadCompleteState: StateFlow<Boolean>? = null
    /**
     * If map is still null when the flow first starts, no listener is registered, and the state
     * stays false unless mapLoaded was already true.
     */
    protected fun getMapLoadCompleteFlow(): Flow<Boolean> {
        if (_mapLoadCompleteState == null) {
            // Built once per view and cached. WhileSubscribed(0) stops the upstream as soon as the last
            // collector leaves, and a later collector starts it again. The state starts at false
            // until the map reports it has loaded.
            _mapLoadCompleteState = channelFlow {
                // An already loaded map emits true at once, so a late collector doesn't wait on a
                // listener event that has already fired.
                if (mapLoaded) {
                    LogUtil.logInfo("send mapComplete 1")
                    channel.trySend(true)
                } else {
                    // listener hold mapComplete, but mapComplete is not suspend function
                    map?.setMapLoadListener {
                        mapLoaded = true
                        LogUtil.logInfo("send mapComplete 2")
                        channel.trySend(true)
                    }
                }
                // Keeps the channel open until the upstream is cancelled, then detaches the
                // listener so it doesn't outlive the collection.
                awaitClose {
                    map?.setMapLoadListener(null)
                }
            }.stateIn(lifecycleScope, SharingStarted.WhileSubscribed(0), false)
        }
        return _mapLoadCompleteState!!
    }

    protected open fun onMapReady(map: MapController) {}

    protected suspend fun removeCover() {
        // wait for the map to render before removing the cover
        val delayMs = if (requireContext().isNightMode()) 1000L else 250L
        delay(delayMs)
        LogUtil.logInfo("removeCover")
        // Clears the overlay on both the container's map view and the subclass's view.
        mapHolder?.getMapView()?.foreground = null
        mapView?.foreground = null
    }

    protected fun adjustMapHeight() {
        val ratio = getMapHeightRatio()
        if (ratio <= 0) return
        // For example, a 2400 px tall screen with ratio 0.4 gives a height of 960 px.
        val height = (resources.displayMetrics.heightPixels * ratio).roundToInt()
        mapHolder?.getMapView()?.layoutParams?.apply {
            this.height = height
            // Needed because only the existing layout params object is changed, which on its own
            // doesn't trigger a new layout pass.
            mapHolder?.getMapView()?.requestLayout()
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hasSavedState = savedInstanceState != null
        mapView = getMapView()
        mapHolder = mapView?.mapView
        mapHolder?.getMapAsync {
            LogUtil.logInfo("onMapReady")
            // The map can arrive after the view is destroyed; returning here avoids keeping the
            // controller and calling requireContext on a dead view.
            if (viewDestroyed) return@getMapAsync
            this.map = it

            // The map root is hidden here, and nothing in this class makes it visible again.
            mapHolder?.getRootView()?.visibility = View.INVISIBLE
            if (!NetworkUtil.isNetworkValidated(requireContext())) {
                ToastUtil.showToastRes(requireContext(), R.string.common_network_not_available)
            }
            // watch map load complete
            viewLifecycleOwner.lifecycleScope.launch {
                // Runs in the view lifecycle scope, so the collection is cancelled with the view
                // and the flow's upstream then stops.
                getMapLoadCompleteFlow().collectLatest { mapComplete ->
                    if (!mapLoaded && mapComplete) {
                        LogUtil.logInfo("onMapLoaded")
                        mapLoaded = true
                    }
                }
            }
            onMapReady(it)
        }
        adjustMapHeight()
        mapHolder?.restoreState(savedInstanceState)
    }

    /**
     * Lifecycle forwarding is final except for onResume, so subclasses can't skip these calls to
     * the container.
     */
    final override fun onStart() {
        super.onStart()
        mapHolder?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapHolder?.onResume()
    }

    final override fun onPause() {
        super.onPause()
        mapHolder?.onPause()
    }

    final override fun onStop() {
        super.onStop()
        mapHolder?.onStop()
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // The container is destroyed before the map is cleared. The cached flow is then dropped,
        // so the next view builds it again.
        mapHolder?.onDestroy()
        mapHolder?.getMapView()?.removeAllViews()
        map?.clear()
        mapLoaded = false
        _mapLoadCompleteState = null
    }
}
