package com.transsion.common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import com.elvishew.xlog.XLog;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MigrationTest {

    private static SupportSQLiteDatabase open(int version, String... creates) {
        return new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .name(null)
                        .callback(new SupportSQLiteOpenHelper.Callback(version) {
                            @Override public void onCreate(SupportSQLiteDatabase db) {
                                for (String sql : creates) {
                                    db.execSQL(sql);
                                }
                            }
                            @Override public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) { }
                        })
                        .build()).getWritableDatabase();
    }

    @Test
    public void migrationOneToTwoAddsThePhoneSportFlagWithZero() {
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .name(null)
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override public void onCreate(SupportSQLiteDatabase db) {
                                db.execSQL("CREATE TABLE `DataEntity` (id INTEGER PRIMARY KEY)");
                                db.execSQL("INSERT INTO `DataEntity` (id) VALUES (7)");
                            }
                            @Override public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) { }
                        })
                        .build());
        SupportSQLiteDatabase db = helper.getWritableDatabase();
        new Migration1To2().migrate(db);
        try (Cursor cursor = db.query("SELECT id, hasPhoneSportFlag FROM `DataEntity`")) {
            cursor.moveToFirst();
            assertEquals(7, cursor.getInt(0));
            assertEquals(0, cursor.getInt(1));
        }
    }

    @Test
    public void migrationNineToEightKeepsTheSportRecords() {
        SupportSQLiteDatabase db = open(9,
                "CREATE TABLE `MotionRecordEntity` (`type` INTEGER NOT NULL, `mStartTime` INTEGER PRIMARY KEY NOT NULL, `mDurationInSecond` INTEGER NOT NULL, `mTotalDistance` INTEGER NOT NULL, `mGpsTrackers` TEXT NOT NULL, `mTrackerFilePath` TEXT, `mRemoteTrackerUrl` TEXT, `mRemotePerRecordsUrl` TEXT, `mCalories` INTEGER NOT NULL, `mStepCount` INTEGER NOT NULL, `mEndTime` INTEGER NOT NULL, `oneKmRecords` TEXT)",
                "INSERT INTO `MotionRecordEntity` VALUES (1, 1000, 60, 500, '', NULL, NULL, NULL, 30, 700, 61000, NULL)",
                "INSERT INTO `MotionRecordEntity` VALUES (2, 2000, 90, 800, '', NULL, NULL, NULL, 45, 900, 92000, NULL)");
        new Migration9To8().migrate(db);
        try (Cursor cursor = db.query("SELECT mStartTime, mStepCount, id FROM `MotionRecordEntity` ORDER BY mStartTime")) {
            assertEquals(2, cursor.getCount());
            cursor.moveToFirst();
            assertEquals(1000, cursor.getLong(0));
            assertEquals(700, cursor.getInt(1));
            long firstId = cursor.getLong(2);
            cursor.moveToNext();
            assertEquals(2000, cursor.getLong(0));
            assertNotEquals(firstId, cursor.getLong(2));
        }
    }

    @Test
    public void migrationSevenToSixKeepsTheDialRows() {
        SupportSQLiteDatabase db = open(7,
                "CREATE TABLE `WatchDownloadDialEntity` (`dialStoreId` INTEGER PRIMARY KEY NOT NULL, `pid` TEXT NOT NULL, `nickname` TEXT, `des` TEXT, `brand` TEXT, `thumbnail` TEXT NOT NULL, `fileAddress` TEXT, `enabled` INTEGER, `country` TEXT, `styleName` TEXT NOT NULL, `nativePath` TEXT NOT NULL, `downloadNum` INTEGER, `createTime` TEXT, `updateTime` TEXT, `assetsPath` TEXT)",
                "INSERT INTO `WatchDownloadDialEntity` (dialStoreId, pid, thumbnail, styleName, nativePath) VALUES (5, 'p1', 't.png', 's', '/dial.bin')");
        new Migration7To6().migrate(db);
        try (Cursor cursor = db.query("SELECT dialStoreId, nativePath, downloadTime FROM `WatchDownloadDialEntity`")) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals(5, cursor.getInt(0));
            assertEquals("/dial.bin", cursor.getString(1));
            assertEquals(0, cursor.getLong(2));
        }
    }

    @Test
    public void migrationFourteenToFifteenWithoutTheTagTableStillBuildsTheTables() {
        // The fallback logs through XLog, which App sets up
        XLog.init();
        SupportSQLiteDatabase db = open(14,
                "CREATE TABLE `DataEntity` (id INTEGER PRIMARY KEY)",
                "CREATE TABLE PhoneHeartRateEntity (time INTEGER PRIMARY KEY NOT NULL,value INTEGER NOT NULL,complete INTEGER NOT NULL,deviceName TEXT,tagType INTEGER NOT NULL )",
                "CREATE TABLE PhoneBloodOxygenEntity (time INTEGER PRIMARY KEY NOT NULL,value INTEGER NOT NULL,complete INTEGER NOT NULL,deviceName TEXT,tagType INTEGER NOT NULL )");
        new Migration14To15().migrate(db);
        assertTrue(HealthDataBase.Companion.columnExists(db, "PhoneHeartRateEntity", "value"));
        assertTrue(HealthDataBase.Companion.columnExists(db, "PhoneBloodOxygenEntity", "value"));
        assertTrue(HealthDataBase.Companion.columnExists(db, "HeartBloodTagEntity", "tagName"));
        assertTrue(HealthDataBase.Companion.columnExists(db, "DataEntity", "hasPhoneHeartRate"));
        assertTrue(HealthDataBase.Companion.columnExists(db, "DataEntity", "hasPhoneBloodOxygen"));
    }
}
