package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.transsion.spi.devicemanager.device.watch.WatchDialEntity
import com.transsion.spi.devicemanager.device.watch.WatchDialPathEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/** The user's own dials: the dial files downloaded into the dial centre's folder. */
class DialCenterMyViewModel(application: Application) : AndroidViewModel(application) {
    val myDialList = MutableLiveData<List<WatchDialEntity>>()

    suspend fun loadMyDials() {
        val dir = File(DialCenterDetailViewModel.dialDir(getApplication()))
        val files = withContext(Dispatchers.IO) {
            dir.walkTopDown().filter { it.isFile && !it.name.endsWith(".part") }.sortedBy { it.path }.toList()
        }
        myDialList.value = files.mapIndexed { index, file ->
            WatchDialPathEntity(WatchDialEntity.DIAL_TYPE_BIN, index, null, file.path)
        }
    }
}
