/*
 * Animates a multi-segment route being drawn on a map, with marker views layered in a FrameLayout
 * container above it. setPathData flattens the segments into points and sums their length into
 * totalDistance. It also stores a position every 1000 metres in pathPoints, then builds one
 * sequential AnimatorSet that splits a 3000 ms budget across segments by distance, with dotted
 * links between consecutive non-empty segments. start pops in a Lottie start marker, shows a
 * pulsing dot and runs the set; the progress callback moves the dot and drops numbered kilometre
 * icons. When the set ends, an end icon scales in, temporary icon views are handed to
 * map.addPolyline, gestures return and, with rotation enabled, the end positions are refreshed on
 * zoom changes.
 */
package com.transsion.module.sport.maps.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.lifecycle.LifecycleCoroutineScope
import com.airbnb.lottie.LottieAnimationView
import com.caltenex.c0.CommonHelpers
import com.transsion.common.utils.CubicBezierInterpolator as BezierInterpolator
import com.transsion.common.utils.LogUtil.logError
import com.transsion.common.utils.LogUtil.logInfo
import com.transsion.common.utils.drawableToBitmap
import com.transsion.module.sport.R
import com.transsion.module.sport.view.widget.ViewPager2Container
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.map.provider.MapProviderRegistry
import app.map.view.CameraIdleListener
import app.map.view.LatLng
import app.map.view.MapController
import app.map.view.MarkerSelectListener
import kotlin.coroutines.resume
import kotlin.math.cos
import kotlin.math.sin

/**
 * MapAnimatedPolyline is a class that allows for the creation of animated polylines on a map.
 * It animates the drawing of the polyline over time.
 */
class MapAnimatedPolyline(scope: LifecycleCoroutineScope, container: ViewPager2Container, map: MapController) : AnimatorListenerAdapter() {
    internal val lifecycleScope: LifecycleCoroutineScope = scope
    private val container: FrameLayout = container
    private val map: MapController = map

    private val animationDuration: Long = 3000L//动画时长
    /**
     * True only when MapProviderRegistry.defaultType is 0; it turns on the 3dp bearing offsets of
     * the start and end positions and the zoom listener that refreshes them.
     */
    private val isRotationEnabled = MapProviderRegistry.defaultType == 0 // 是否支持旋转
    /**
     * Built at construction and passed to every MapPolylineAnimator; each call brings a distance
     * increment and a position.
     */
    private val mAnimationCallback: (Double, LatLng) -> Unit = getProgressCallback()
    /**
     * Every point of every non-empty segment in order; start needs it non-empty and, with rotation
     * enabled, at least two points.
     */
    internal val points = ArrayList<LatLng>()//轨迹点
    /**
     * Kilometre positions computed by setPathData, consumed front-first by the progress callback.
     */
    private val pathPoints = ArrayList<LatLng>()
    private var totalDistance = 0.0
    private var travelledDistance = 0.0//已经移动了的距离
    /**
     * Incremented before drawing, so the first kilometre icon shows 1.
     */
    private var iconCount = 0
    private var animationJob: Job? = null
    internal var startMarkerView: LottieAnimationView? = null//开始点
    private var movingDotView: LottieAnimationView? = null//动态点
    private var animationPath: String? = null//开始点的动画资源
    private var iconBitmap: Bitmap? = null//终点
    /**
     * Receive recomputed start and end positions after zoom changes; endOffsetCallback is set in
     * replaceViewWithMarker, startOffsetCallback is not assigned in this class.
     */
    internal var startOffsetCallback: MarkerSelectListener? = null
    private var endOffsetCallback: MarkerSelectListener? = null
    /**
     * Zoom seen at the last refresh; later changes of 0.1 or less are ignored.
     */
    private var lastZoom = 0f
    private val polylineColor: Int = container.context.getColor(R.color.sport_color_polyline)
    private val polylineWidth: Float = container.context.resources.getDimensionPixelSize(R.dimen.margin_15px).toFloat()

