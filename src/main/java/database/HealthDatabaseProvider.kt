package database

import app.health.dao.DataEntityDao
import app.health.dao.MotionRecordDao
import app.health.dao.StepDao
import app.health.dao.WatchSportDao
import com.transsion.common.db.HealthDataBase

/**
 * The sport module's way to the health database: the process-wide [HealthDataBase] and the DAOs
 * its repositories and view models read.
 */
object HealthDatabaseProvider {
    @JvmStatic
    fun getInstance(): HealthDataBase = HealthDataBase.getInstance()

    @JvmStatic
    fun dataEntityDao(): DataEntityDao = getInstance().dataEntityDao()

    @JvmStatic
    fun motionRecordDao(): MotionRecordDao = getInstance().motionRecordDao()

    @JvmStatic
    fun watchSportDao(): WatchSportDao = getInstance().watchSportDao()

    @JvmStatic
    fun stepDao(): StepDao = getInstance().stepDao()
}
