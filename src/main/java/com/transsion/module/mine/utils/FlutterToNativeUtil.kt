/*
 * Maps a Flutter screen's request to open the main activity onto the skip or confirm handler of
 * the guide view model.
 */
package com.transsion.module.mine.utils

import android.app.Activity
import com.transsion.module.mine.viewmodel.GuideMesViewModel
import com.transsion.spi.common.FlutterToNativeActivitySpi

class FlutterToNativeUtil: FlutterToNativeActivitySpi {

    override fun startToMainActivity(enter: Boolean, activity: Activity) {
        // This is a fresh instance built directly, not the one Koin manages.
        val guideMesViewModel = GuideMesViewModel(activity.application)
        // A true enter takes the skip path, and false takes the confirm path.
        if(enter){
            guideMesViewModel.onSkipClick(activity)
        }else{
            guideMesViewModel.onConfirmClick(activity)
        }
    }


}
