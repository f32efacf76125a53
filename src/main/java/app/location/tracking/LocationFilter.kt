/*
 * Turns a stream of Android locations into a track. When enabled, addLocation screens each point
 * against a speed limit, keeping accepted points in w1 and points after a jump in w2, and holds
 * them until three have gathered. Each released batch goes to processLocations, which can start a
 * new segment, merge stationary jitter into averaged "stay" points, drop spikes off the line
 * between neighbours, add up distance and report every surviving point to the listener. Segment,
 * cluster and smoothing state persist across batches; reset clears it, and finish flushes w1
 * without clustering or smoothing.
 */
package app.location.tracking

import android.location.Location
import com.transsion.common.utils.LogUtil
import smoothing.PathSmoother
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class LocationFilter{


    interface Listener {
        /**
         * distance is in meters from the previously reported point, and is 0 when the segment has
         * no earlier point; reset is true only for the first point of a batch that opened a new
         * segment.
         */
        fun onLocation(location: Location,distance:Float,reset: Boolean)
    }

    //处理使用的工具类
    private object DistanceUtil{
        // 复用距离计算的缓冲区
        private val scratch = FloatArray(1)

        /**
         * Location.distanceBetween writes the distance in meters into index 0 of the shared
         * scratch array, which is read back at once, so no array is allocated per call.
         */
        fun distance(loc1: Location, loc2: Location): Float {
            Location.distanceBetween(
                loc1.latitude, loc1.longitude,
                loc2.latitude, loc2.longitude, scratch
            )
            return scratch[0]
        }
    }

    //聚集能力
    private class ClusterState {
        var center: Location? = null
        val clusterPoints = ArrayList<Location>()
        /**
         * Counts points within baseRadius of center; once it reaches baseCount, further close
         * points are held in clusterPoints instead of being emitted.
         */
        var clusterCount = 0

        // 预配置的停留参数
        val radii = doubleArrayOf(2.5, 5.0, 10.0)
        /**
         * Index 0 drives the small check (2.5 m, 4 points) and index 1 the wider one (5 m, more
         * than 8 points in the segment and 8 nearby).
         */
        val counts = intArrayOf(4, 8, 15)
        val baseRadius = radii[0]
        val baseCount = counts[0]

        // 按半径缓存的计数
        val countCache = LinkedHashMap<Double, Int>()
    }

    //平滑
    private class PathBuffer {
        var smoother = PathSmoother()
        /**
         * Every point sent to denoising since the last split or reset; its last point is held back
         * until a later point can be its right neighbour.
         */
        val window = ArrayList<Location>() // 保留历史点
    }


    //监听器
    var listener: Listener? = null
    //配置能力
    var enabled = true
    //最大允许速度
    var maxSpeed = 30f
    //两个滤波集合点
    private val w1 = ArrayList<Location>()
    /**
     * w1 holds accepted points not yet emitted; w2 holds a chain of points after a jump, emitted
     * as their own batch once three plausible ones arrive.
     */
    private val w2 = ArrayList<Location>()
    /**
     * Last accepted point; addLocation measures jumps from it only while nothing is pending.
     */
    private var lastLocation: Location? = null
    /**
     * Newest point in w2; while set, each new point is checked against it instead of lastLocation.
     */
    private var pending: Location? = null
    /**
     * Grows with each accepted point and is set to 3 after a w2 batch, so once it reaches 3 every
     * accepted point is flushed straight away.
     */
    private var pointCount = 0 // 点计数
    //总长度
    var totalDistance = 0f
    //是否为第一个点
    private var firstPoint = true

    /**
     * Starts with one empty segment; a split appends a new list, and earlier segments stay in this
     * list.
     */
    private val segments = arrayListOf<MutableList<Location>>(ArrayList())
    //当前轨迹段
    private var currentSegment: MutableList<Location> = segments.first()

    private fun isSpeedPlausible(
        from: Location,
        to: Location
    ): Boolean {
        val dist = DistanceUtil.distance(from,to)
        // The time gap is floored at one second, so with maxSpeed 30 points 0.2 s apart may be up
        // to 30 m apart, and points 4 s apart up to 120 m.
        val timeSec = max(1f, abs(from.time - to.time) / 1000f)
        return dist <= maxSpeed * timeSec
    }


    //阶段配置
    private var filterEnabled = true
    /**
     * Passed as the stay argument, so batches from addLocation always go through stay clustering.
     */
    private val smoothing = true

    //聚合与平滑的状态
    private val clusterState = ClusterState()
    private val smoothBuffer = PathBuffer()


    fun addLocation(location: Location){
        if (!enabled) {
            // With filtering off, each point goes to processLocations alone, skipping jump checks
            // and denoising but still clustered.
            filterEnabled = false
            val list = ArrayList<Location>()
            list.add(location)
            processLocations(list, false, smoothing, filterEnabled)
            return
        }
        filterEnabled = true

        if (firstPoint) {
            w1.add(location)
            lastLocation = location
            firstPoint = false
            LogUtil.logInfo("first point add to w1")
            pointCount++
            return
        }

        // 速度超过上限的点视为漂移点，先放入w2观察
        if (pending == null) {

            val dt = max(1f, abs(lastLocation!!.time - location.time) / 1000f)
            val dist = DistanceUtil.distance(lastLocation!!,location)

            if (dist > maxSpeed * dt) {
                LogUtil.logInfo("出现漂移点 " + dist)
                pending = location
                w2.add(location)
            } else {
                LogUtil.logInfo("w1++ $dist")
                pointCount++
                lastLocation = location
                w1.add(location)

                // Example: the third accepted point flushes w1's three points; pointCount then
                // stays at 3 or more, so each later point is flushed alone.
                if (pointCount >= 3) {
                    processLocations(ArrayList(w1), false, smoothing, filterEnabled)
                    w1.clear()
                }
            }
            return
        }

        // A jump from the pending point restarts w2 with only this point.
        if (!isSpeedPlausible(pending!!, location)) {
            LogUtil.logInfo("出现漂移点 w2")
            pending = location
            w2.clear()
            w2.add(location)
            return
        }

        w2.add(location)
        pending = location
        if (w2.size >= 3) {
            // w2首点与上一有效点不连续时开启新轨迹
            val needNewTrack = lastLocation?.let {
                val first = w2.first()
                !isSpeedPlausible(it, first) ||
                        abs(first.time - it.time) > 5000
            } ?: true

            LogUtil.logInfo("更新新轨迹 $needNewTrack")

            // w1 is cleared either way, so points held there before pointCount reached 3 are not
            // emitted.
            if (w1.isNotEmpty() && pointCount >= 3) {
                processLocations(ArrayList(w1), false, smoothing, filterEnabled)
            }
            w1.clear()

            processLocations(ArrayList(w2), needNewTrack, smoothing, filterEnabled)


            lastLocation = location
            pointCount = w2.size
            w2.clear()
            pending = null
        }

    }


    /**
     * 处理一批定位点：可选分段、停留点聚合与降噪，然后累计距离并回调监听器
     */
    private fun processLocations(list: ArrayList<Location>, split: Boolean, stay: Boolean,
                                 denoise: Boolean) {
        val trimmedLocations = list

        //开始新的轨迹段
        if(split){
            // Cluster state is cleared too, so a stay from the old segment cannot absorb points of
            // the new one.
            currentSegment = ArrayList<Location>().also {
                segments.add(it)
            }
            clusterState.center = null
            clusterState.clusterPoints.clear()
            clusterState.clusterCount = 0
            clusterState.countCache.clear()
        }

        // 停留点聚合处理
        val processedPoints = ArrayList<Location>().apply {
            if (stay) {
                var staySegment = ArrayList<Location>()

                // An empty segment has no point to cluster around, so the batch passes through
                // unclustered.
                if (currentSegment.isEmpty()) {
                    //处理本来就是空的情况下
                    staySegment = trimmedLocations
                } else {
                    for (point in trimmedLocations) {
                        val state = clusterState
                        val current = state.center
                        if (current == null) {
                            // currentSegment only grows after the batch, so every reset center
                            // within one batch falls back to the same stored point.
                            state.center = currentSegment.last()
                        }

                        val center = state.center!!
                        val dist = DistanceUtil.distance(center, point).toDouble()

                        // 分阶段检测逻辑
                        if (dist <= state.baseRadius) {
                            // With baseCount 4, points within 2.5 m are emitted until clusterCount
                            // reaches 4; from then on they are held for averaging.
                            state.clusterCount++
                            if (state.clusterCount < state.baseCount) {
                                staySegment.add(point)
                            } else {
                                LogUtil.logInfo("出现聚合")
                                // 进入停留，点先放进聚合缓冲区
                                state.clusterPoints.add(point)
                            }
                        } else {
                            // 大半径停留检测
                            var detected = false
                            if (currentSegment.size > state.counts[1]) {
                                val checkRadius = state.radii[1]
                                if (dist <= checkRadius) {
                                    // Points within 5 m among the segment's last 16 (or fewer) are
                                    // counted once per center and cached; each later check adds
                                    // one to the cached value. Example: 6 nearby gives 7, no stay;
                                    // the next close point gives 8, a stay.
                                    val count = (state.countCache[checkRadius]
                                        ?: currentSegment
                                            .subList(
                                                currentSegment.size - min(
                                                    state.counts[1] * 2, currentSegment.size
                                                ), currentSegment.size
                                            )
                                            .fold(0) { sum, p ->
                                                sum + if (DistanceUtil
                                                        .distance(center, p) <= checkRadius) 1 else 0
                                            }) + 1
                                    state.countCache[checkRadius] = count
                                    detected = count >= state.counts[1]
                                    LogUtil.logInfo("check big radius $count")
                                }
                            }

                            // A wide stay holds the point and keeps the current center.
                            if (detected) {
                                LogUtil.logInfo("check big radius stay")
                                // 去掉抖动 放进去
                                state.clusterPoints.add(point)
                                //不用清空
                                continue
                            }

                            // 重置聚类状态

                            if (state.clusterPoints.isNotEmpty()) {

                                LogUtil.logInfo("解除")
                                //去掉抖动
                                Location("stay").apply {
                                    // Location("stay") starts at zero latitude, longitude and
                                    // time, so summing and dividing gives the mean; longitudes
                                    // 10.0 and 10.2 merge to 10.1.
                                    val list = state.clusterPoints
                                    for (point in list) {
                                        longitude += point.longitude
                                        latitude += point.latitude
                                        time += point.time
                                    }

                                    longitude /= list.size
                                    latitude /= list.size
                                    time /= list.size

                                }.also {
                                    staySegment.add(it)
                                }
                                state.clusterPoints.clear()
                                state.clusterCount = 0
                            }
                            //把下一个点放在这里 表示一个新的开始 下一个循环继续判断
                            staySegment.add(point)
                            // The next point measures from the segment's last point again, and the
                            // cache is dropped because it belonged to the old center.
                            state.center = null
                            state.countCache.clear()
                        }
                    }
                }
                addAll(staySegment)
            } else {
                addAll(trimmedLocations)
            }
            if (denoise) {
                val buffer = smoothBuffer
                // 分段时重置滤波器
                if (split) {
                    buffer.window.clear()
                    buffer.smoother = PathSmoother()
                }

                val queue = buffer.window
                // Index of the point held back last time, now the first judged as a middle point.
                // Example: 5 points plus 2 new gives size 7; indices 4 and 5 are judged, 6 waits.
                val oldIndex = if (queue.size == 0) 0 else queue.size - 1
                queue.addAll(this)
                if (queue.size < 3) {
                    // 点数不足时本批次不输出，点留在缓冲区中等待后续的点
                    clear()
                } else {
                    val smoothedPoints = ArrayList<Location>().apply {
                        // Each middle point is projected onto the line from its left to its right
                        // neighbour, treating degrees as plane coordinates; t below 0 or equal
                        // ends snap to the left end, t above 1 to the right.
                        for (i in max(1, oldIndex) until queue.size - 1) {
                            val (pA, pB, pC) =
                                queue.slice(i - 1..i + 1)
                            // 中间点在首尾两点连线上的投影
                            val dx1 = pB.longitude - pA.longitude
                            val dy1 = pB.latitude - pA.latitude
                            val dx2 = pC.longitude - pA.longitude
                            val dy2 = pC.latitude - pA.latitude
                            val t =
                                (dx1 * dx2 + dy1 * dy2) / (dx2 * dx2 + dy2 * dy2)
                            val (longitude, latitude) = if (t < 0 ||
                                pA.longitude == pC.longitude && pA.latitude == pC.latitude
                            ) {
                                pA.longitude to pA.latitude
                            } else {
                                if (t > 1) pC.longitude to pC.latitude
                                else {
                                    (pA.longitude + t * dx2) to (pA.latitude + t * dy2)
                                }
                            }
                            val result = FloatArray(1).also {
                                Location.distanceBetween(
                                    pB.latitude, pB.longitude,
                                    latitude, longitude, it
                                )
                            }[0].toDouble()

                            // A middle point more than 10 m from its projection is dropped, but it
                            // stays in the window and still serves as a neighbour later.
                            if (result > 10f) {
                                LogUtil.logInfo("降噪 去除 $result")
                            } else {
                                add(pB)
                            }
                        }
                    }
                    clear()
                    addAll(smoothedPoints)
                }
            }
        }
        if(processedPoints.isEmpty()) return

        // 计算总距离变化
        var lastAddedLoc = if(currentSegment.isNotEmpty() && !split) currentSegment.last() else processedPoints.first()
        var flag = false
        // 添加点并更新轨迹
        for (point in processedPoints) {
            val dist = DistanceUtil.distance(lastAddedLoc,point)
            totalDistance += dist
            listener?.onLocation(point,dist,if(!flag) split else false)
            LogUtil.logInfo("onLocationResult sum = $totalDistance, dist add = $dist,$split")
            lastAddedLoc = point
            flag = true
        }
        // Stored after reporting, so the next batch takes its centers and distance base from these
        // points.
        currentSegment.addAll(processedPoints)
    }


    fun reset() {
        pending = null
        lastLocation = null
        firstPoint = true
        // Emptied in place, so the same list stays in segments.
        currentSegment.clear()
        w2.clear()
        w1.clear()
        smoothBuffer.window.clear()
        smoothBuffer.smoother = PathSmoother()
        clusterState.center = null
        clusterState.clusterPoints.clear()
        clusterState.clusterCount = 0
        clusterState.countCache.clear()
        totalDistance = 0f
        LogUtil.logInfo("dist add final,sum=$totalDistance")
    }

    /**
     * Flushes w1 with clustering and denoising off, drops unconfirmed w2 points, then zeroes the
     * total after the listener has had its distances; segments, cluster state and the smoothing
     * window are kept.
     */
    fun finish(){
        if(w1.isNotEmpty()){
            processLocations(ArrayList(w1),false,
                false,false)
        }
        pending = null
        lastLocation = null
        w2.clear()
        w1.clear()
        totalDistance = 0f
        firstPoint = true
    }
}
