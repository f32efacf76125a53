package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.transsion.common.db.HealthDataBase
import com.transsion.module.health.view.activity.WeightActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The weight screen's head: the latest stored weight in kg, WEIGHT_DEFAULT when none is stored. */
class WeightViewModel : ViewModel() {
    private val mCountData = MutableLiveData<Float>()
    val countData: LiveData<Float>
        get() = mCountData

    fun loadWeightData() {
        viewModelScope.launch(Dispatchers.IO) {
            val latest = HealthDataBase.getInstance().weightDao().queryLatest()
            mCountData.postValue(latest?.weight ?: WeightActivity.WEIGHT_DEFAULT.toFloat())
        }
    }
}
