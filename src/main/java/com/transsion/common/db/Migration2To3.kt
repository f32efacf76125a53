/*
 * Moves to version 3. Adds two watch flags to DataEntity and rebuilds the watch heart-rate, sleep,
 * step and sport tables empty. Creates the device, dial, temperature and city tables, and finally
 * notifies every IDataBaseUpgradeSpi on the class path. Two column additions are wrapped so an
 * existing column does not abort the upgrade.
 */
package com.transsion.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.transsion.spi.common.IDataBaseUpgradeSpi
import java.util.ServiceLoader

class Migration2To3 : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Errors are swallowed; if hasWatchBloodOxygen already exists, the hasWatchTemperature
        // ALTER is skipped as well.
        runCatching {
            database.execSQL(
                "ALTER TABLE `DataEntity` ADD COLUMN hasWatchBloodOxygen INTEGER NOT NULL default 0"
            )
            database.execSQL(
                "ALTER TABLE `DataEntity` ADD COLUMN hasWatchTemperature INTEGER NOT NULL default 0"
            )
        }

        // Plain DROP: each table must exist at version 2 or the migration throws, and their rows
        // are not kept.
        database.execSQL("DROP TABLE  `WatchHeartRateListEntity` ")
        database.execSQL("DROP TABLE  `WatchSleepListEntity` ")
        database.execSQL("DROP TABLE  `WatchStepListEntity` ")

        // time becomes the primary key, one row per timestamp.
        database.execSQL(
            "CREATE TABLE `WatchHeartRateListEntity` " + "(time INTEGER primary Key NOT NUll, " + "heartRateList Text NOT NUll " + ",mac text NOT NUll" + ",complete INTEGER NOT NUll" + ",interval INTEGER NOT NUll" + ") "
        )

        database.execSQL(
            "CREATE TABLE `WatchSleepListEntity` " + "(time INTEGER primary Key NOT NUll, " + "sleepList Text NOT NUll " + ",mac text NOT NUll" + ",complete INTEGER NOT NUll" + ") "
        )

        database.execSQL(
            "CREATE TABLE `WatchStepListEntity` " + "(time INTEGER primary Key NOT NUll, " + "stepList Text NOT NUll " + ",mac text NOT NUll" + ",complete INTEGER NOT NUll" + ",deviceName text NOT NUll" + ") "
        )

        // IF NOT EXISTS lets this and the creations below pass when the table already exists.
        database.execSQL("CREATE TABLE IF NOT EXISTS `DeviceHistoryEntity` (`mac` TEXT NOT NULL, `name` TEXT, `alias` TEXT, `pid` TEXT NOT NULL, `connectedTime` INTEGER, `disconnectedTime` INTEGER, PRIMARY KEY(`mac`))")

        // Swallowed, so an existing mEndTime column does not abort the upgrade.
        runCatching {
            database.execSQL("ALTER TABLE `MotionRecordEntity` ADD COLUMN mEndTime INTEGER NOT NUll default 0")
        }

        // Recreated keyed by startTime; previous rows are lost.
        database.execSQL("DROP TABLE  `WatchSportListEntity` ")
        database.execSQL("CREATE TABLE `WatchSportListEntity` (`startTime` INTEGER NOT NULL,`gap` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `validTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `steps` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `heartRateList` TEXT, `mac` TEXT NOT NULL, `deviceName` TEXT, PRIMARY KEY(`startTime`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `WatchBloodOxygenEntity` (`time` INTEGER NOT NULL, `bloodOxygen` INTEGER NOT NULL, `mac` TEXT NOT NULL, PRIMARY KEY(`time`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `WatchTempEntity` (`time` INTEGER NOT NULL, `temp` INTEGER NOT NULL, `mac` TEXT NOT NULL, PRIMARY KEY(`time`))")

        database.execSQL("CREATE TABLE IF NOT EXISTS `WatchDownloadDialEntity` (`dialStoreId` INTEGER PRIMARY KEY NOT NULL, `pid` TEXT NOT NULL, `nickname` TEXT, `des` TEXT, `brand` TEXT, `thumbnail` TEXT NOT NULL, `fileAddress` TEXT, `fileName` TEXT NOT NULL, `enabled` INTEGER, `country` TEXT, `styleName` TEXT NOT NULL, `nativePath` TEXT NOT NULL)")


        database.execSQL("CREATE TABLE IF NOT EXISTS `City` (`cityId` TEXT NOT NULL, `cityName` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `keyString` TEXT, PRIMARY KEY(`cityId`))")

        // ServiceLoader finds IDataBaseUpgradeSpi implementations listed under META-INF/services.
        // Each receives onMigrate(context, 2, 3) after the schema steps above, and an exception
        // from one stops the rest and fails the migration.
        ServiceLoader.load(IDataBaseUpgradeSpi::class.java, javaClass.classLoader)
            .forEach {
                it.onMigrate(HealthDataBase.context, 2, 3)
            }
    }

}
