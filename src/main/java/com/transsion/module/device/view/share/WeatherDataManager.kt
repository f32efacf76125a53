/*
 * Finds where the user is, fetches a multi-day forecast for that point and pushes today's and the
 * following days' weather to each connected watch, keeping the chosen city in DataStore and a
 * local city database. updateWeather drives the flow: it reads the auto-locate flag, then takes
 * coordinates from locate, the last known location or the saved city, passes them to
 * getRemoteWeatherSuspend, and hands the result to updateCityFromWeather and sendWeatherToDevices.
 * getRemoteWeatherSuspend can also save the located city through updateCity, which emits on
 * cityFlow. Shared state is the object's fields: currentWeather holds the last forecast and
 * remoteWeatherContext lets a new fetch cancel an older one. The city table is seeded once from a
 * bundled asset and grows with cached remote search results.
 */
package com.transsion.module.device.view.share

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.os.CancellationSignal
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.api.UserRepository
import com.transsion.common.bean.RemoteCity
import com.transsion.common.bean.WeatherDetail
import com.transsion.common.bean.WeatherInfoBean
import com.transsion.common.db.HealthDataBase
import com.transsion.common.db.entity.City
import com.transsion.common.utils.LogUtil
import com.transsion.common.utils.hasAnyPermission
import com.transsion.common.utils.hasPermission
import com.transsion.spi.devicemanager.IDeviceManagerSpi
import com.transsion.spi.devicemanager.device.watch.WatchFutureWeatherBean
import com.transsion.spi.devicemanager.device.watch.WatchTodayWeatherBean
import et.AppContextHolder
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import java.util.ServiceLoader
import androidx.core.location.LocationManagerCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

object WeatherDataManager {
    /**
     * DataStore key for the auto-locate switch; getRemoteWeatherSuspend and updateWeather both
     * read it with default true, so an unset value counts as on.
     */
    val locateKey = "device_locate"
    /**
     * DataStore key holding the selected city as Gson JSON, written by updateCity and read by
     * getSavedCity.
     */
    val cityKey = "device_city"
    /**
     * Set only after the bundled cities are inserted, so initCity keeps retrying the import until
     * one run succeeds.
     */
    val cityInitKey = "device_city_init"

    val mContext: Application get() = AppContextHolder.sApplication