    /**
     * Replaced by each createAnimator call; start checks isStarted so a second start does not
     * restart it.
     */
    private var animatorSet = AnimatorSet()

    /**
     * Call before start. Nothing is cleared: points, pathPoints and totalDistance are appended to,
     * so a second call extends the route. The end bitmap and animation path are kept for
     * onAnimationEnd and start.
     */
    fun setPathData(pathData: List<List<LatLng>>, endMarker: Bitmap, animationPath: String) {
        if (pathData.isEmpty()) {
            logInfo("invalid data")
            return
        }
        iconBitmap = endMarker

        this.animationPath = animationPath

        // The kilometre item view is added invisibly with wrap-content size, and measure(0, 0)
        // passes UNSPECIFIED for both dimensions so it takes its natural size; it stays in the
        // container until cancelAnimation.
        lifecycleScope.launch {
            val view = LayoutInflater.from(container.context).inflate(R.layout.sport_item_km, container, false)
            view.visibility = View.INVISIBLE
            //add to temp container to calculate measure size
            container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            view.measure(0, 0)
        }

        // remainDistance carries how far past the last kilometre mark the previous segment ended,
        // so marks keep their 1000 m spacing across segments; lastPoint, the previous segment's
        // end, is handed to legDistances.
        var remainDistance = 0.0
        var lastPoint: LatLng? = null


        pathData.forEachIndexed { i, list ->//add to compute total distance
            if (list.isNotEmpty()) {
                totalDistance += MapGeoUtil.legDistances(list, lastPoint).sum()

                points.addAll(list)
                lastPoint = list.last()

                val result = if (list.size >= 2) {
                    val newPoints = ArrayList<LatLng>()
                    var unitDistance = 1000.toDouble()
                    // Distance to the next mark: a full 1000 when nothing is carried, else 1000
                    // minus the carry, e.g. a carry of 800 gives 200.
                    var remainingDistance = (if (remainDistance > 0) {
                        unitDistance - (remainDistance % unitDistance)
                    } else {
                        unitDistance
                    })

                    var startPoint = list.first()

                    // Trace with remainingDistance 1000 and a 2500 m leg: marks are added at 1000
                    // and 2000, 500 is left so remainingDistance becomes 500; a following 300 m
                    // leg lowers it to 200, and the segment ends with remainDistance 800.
                    list.forEachIndexed { i, latLng ->
                        if (startPoint == latLng) {//skip init point
                            // Also skips a point equal to the previous one, which would give a
                            // zero-length leg.
                            return@forEachIndexed
                        }
                        val distance = GeoUtils.distanceMeters(startPoint, latLng)
                        if (distance >= remainingDistance) {// 当前段的距离大于剩余距离
                            // 计算起始点到剩余距离的点
                            startPoint = GeoUtils.interpolate(startPoint, latLng, remainingDistance / distance)
                            // 加入结果列表
                            newPoints.add(startPoint)
                            // Distance left on this leg after the first mark; further marks are
                            // interpolated from the last mark toward latLng while more than a full
                            // 1000 remains.
                            var remainingDistance2 = distance - remainingDistance
                            // 间隔每1000米加入一个点
                            while (remainingDistance2 > unitDistance) {
                                // 插值
                                startPoint = GeoUtils.interpolate(startPoint, latLng, unitDistance / remainingDistance2)
                                // 加入结果列表
                                newPoints.add(startPoint)
                                remainingDistance2 -= unitDistance
                            }
                            // The next mark lies this far into the following leg.
                            remainingDistance = unitDistance - remainingDistance2
                            startPoint = latLng
                        } else {
                            remainingDistance -= distance
                            startPoint = latLng
                        }
                    }
                    // Turned back into the overshoot past the last mark, which the next segment's
                    // start value is derived from.
                    remainDistance = unitDistance - remainingDistance
                    remainDistance to newPoints
                } else {
                    // A one-point segment adds to points and the total but yields no marks and
                    // leaves the carry unchanged.
                    null
                }
                result?.let { (r, points) ->
                    pathPoints.addAll(points)
                    remainDistance = r
                }
            }
        }

        logInfo("totalPathDistance is $totalDistance")

        createAnimator(pathData)
    }

