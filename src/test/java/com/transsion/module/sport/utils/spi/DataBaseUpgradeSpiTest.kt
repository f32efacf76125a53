package com.transsion.module.sport.utils.spi

import android.app.Application
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.spi.common.IDataBaseUpgradeSpi
import java.util.ServiceLoader
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** IDataBaseUpgradeSpi: the database's 2-to-3 upgrade, as Migration2To3 tells the facades, empties the stored sport totals. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBaseUpgradeSpiTest {
    @Test
    fun theUpgradeFrom2To3EmptiesTheStoredTotals() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        DataStoreUtil.input(app, "key_total_cycling_distance", "30.0")
        ServiceLoader.load(IDataBaseUpgradeSpi::class.java, javaClass.classLoader).forEach { it.onMigrate(app, 2, 3) }

        var left = "30.0"
        for (i in 0 until 100) {
            left = DataStoreUtil.output(app, "key_total_cycling_distance", "30.0")
            if (left.isEmpty()) break
            Thread.sleep(20)
        }
        assertEquals("", left)
    }
}