    /**
     * With no replay, late collectors see only later cities; the single extra slot that drops the
     * oldest value means emit never suspends and a slow collector gets the newest city.
     */
    val cityFlow = MutableSharedFlow<City?>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )


    val gson = Gson()
    /**
     * Context of the latest getRemoteWeatherSuspend call; the next call cancels it, so the older
     * retry loop ends at its next delay or isActive check.
     */
    var remoteWeatherContext: CoroutineContext? = null

    /**
     * Last forecast returned by getRemoteWeatherSuspend, after padding to seven entries.
     */
    var currentWeather: WeatherInfoBean? = null

    fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // From API 28 the system-wide location switch decides; before that, either the network or
        // the GPS provider being on counts as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            return locationManager.isLocationEnabled

        return locationManager.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER
        ) || locationManager.isProviderEnabled(
            LocationManager.GPS_PROVIDER
        )
    }

    /**
     * The first detail's cityName labels the whole list; nothing is sent if the bean, its list or
     * that name is null.
     */
    fun updateCityFromWeather(it: WeatherInfoBean?) {
        it?.data?.firstOrNull()?.let { city ->
            city.cityName?.let { cityName -> sendWeatherToDevices(cityName, it.data) }
        }
    }

    fun sendWeatherToDevices(cityName: String, weatherList: List<WeatherDetail>?) {
        weatherList ?: return
        if (weatherList.isEmpty()) return
        // Each IDeviceManagerSpi implementation found by ServiceLoader is asked for its connected
        // device, and implementations without one are skipped.
        ServiceLoader.load(IDeviceManagerSpi::class.java, javaClass.classLoader).forEach { deviceModel ->
            val connectedDevice = deviceModel.getConnectedDevice() ?: return@forEach
            // Sorting by dateMillis makes element 0 the earliest day, sent as today; the rest, in
            // date order, become future days, so seven details give one today bean and six future
            // beans.
            val mWeatherList = weatherList.sortedBy { it.dateMillis }
            connectedDevice.sendTodayWeather(
                WatchTodayWeatherBean(
                    cityName,
                    "",
                    "",
                    0,
                    mWeatherList[0].currentTemperature,
                    mWeatherList[0].iconId,
                    mWeatherList[0].lowTemperature,
                    mWeatherList[0].highTemperature
                )
            )
            // With a single detail only today's weather is sent.
            if (mWeatherList.size > 1) {
                connectedDevice.sendFutureWeather(mWeatherList.subList(
                    1, mWeatherList.size
                ).map {
                    WatchFutureWeatherBean(it.iconId, it.lowTemperature, it.highTemperature)
                })
            }
        }
    }

    /**
     * Persists the first detail's city name with the coordinates that getRemoteWeatherSuspend
     * wrote into the bean; the first City argument is left empty.
     */
    fun saveCityFromWeather(it: WeatherInfoBean) {
        LogUtil.logInfo("updateCity")
        it.data?.firstOrNull()?.cityName?.let { cityName ->
            updateCity(
                City(
                    "",
                    cityName,
                    it.laitude,
                    it.longitude
                )
            )
        }
    }

    /**
     * Runs in a new Default-dispatcher coroutine, so the caller returns before the write and emit
     * finish; Gson serializes a null city as the text null, which getSavedCity later parses back
     * to null.
     */
    fun updateCity(city: City?) {
        CoroutineScope(Dispatchers.Default).launch {
            val cityJson = gson.toJson(city)
            LogUtil.logInfo("updatecity $cityJson")
            DataStoreUtil.input(mContext, cityKey, cityJson)
            cityFlow.emit(city)
        }
    }

    /**
     * initCity runs first so the first call already sees the bundled cities.
     */
    suspend fun getAllCity(): List<City> {
        initCity()
        @Suppress("UNCHECKED_CAST")
        return HealthDataBase.getInstance().cityDao().getAll() as List<City>
    }

    @SuppressLint("MissingPermission")
    suspend fun getCountryCode(context: Application): String {
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // The network country ISO from telephony is uppercased and returned as soon as it is
        // non-empty.
        var countryCode = telephonyManager.networkCountryIso.uppercase(Locale.getDefault())
        LogUtil.logDebug("get from sim card countryCode=$countryCode")
        if (countryCode.isNotEmpty()) {
            return countryCode
        }
        // Fallback: reverse-geocode the current fix; with no fix, an IOException or no country
        // code, the empty telephony value is returned.
        val location = locate()
        if (location != null) {
            val geocoder = Geocoder(context, Locale.getDefault())

            val addressList = try {
                geocoder.getFromLocation(location.latitude, location.longitude, 1)
            } catch (e: IOException) {
                null
            }

            if (!addressList.isNullOrEmpty()) {
                val addressCountryCode = addressList[0]?.countryCode
                if (addressCountryCode != null) {
                    countryCode = addressCountryCode.uppercase(Locale.getDefault())
                    LogUtil.logDebug("get from locale countryCode=$countryCode")
                } else {
                    LogUtil.logError("Country code is null for the given location")
                }
            } else {
                LogUtil.logError("Address list is null or empty")
            }
        }
        return countryCode
    }

    /**
     * cycle 3 gives attempts 0..3, four in all, with a 5 s delay after every failed attempt
     * including the last, so a fetch that never succeeds takes about 20 s.
     */
    suspend fun getRemoteWeatherSuspend(
        longitude: Float,
        latitude: Float,
        countryCode: Int = 7,
        cycle: Int = 3,
    ): WeatherInfoBean? {
        remoteWeatherContext?.cancel()
        remoteWeatherContext = coroutineContext

        var weatherData: WeatherInfoBean? = null

        for (count in 0..cycle) {
            LogUtil.logDebug("getRemoteWeatherSuspend count $count")
            weatherData = UserRepository.getWeatherData(longitude, latitude, countryCode)//获取天气数据
            if (weatherData != null) break
            delay(5000L)
        }

        LogUtil.logInfo(
            "getRemoteWeatherSuspend end weatherData=$weatherData,$longitude,$latitude,${coroutineContext.isActive}"
        )

        // A cancelled call, for example one replaced by a newer call, returns null without
        // touching currentWeather or the saved city.
        if (!coroutineContext.isActive)
            return null

        if (weatherData == null)
            return null

        // The request coordinates are stored in the bean (field spelled laitude) so
        // saveCityFromWeather can persist them.
        weatherData.laitude = latitude
        weatherData.longitude = longitude
        var needData = weatherData.data

        val updateCity =
            DataStoreUtil.output(mContext, locateKey, true)

        // With auto-locate on, the located city is saved before the emptiness check, so it is
        // saved even when null is returned below.
        if (updateCity) saveCityFromWeather(weatherData)

        // An empty data list returns null, but a null list passes through and is returned and
        // stored in currentWeather.
        if (needData != null && needData.isEmpty())
            return null

        // Pads to seven days by copying the last day: with five details, i = 0 and 1 add two
        // copies whose high and low are raised by 0 and 1; dateMillis is copied unchanged, so
        // padded days share the last date.
        if (needData != null && needData.size<7){
            val lastDetail = needData.last()
            val mutableList = needData.toMutableList()
            for (i in 0 until 7-needData.size){
                mutableList.add(WeatherDetail(
                    lastDetail.cityName,
                    lastDetail.currentTemperature,lastDetail.dateMillis,lastDetail.highTemperature+i,
                    lastDetail.iconId,lastDetail.lowTemperature+i,lastDetail.state))
            }
            weatherData.data = mutableList
        }
        currentWeather = weatherData

        return weatherData
    }

    /**
     * Returns null when nothing is stored or the JSON does not parse; parse errors are logged, not
     * thrown.
     */
    suspend fun getSavedCity(context: ContextWrapper): City? {
        val cityJson = DataStoreUtil.output(context, cityKey, "")
        if (cityJson.isEmpty()) return null
        LogUtil.logInfo("getSavedCity data= $cityJson")
        return runCatching {
            gson.fromJson(cityJson, City::class.java).also {
                LogUtil.logInfo("getSavedCity success $it")
            }
        }.onFailure {
            LogUtil.logInfo("getSavedCity failed $it")
        }.getOrNull()
    }

    /**
     * Parses RemoteCity from the city.json asset, inserts its data and only then sets the flag, so
     * any failure leaves the flag false and the next call tries again.
     */
    suspend fun initCity() {
        val context = mContext
        if (DataStoreUtil.output(context, cityInitKey, false)) return
        runCatching {
            val input = context.resources.assets.open("city.json")
            val cities =
                Gson().fromJson<RemoteCity>(JsonReader(InputStreamReader(input)), RemoteCity::class.java).data
            input.close()
            LogUtil.logInfo("initCity success")

            HealthDataBase.getInstance().cityDao().insert(cities)
            DataStoreUtil.input(context, cityInitKey, true)
        }.onFailure {
            LogUtil.logInfo("initCity failed $it")
        }
    }

    /**
     * Returns null without coarse or fine permission or when both GPS and network providers are
     * off; otherwise both providers are raced for a single fix.
     */
    @SuppressLint("MissingPermission")
    suspend fun locate(): Location? {
        LogUtil.logInfo("locate start")
        if (!mContext.hasAnyPermission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) return null


        // Background permission is only logged and does not change the result.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.Q)
            LogUtil.logInfo(
                "locate ... check back_permission" +
                    mContext.hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION).toString() + " "
            )

        val locationManager = mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        //没有可用的位置提供器，返回null
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locationManager
                .isProviderEnabled(
                    LocationManager.NETWORK_PROVIDER
                )
        ) {
            LogUtil.logInfo("locate fail no provider enable")
            return null
        }
        // Both requests are async children of the caller's job, so cancelling the caller cancels
        // them and their invokeOnCancellation handlers cancel the platform requests.
        val scopeContext = coroutineContext
        var networkLocationDefer: Deferred<Pair<Boolean, Location?>>? = null
        var mobileLocationDefer: Deferred<Pair<Boolean, Location?>>? = null
        // Whichever provider answers first wins
        val firstPair = select<Pair<Boolean, Location?>> {
            networkLocationDefer = CoroutineScope(scopeContext).async {
                val context = mContext
                val currentLocation =
                    suspendCancellableCoroutine<Location?> { continuation ->
                        if (!mContext.hasAnyPermission(
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            )
                        ) {
                            continuation.resume(null)
                        } else {
                            val cancellationSignal = CancellationSignal()
                            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                            // A disabled GPS provider resumes null at once, so this branch can win
                            // the race without a location.
                            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                            ) {
                                // getCurrentLocation delivers one fix, or null, on the Default
                                // dispatcher's executor and resumes the continuation with it.
                                LocationManagerCompat.getCurrentLocation(
                                    manager, LocationManager.GPS_PROVIDER,
                                    cancellationSignal, Dispatchers.Default.asExecutor(),
                                    continuation::resume
                                )
                            } else {
                                LogUtil.logInfo("GPS_PROVIDER disable")
                                continuation.resume(null)
                            }
                            continuation.invokeOnCancellation {
                                LogUtil.logInfo("locateGps onCancel")
                                cancellationSignal.cancel()
                            }
                        }
                    }
                LogUtil.logInfo("locate result gps $currentLocation")
                true to currentLocation
            }

            mobileLocationDefer = CoroutineScope(scopeContext).async {
                val context = mContext
                // Same request as above for the network provider, tagged false.
                val currentLocation = suspendCancellableCoroutine<Location?> { continuation ->
                    if (!mContext.hasAnyPermission(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    ) {
                        continuation.resume(null)
                    } else {
                        val cancellationSignal = CancellationSignal()
                        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                        if (manager.isProviderEnabled(
                                LocationManager.NETWORK_PROVIDER
                            )
                        ) {
                            LocationManagerCompat.getCurrentLocation(
                                manager, LocationManager.NETWORK_PROVIDER,
                                cancellationSignal, Dispatchers.Default.asExecutor(),
                                continuation::resume
                            )
                        } else {
                            LogUtil.logInfo("Net_PROVIDER disable")
                            continuation.resume(null)
                        }
                        continuation.invokeOnCancellation {
                            LogUtil.logInfo("locateMobile onCancel")
                            cancellationSignal.cancel()
                        }
                    }
                }
                LogUtil.logInfo("locate result mobile $currentLocation")
                false to currentLocation
            }
            networkLocationDefer?.onAwait { it }
            mobileLocationDefer?.onAwait { it }
        }
        // A winner with a location ends the race; cancelling both only affects the request still
        // running.
        if (firstPair.second != null) {
            networkLocationDefer?.cancel()
            mobileLocationDefer?.cancel()
            LogUtil.logInfo("locate result success")
            return firstPair.second
        }
        // GPS finished first without a fix, so the network request is awaited; with GPS off,
        // (true, null) wins almost at once and the network result is returned.
        if (firstPair.first) {
            val result = mobileLocationDefer?.await()
            LogUtil.logInfo("locate end gps ")
            return result?.second
        }
        // The network request finished first without a fix, so the GPS result is awaited and
        // returned even if null.
        val result = networkLocationDefer?.await()
        LogUtil.logInfo("locate end mobile ")
        return result?.second
    }

    /**
     * Searches the local table by name first and asks the remote service only when that search
     * yields an empty list.
     */
    suspend fun searchCity(key: String): List<City>? {

        val cityDao = HealthDataBase.getInstance().cityDao()
        @Suppress("UNCHECKED_CAST")
        val findCitiesByName = cityDao.findCitiesByName(key) as List<City>?

        LogUtil.logInfo("searchCity $key,${findCitiesByName?.size}")

        val remoteCities = runCatching {
            // A non-empty local list is returned as is, and a null one is returned as null without
            // a remote query.
            if (findCitiesByName?.isEmpty() != true) return@runCatching findCitiesByName
            val result = UserRepository.searchCity(key)
            LogUtil.logInfo("searchCity remote ${result?.size}")

            if (result.isNullOrEmpty())
                return@runCatching result

            // Each remote city is matched by cityId: an existing row gets the search key added and
            // is rewritten, an unknown city is inserted with the key as its only entry.
            result.forEach {
                val city = HealthDataBase.getInstance().cityDao().findCityByName(it.cityId)
                if (city != null) {
                    val oldCity = city

                    var searchKeys = oldCity.keyString?.toMutableList()
                    if (searchKeys==null){
                        LogUtil.logInfo("searchCity ${oldCity.cityName} insert $key")
                        searchKeys = mutableListOf()
                    }

                    // The oldest key is dropped only when more than ten are stored before adding,
                    // so the list tops out at eleven: ten keys grow to eleven, eleven stay at
                    // eleven.
                    if (!searchKeys.contains(key)){
                        if (searchKeys.size>10) searchKeys.removeAt(0)
                        searchKeys.add(key)
                    }

                    oldCity.keyString = searchKeys
                    // The returned remote city carries the same key list as the stored row.
                    it.keyString = searchKeys

                    cityDao.insert(listOf(oldCity))
                } else {

                    val searchKeys = mutableListOf<String>()

                    searchKeys.add(key)
                    it.keyString = searchKeys

                    cityDao.insert(listOf(it))

                }
            }
            result
        }.getOrNull()

        return remoteCities
    }

    /**
     * Whenever a stage finds coordinates it fetches, sends and returns, even when the fetch yields
     * null, so later stages run only if earlier ones found no coordinates.
     */
    suspend fun updateWeather() {
        LogUtil.logDebug("updateWeather")

        val autoUpdateCity=
            DataStoreUtil.output(mContext, locateKey, true)

        // With auto-locate off only the saved city is used, and nothing happens when none is
        // stored.
        if (!autoUpdateCity){
            LogUtil.logInfo("updateWeather auto locate not open")
            val savedCity =  getSavedCity(mContext)
            savedCity?.let {
                LogUtil.logInfo("updateWeather,use city")
                val weatherInfoBean =
                    getRemoteWeatherSuspend(it.longitude,it.latitude)
                weatherInfoBean?.let { _weatherinfoBean->
                    weatherInfoBean.data?.firstOrNull()?.cityName?.let {_->
                        updateCityFromWeather(weatherInfoBean)
                    }
                }
            }
            return
        }


        // First choice: a fresh fix from the GPS/network race.
        locate()?.let {
            LogUtil.logInfo("updateWeather locate success")
            val weatherInfoBean = getRemoteWeatherSuspend(it.longitude.toFloat(),it.latitude.toFloat())
            updateCityFromWeather(weatherInfoBean)
            return
        }
        LogUtil.logInfo("updateWeather locate fail,get last Location")
        val locationManager =
            mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Second choice: the last known GPS location, then the network one, only with coarse or
        // fine permission.
        val lastLocation =
            if (!mContext.hasAnyPermission(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) null
            else locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                ?: locationManager.getLastKnownLocation(
                    LocationManager.NETWORK_PROVIDER
                )

        lastLocation?.let {
            LogUtil.logInfo("updateWeather get last Location success")
            val weatherInfoBean =
                getRemoteWeatherSuspend(it.longitude.toFloat(),it.latitude.toFloat())
            updateCityFromWeather(weatherInfoBean)
            return
        }

        LogUtil.logInfo("updateWeather get last Location fail,start getSavedCity")

        // Last choice: the coordinates of the saved city.
        val savedCity =  getSavedCity(mContext)
        savedCity?.let {
            LogUtil.logInfo("updateWeather get saved city")
            val weatherInfoBean = getRemoteWeatherSuspend(it.longitude,it.latitude)
            updateCityFromWeather(weatherInfoBean)
            return
        }
    }

}