    /**
     * 创建polyline动画
     */
    private fun createAnimator(pathData: List<List<LatLng>>) {
        // This class is the set's only listener; Animator calls onAnimationEnd after a normal
        // finish and also after cancel.
        animatorSet = AnimatorSet()
        animatorSet.addListener(this@MapAnimatedPolyline)//只需要监听结束

        val animatorList = ArrayList<Animator>()
        pathData.forEachIndexed { i, list ->
            if (i > 0 && list.isNotEmpty() && pathData[i - 1].isNotEmpty()) {//与前一段之间画一段虚线过渡
                val betweenPoints = ArrayList<LatLng>()
                betweenPoints.add(pathData[i - 1].last())
                betweenPoints.add(list.first())
                val polylineBuilder = map.getMapProjection().apply {
                    setColor(polylineColor)
                    setWidth(polylineWidth)
                    setDotted()
                }
                val judeDistance = MapGeoUtil.legDistances(betweenPoints, null).sum()
                // Each animator gets its length over totalDistance of the 3000 ms, e.g. a 500 m
                // gap on a 5000 m route gets 300 ms; with totalDistance 0 the ratio is NaN or
                // infinite before toLong.
                val duration = animationDuration * (judeDistance / totalDistance)
                val animator = MapPolylineAnimator(map, betweenPoints, polylineBuilder, duration.toLong(), mAnimationCallback).animator
                animatorList.add(animator)
            }
            // Empty segments still get an animator, built with an empty point list.
            val segmentPoints = ArrayList<LatLng>()
            segmentPoints.addAll(list)
            val polylineBuilder = map.getMapProjection().apply {
                setColor(polylineColor)
                setWidth(polylineWidth)
            }
            val duration = animationDuration * (MapGeoUtil.legDistances(segmentPoints, null).sum() / totalDistance)
            val animator = MapPolylineAnimator(map, segmentPoints, polylineBuilder, duration.toLong(), mAnimationCallback).animator
            animatorList.add(animator)
        }
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.playSequentially(animatorList)
    }

    /**
     * Needs setPathData first; map gestures are disabled here and re-enabled only after the end
     * icon has been replaced by a marker and a layout pass follows.
     */
    fun start() {
        if (points.isEmpty()) {
            logInfo("invalid data")
            return
        }
        if (animatorSet.isStarted) {
            return
        }

        map.myLocation.disableGestures()

        lifecycleScope.launch {
            delay(200)
            ensureMovingDot()
            // Resumes as soon as the start marker is set up, so the scale-in below follows
            // directly.
            suspendCancellableCoroutine<String> { continuation ->
                val markerWidth = CommonHelpers.dpToPx(23f)
                val markerHeight = CommonHelpers.dpToPx(27f)
                val uiSettings = map.getUiSettings()
                val data = uiSettings.toScreenLocation(points.first())
                logInfo("lottieStart $data")
                val lottieAnimationView = LottieAnimationView(container.context.applicationContext)
                startMarkerView = lottieAnimationView
                lottieAnimationView.apply {
                    // Puts the marker's bottom centre on the first point: a screen point (300,
                    // 500) with a 60 by 70 px marker gives translation (270, 430).
                    translationX = data.x - markerWidth / 2f
                    translationY = data.y.toFloat() - markerHeight
                    if (isRotationEnabled) {
                        // Shifts the view and the stored screen point by 3dp from the first leg's
                        // bearing: bearing 0 moves it 3dp down, 90 moves it 3dp left.
                        val rotation = MapGeoUtil.bearing(points.first(), points[1])
                        val offsetY = (cos(Math.toRadians(rotation)) * CommonHelpers.dpToPx(3f)).toInt()
                        val offsetX = (-sin(Math.toRadians(rotation)) * CommonHelpers.dpToPx(3f)).toInt()
                        data.y += offsetY
                        data.x += offsetX
                        translationY += offsetY
                        translationX += offsetX
                    }
                    // The shifted screen point is kept as the tag; replaceViewWithMarker converts
                    // a Point tag back to a LatLng.
                    tag = data
                }
                val layoutParams = FrameLayout.LayoutParams(markerWidth, markerHeight)
                layoutParams.gravity = Gravity.TOP or Gravity.LEFT
                container.addView(lottieAnimationView, layoutParams)
                val endListener = LottieEndListener(this@MapAnimatedPolyline)
                lottieAnimationView.addAnimatorListener(endListener)
                lottieAnimationView.setAnimation(animationPath)
                lottieAnimationView.repeatMode = ValueAnimator.RESTART
                lottieAnimationView.repeatCount = ValueAnimator.INFINITE
                lottieAnimationView.playAnimation()
                continuation.invokeOnCancellation {
                    lottieAnimationView.cancelAnimation()
                }
                continuation.resume("")
            }
            // Drawing starts only after the marker has popped in, with the dot first placed on the
            // first point.
            startMarkerView?.scaleAnimator {
                moveDotTo(points.first())
                movingDotView?.playAnimation()
                animatorSet.start()
            }
        }
    }

