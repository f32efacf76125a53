/*
 * Two LiveData flags, one starting false and one true, for switch views to observe.
 */
package com.transsion.module.device.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class SwitchViewModel(application: Application) : AndroidViewModel(application) {
    val offLiveData = MutableLiveData(false)
    val onLiveData = MutableLiveData(true)
}
