package com.transsion.module.device.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.db.entity.City
import com.transsion.module.device.view.share.WeatherDataManager
import com.transsion.module.device.view.share.firstLetter
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The weather screen's state: the auto-locate switch, the city list with its letter index, the
 * search results and the city the user picks. Written from the screen, its binding and helpers.
 */
class DeviceWeatherViewModel(application: Application) : AndroidViewModel(application) {

    /** The auto-locate switch. The binding shows it and writes the user's changes back. */
    @JvmField
    val isCheckedWork = MutableStateFlow(false)

    /** The screen checks the location permission for each switch state. */
    val isNeedPermission: Flow<Boolean?> get() = isCheckedWork

    /** While auto-locate is on, the search layout is closed. */
    val searchEnabledFlow: Flow<Boolean?> get() = isCheckedWork

    /** Emits false when a location could not be found. */
    val mLocationSuccess = MutableSharedFlow<Boolean>()

    /** True while the shown city came from the phone's location. */
    val isAutomatic = AtomicBoolean(false)

    val isLocationEnabled = AtomicBoolean(false)

    @JvmField
    var isBusy = false

    @JvmField
    var isSearching = false

    var weatherDataRepeatableTask: Job? = null

    /** The city shown at the top: the saved one, or the one the weather service located. */
    val cityFlow: Flow<City> = WeatherDataManager.cityFlow.filterNotNull()

    /** The city picked from the list, which the screen hands back to its caller. */
    val selectedCity = MutableStateFlow<City?>(null)
    val cityId: Flow<City?> get() = selectedCity

    var allCities: List<City> = emptyList()
    val cityList = MutableStateFlow<List<City>>(emptyList())

    /** First letter to the index of its first city in [cityList]. */
    val cityLetters = LinkedHashMap<String, Int>()
    val letterIndexMap: Map<String, Int> get() = cityLetters

    var autoStartSearch = false
    var searchKey = ""
    val searchKeyword: String? get() = searchKey
    val searchLetterIndexMap = LinkedHashMap<String, Int>()
    val searchResultList = mutableListOf<City>()

    fun initData() {
        viewModelScope.launch {
            isCheckedWork.value = DataStoreUtil.output(getApplication<Application>(), WeatherDataManager.locateKey, true)
            val cities = WeatherDataManager.getAllCity().sortedBy { it.firstLetter }
            allCities = cities
            cityLetters.clear()
            cities.forEachIndexed { index, city -> cityLetters.putIfAbsent(city.firstLetter, index) }
            cityList.value = cities
        }
    }

    fun updateSearchEnabled(enable: Boolean) {
        viewModelScope.launch {
            DataStoreUtil.input(getApplication<Application>(), WeatherDataManager.locateKey, enable)
        }
    }

    fun onLocationPermissionGranted() = getCurrentLocation()

    /** Locates the phone and asks the weather service for that place, which saves its city. */
    fun getCurrentLocation() {
        weatherDataRepeatableTask?.cancel()
        weatherDataRepeatableTask = viewModelScope.launch {
            isBusy = true
            val location = WeatherDataManager.locate()
            isLocationEnabled.set(location != null)
            if (location == null) {
                mLocationSuccess.emit(false)
            } else {
                isAutomatic.set(true)
                WeatherDataManager.getRemoteWeatherSuspend(
                    longitude = location.longitude.toFloat(),
                    latitude = location.latitude.toFloat()
                )
            }
            isBusy = false
        }
    }

    /** The cities matching [text], with each first letter's index in that list. */
    fun searchCity(text: String): Flow<Pair<List<City>, Map<String, Int>>> = flow {
        val cities = WeatherDataManager.searchCity(text).orEmpty()
        val letters = LinkedHashMap<String, Int>()
        cities.forEachIndexed { index, city -> letters.putIfAbsent(city.firstLetter, index) }
        emit(cities to letters)
    }.flowOn(Dispatchers.IO)
}