    /**
     * Creates the 110 px pulsing dot once, hidden until moveDotTo shows it; later calls reuse the
     * view.
     */
    private fun ensureMovingDot() {
        if (movingDotView == null) {
            val lottieAnimationView = LottieAnimationView(container.context.applicationContext)
            movingDotView = lottieAnimationView
            lottieAnimationView.setAnimation("yellow_point.json")
            lottieAnimationView.repeatMode = ValueAnimator.RESTART
            lottieAnimationView.repeatCount = ValueAnimator.INFINITE
            lottieAnimationView.visibility = View.INVISIBLE
            val layoutParams = FrameLayout.LayoutParams(110, 110)
            layoutParams.gravity = Gravity.TOP or Gravity.LEFT
            container.addView(lottieAnimationView, layoutParams)
        }
    }

    /**
     * Centres the 110 px dot on the position's current screen location, creating the dot if
     * needed.
     */
    private fun moveDotTo(latLng: LatLng) {
        val data = map.getUiSettings().toScreenLocation(latLng)
        ensureMovingDot()
        movingDotView?.apply {
            visibility = View.VISIBLE
            translationX = data.x - 110f / 2
            translationY = data.y - 110f / 2
        }
    }

    /**
     * Mirror of computeStartPoint on the last leg, subtracting the 3dp offset; the result depends
     * on the current camera, so it is recomputed after zoom changes.
     */
    private fun computeEndPoint(): LatLng {
        if (!isRotationEnabled) {
            return points.last()
        }
        val rotation = MapGeoUtil.bearing(points.get(points.size - 2), points.last())
        val startPoint = map.getUiSettings().toScreenLocation(points.last())
        startPoint.y -= (cos(Math.toRadians(rotation)) * CommonHelpers.dpToPx(3f)).toInt()
        startPoint.x -= (-sin(Math.toRadians(rotation)) * CommonHelpers.dpToPx(3f)).toInt()

        return map.getUiSettings().fromScreenLocation(startPoint)
    }

