package com.transsion.module.sport.utils

import android.app.Application
import android.os.Looper
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.api.LoadDataUtil
import com.transsion.module.sport.global.LibraryInitialize
import et.AppContextHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * CleanDataSpi: when another account signs in, the profile is cleared and, through the
 * facade the sport module registers, the sport totals kept for the previous account too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CleanDataUtilTest {
    @Test
    fun clearingTheDataOfAnotherAccountClearsTheSportTotals() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.sApplication = app
        LibraryInitialize().init(app)
        shadowOf(Looper.getMainLooper()).idle()
        DataStoreUtil.input(app, "key_total_run_distance", "12.5")

        LoadDataUtil.clearData(app)
        var left = "12.5"
        for (i in 0 until 100) {
            left = DataStoreUtil.output(app, "key_total_run_distance", "12.5")
            if (left.isEmpty()) break
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", left)
    }
}
