/*
 * Opens GuideActivity when the "first_use" flag read from DataStoreUtil (defaulting to true) is
 * true, then passes that flag to the callback, all on the main thread inside the activity's
 * lifecycle scope.
 */
package com.transsion.module.mine.utils

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.module.mine.view.activity.GuideActivity
import com.transsion.spi.mine.FirstUseSpi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FirstUseUtil : FirstUseSpi {
    override fun startGuide(activity: ComponentActivity, method: (firstUse:Boolean) -> Unit) {
        // This coroutine is cancelled along with the activity's lifecycle, so the callback may
        // never run.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val dataStoreUtil = DataStoreUtil
            val firstUse = dataStoreUtil.output(activity.applicationContext, "first_use", true)
            if (firstUse){
                activity.startActivity(Intent(activity.baseContext, GuideActivity::class.java))
            }
            method(firstUse)
        }
    }
}