    // 先放大到1.1倍再回弹到原大小，结束后执行onEnd
    private suspend fun View.scaleAnimator(onEnd: (() -> Unit)?) {
        // Each call restarts from scale 0; onEnd runs before the coroutine resumes, and
        // cancellation cancels whichever scale step exists.
        suspendCancellableCoroutine<Unit> { continuation ->
            scaleX = 0f
            scaleY = 0f
            var first: ViewPropertyAnimator? = null
            var second: ViewPropertyAnimator? = null
            first = animate()
                    .setInterpolator(BezierInterpolator(0f, 0.16f, 0.19f, 0.75f))
                    .setDuration(283)
                    .scaleY(1.1f)
                    .scaleX(1.1f)
                    .withEndAction {
                        second = animate()
                                .setInterpolator(BezierInterpolator(0.25f, -0.91f, 0.57f, 1f))
                                .setDuration(300)
                                .scaleY(1f)
                                .scaleX(1f)
                        second?.withEndAction {
                            onEnd?.invoke()
                            if (continuation.isActive) continuation.resume(Unit)
                        }
                        second?.start()
                    }
            first?.start()
            continuation.invokeOnCancellation {
                first?.cancel()
                second?.cancel()
            }
        }
    }

    /**
     * Setting repeatCount to 0 ends the start marker's infinite loop; the dot is hidden and the
     * end icon pops in. iconBitmap must already be set by setPathData.
     */
    override fun onAnimationEnd(animation: Animator) {
        startMarkerView?.repeatCount = 0
        movingDotView?.cancelAnimation()
        movingDotView?.visibility = View.GONE
        val endPoint = computeEndPoint()
        startIconAnimator(endPoint, iconBitmap!!)
    }

    /**
     * Shows the bitmap as a temporary view whose bottom centre sits on the point, scales it in,
     * then passes it to replaceViewWithMarker.
     */
    private fun startIconAnimator(latLng: LatLng, bitmap: Bitmap) {
        val w = bitmap.width
        val h = bitmap.height
        val data = map.getUiSettings().toScreenLocation(latLng).also {
            it.y -= h
        }
        val iv = View(container.context.applicationContext)
        iv.apply {
            translationX = data.x - w / 2f
            translationY = data.y.toFloat()
            setBackgroundDrawable(BitmapDrawable(bitmap))
        }

        val layoutParams = FrameLayout.LayoutParams(w, h)
        layoutParams.gravity = Gravity.TOP or Gravity.LEFT
        container.addView(iv, layoutParams)
        lifecycleScope.launch {
            iv.scaleAnimator { replaceViewWithMarker(iv, latLng, bitmap) }
        }
    }

