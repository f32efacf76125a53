package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The device tab's banner page: its banners come from the repository. */
class DeviceBannerViewModel(application: Application) : AndroidViewModel(application) {
    val repository = DeviceBannerRepository(application)
}
