package com.transsion.module.sport.maps.controller

import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzad
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IMapViewDelegate
import com.google.android.gms.maps.internal.zzan
import com.google.android.gms.maps.internal.zzar
import com.google.android.gms.maps.internal.zzca
import com.google.android.gms.maps.internal.zzf
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.roundToInt

/**
 * The maps renderer that Play services loads into the app on a phone (not on this host), for tests.
 * Its creator goes where the maps SDK keeps the loaded one, so the SDK's own MapView, GoogleMap and
 * CameraUpdateFactory run over it. It draws nothing: it keeps each polyline's points, the markers'
 * positions and the camera updates (the factory's call and arguments), and a map view's map is
 * ready (and loaded) right after the view is created. Its projection is plain: [SCALE] pixels a
 * degree, north up.
 */
object FakeMapRenderer : InvocationHandler {
    val polylines = CopyOnWriteArrayList<List<LatLng>>()
    val markers = CopyOnWriteArrayList<LatLng>()
    val cameraUpdates = CopyOnWriteArrayList<List<Any?>>()
    const val SCALE = 100_000.0
    private val creatorField = zzca::class.java.getDeclaredField("zzc").apply { isAccessible = true }

    fun install() {
        polylines.clear(); markers.clear(); cameraUpdates.clear()
        creatorField.set(null, make(zzf::class.java, this))
    }

    fun uninstall() = creatorField.set(null, null)

    @Suppress("UNCHECKED_CAST")
    private fun <T> make(type: Class<T>, handler: InvocationHandler): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type), handler) as T

    override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
        val type = method.declaringClass
        val name = method.name
        return when {
            type == Any::class.java -> when (name) {
                "equals" -> proxy === args!![0]
                "hashCode" -> System.identityHashCode(proxy)
                else -> "map renderer $name"
            }
            name == "asBinder" -> null
            type == IMapViewDelegate::class.java && name == "getView" ->
                ObjectWrapper.wrap(FrameLayout(RuntimeEnvironment.getApplication()))
            type == IMapViewDelegate::class.java && name == "getMapAsync" -> {
                val map = make(IGoogleMapDelegate::class.java, this)
                Handler(Looper.getMainLooper()).post { (args!![0] as zzar).zzb(map) }
            }
            type == IGoogleMapDelegate::class.java && name == "addPolyline" -> {
                val index = polylines.size
                polylines.add((args!![0] as PolylineOptions).points.toList())
                // the polyline's points setter is the one that takes a list of positions
                make(zzad::class.java) { _, m, a ->
                    if (m.name == "zzv") polylines[index] = (a!![0] as List<*>).map { it as LatLng }
                    defaultOf(m.returnType)
                }
            }
            type == IGoogleMapDelegate::class.java && name == "addMarker" ->
                make(com.google.android.gms.internal.maps.zzx::class.java, this)
                    .also { markers.add((args!![0] as MarkerOptions).position) }
            type == IGoogleMapDelegate::class.java && name == "setOnMapLoadedCallback" -> {
                (args!![0] as zzan?)?.let { loaded -> Handler(Looper.getMainLooper()).post { loaded.zzb() } }
                null
            }
            type == IGoogleMapDelegate::class.java && name == "getCameraPosition" -> CameraPosition(LatLng(0.0, 0.0), 15f, 0f, 0f)
            name == "toScreenLocation" -> (args!![0] as LatLng).run {
                ObjectWrapper.wrap(Point((longitude * SCALE).roundToInt(), (-latitude * SCALE).roundToInt()))
            }
            name == "fromScreenLocation" ->
                (ObjectWrapper.unwrap(args!![0] as IObjectWrapper) as Point).run { LatLng(-y / SCALE, x / SCALE) }
            type == IGoogleMapDelegate::class.java && name == "moveCamera" ->
                cameraUpdates.add(ObjectWrapper.unwrap(args!![0] as IObjectWrapper) as List<Any?>).let { null }
            // a camera update or a bitmap descriptor: the call that made it
            method.returnType == IObjectWrapper::class.java -> ObjectWrapper.wrap(listOf(name) + (args ?: emptyArray()))
            method.returnType.isInterface -> make(method.returnType, this)
            else -> defaultOf(method.returnType)
        }
    }

    private fun defaultOf(type: Class<*>): Any? = when (type) {
        java.lang.Boolean.TYPE -> false
        Integer.TYPE -> 0
        java.lang.Float.TYPE -> 0f
        else -> null
    }
}