    /**
     * Returns null without adding anything once the scope is inactive; otherwise the object from
     * getCameraPosition gets the position and icon and map.addPolyline adds it. A Point tag, as on
     * the start marker, overrides latLng.
     */
    internal fun replaceViewWithMarker(iv: View, latLng: LatLng, bitmap: Bitmap): MarkerSelectListener? {
        if (!lifecycleScope.isActive) return null
        val cameraPosition = map.getCameraPosition()
        val data1 = if (iv.tag is Point) {
            val p = map.getUiSettings().fromScreenLocation(iv.tag as Point)
            p
        } else {
            latLng
        }
        cameraPosition.position(data1)
        cameraPosition.icon(bitmap)
        val marker = map.addPolyline(cameraPosition)
        //移除图标
        lifecycleScope.launch {
            // The temporary view stays 200 ms over the new marker before removal.
            delay(200)
            container.removeView(iv)
            // Only the end icon, the same bitmap object as iconBitmap, triggers the setup below;
            // kilometre icons use bitmaps drawn in the progress callback.
            if (bitmap == iconBitmap) {
                endOffsetCallback = marker
                // Runs once on the container's next layout change, unregistering itself first.
                container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        v.removeOnLayoutChangeListener(this)
                        lifecycleScope.launch {
                            map.myLocation.enableZoomGestures()
                            map.myLocation.enableScrollGestures()
                            map.myLocation.enableRotateGestures()
                            lastZoom = map.getProjection().zoom
                            if (isRotationEnabled) {
                                map.addCameraListener(object : CameraIdleListener {
                                    override fun onCameraIdle() {
                                        val currentZoom = map.getProjection().zoom
                                        // From lastZoom 15.0, a change to 15.05 does nothing,
                                        // while 15.3 refreshes both positions and becomes the new
                                        // lastZoom.
                                        if (Math.abs(currentZoom - lastZoom) <= 0.1f) {
                                            return
                                        }
                                        lastZoom = currentZoom
                                        // Fixed 3dp screen offsets map to different coordinates at
                                        // each zoom, so both ends are recomputed; failures are
                                        // logged, not thrown.
                                        startOffsetCallback?.let {
                                            try {
                                                it.onItemSelected(computeStartPoint())
                                            } catch (e: Throwable) {
                                                logError("getStartPointOffset failed")
                                            }
                                        }
                                        endOffsetCallback?.let {
                                            try {
                                                it.onItemSelected(computeEndPoint())
                                            } catch (e: Throwable) {
                                                logError("getEndPointOffset failed")
                                            }
                                        }
                                    }
                                })
                            }
                        }
                    }
                })
            }
        }
        return marker
    }

    /**
     * The first point shifted 3dp on screen by the first leg's bearing, the same shift start gave
     * the marker view, converted back to LatLng at the current camera.
     */
    private fun computeStartPoint(): LatLng {
        if (!isRotationEnabled) {
            return points.first()
        }
        val rotation = MapGeoUtil.bearing(points.first(), points[1])
        val startPoint = map.getUiSettings().toScreenLocation(points.first())
        startPoint.y += (cos(Math.toRadians(rotation)) * CommonHelpers.dpToPx(3f)).toInt()
        startPoint.x += (-sin(Math.toRadians(rotation)) * CommonHelpers.dpToPx(3f)).toInt()

        return map.getUiSettings().fromScreenLocation(startPoint)
    }

    /**
     * Stops the polyline set and each child's animation, then removes every child view, the dot
     * and start marker included.
     */
    fun cancelAnimation() {
        logInfo("animatorSet cancel")
        animatorSet.cancel()
        startMarkerView?.cancelAnimation()
        container.children.forEach {
            if (it is LottieAnimationView) {
                it.cancelAnimation()
            } else {
                it.clearAnimation()
            }
        }
        container.removeAllViews()
    }

    private fun getProgressCallback(): (Double, LatLng) -> Unit {
        return outer@{ distance, lat ->
            if (!lifecycleScope.isActive) {
                cancelAnimation()
                return@outer
            }
            moveDotTo(lat)
            travelledDistance += distance
            // 每走过1000米在下一个公里点放置编号图标
            if (travelledDistance >= 1000 && pathPoints.size > 0) {
                // Positions are used in the order computed; at most one icon is placed per
                // callback, however far past 1000 the total is.
                val position = pathPoints.removeAt(0)
                animationJob = lifecycleScope.launch {
                    animationJob?.join()
                    iconCount += 1
                    val drawable = container.context.drawableToBitmap(R.drawable.sport_ic_map_num)
                    val canvas = Canvas(drawable)
                    val text = iconCount.toString()
                    val textPaint = TextPaint().apply {
                        textSize = CommonHelpers.dpToPx(10f).toFloat()
                        typeface = ResourcesCompat.getFont(container.context, R.font.roboto_medium)
                    }
                    // The number is centred across the bitmap's width and drawn 2dp down onto the
                    // bitmap; the saved count undoes the translate even if drawing throws.
                    val layout = StaticLayout(text, textPaint, drawable.width, Layout.Alignment.ALIGN_CENTER, 1f, 0.0f, false)
                    val offset = CommonHelpers.dpToPx(2f).toFloat()
                    val save = canvas.save()
                    canvas.translate(0f, offset)
                    try {
                        layout.draw(canvas)
                    } finally {
                        canvas.restoreToCount(save)
                    }
                    startIconAnimator(position, drawable)
                }
                // Keeps the overshoot, e.g. 1030 leaves 30 toward the next kilometre.
                travelledDistance -= 1000
            }
        }
    }

}
