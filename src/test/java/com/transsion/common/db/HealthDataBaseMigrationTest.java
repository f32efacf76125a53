package com.transsion.common.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import et.AppContextHolder;

/**
 * A version-17 file (the tables as they stood before the openId columns) is opened by
 * HealthDataBase.getInstance(), so Room runs the database's own migration list up to the schema of
 * HealthDataBase_Impl and validates every table.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HealthDataBaseMigrationTest {

    /** The CREATE statements of the current schema, less what OpenIdMigration adds. */
    private static List<String> version17Schema(Application app) {
        HealthDataBase current = Room.inMemoryDatabaseBuilder(app, HealthDataBase.class).build();
        List<String> creates = new ArrayList<>();
        try (Cursor c = current.getOpenHelper().getWritableDatabase().query(
                "SELECT name, sql FROM sqlite_master WHERE type='table' AND name NOT IN "
                        + "('android_metadata','room_master_table','sqlite_sequence','WatchHrvEntity','WatchPressureEntity')")) {
            while (c.moveToNext()) {
                creates.add(c.getString(1)
                        .replace(", `openId` TEXT NOT NULL DEFAULT ''", "")
                        .replace(", `did` TEXT NOT NULL DEFAULT ''", "")
                        .replace(", `hasWatchPressure` INTEGER NOT NULL, `hasWatchHRV` INTEGER NOT NULL", ""));
            }
        }
        current.close();
        return creates;
    }

    @Test
    public void aVersion17FileIsMigratedAndKeepsItsSteps() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.sApplication = app;
        List<String> creates = version17Schema(app);
        SupportSQLiteOpenHelper old = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(app).name("HealthDataBase")
                        .callback(new SupportSQLiteOpenHelper.Callback(17) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                for (String sql : creates) {
                                    db.execSQL(sql);
                                }
                                db.execSQL("INSERT INTO StepEntity (time, step) VALUES (?, ?)", new Object[]{3_600_000L, 321});
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build());
        old.getWritableDatabase();
        old.close();

        HealthDataBase db = HealthDataBase.Companion.getInstance();
        assertEquals(321, db.stepDao().getByTime(3_600_000L).getStep());
        assertEquals("", db.stepDao().getByTime(3_600_000L).getOpenId());
        assertEquals(18, db.getOpenHelper().getReadableDatabase().getVersion());
    }

    @Test
    public void aDowngradeFrom3To2KeepsThePhoneSportFlag() {
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication()).name(null)
                        .callback(new SupportSQLiteOpenHelper.Callback(3) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                for (String table : new String[]{"WatchSportListEntity", "WatchHeartRateListEntity",
                                        "WatchSleepListEntity", "WatchStepListEntity", "WatchBloodOxygenEntity", "WatchTempEntity",
                                        "DeviceHistoryEntity", "WatchDownloadDialEntity", "City"}) {
                                    db.execSQL("CREATE TABLE `" + table + "` (id INTEGER)");
                                }
                                db.execSQL("CREATE TABLE `MotionRecordEntity` (`type` INTEGER NOT NULL, `mStartTime` INTEGER NOT NULL, "
                                        + "`mDurationInSecond` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                                        + "`mTotalDistance` INTEGER NOT NULL, `mGpsTrackers` TEXT NOT NULL, `mTrackerFilePath` TEXT, "
                                        + "`mRemoteTrackerUrl` TEXT, `mCalories` INTEGER NOT NULL, `mStepCount` INTEGER NOT NULL, "
                                        + "mEndTime INTEGER NOT NULL default 0)");
                                db.execSQL("CREATE TABLE `DataEntity` (month text primary Key NOT NULL, hasWeight INTEGER NOT NULL, "
                                        + "hasPhoneStep INTEGER NOT NULL, hasPhoneSport INTEGER NOT NULL, hasWatchStep INTEGER NOT NULL, "
                                        + "hasWatchHeartRate INTEGER NOT NULL, hasWatchSleep INTEGER NOT NULL, hasWatchSport INTEGER NOT NULL, "
                                        + "hasPhoneSportFlag INTEGER NOT NULL default 0, hasWatchBloodOxygen INTEGER NOT NULL default 0, "
                                        + "hasWatchTemperature INTEGER NOT NULL default 0)");
                                db.execSQL("INSERT INTO DataEntity (month, hasWeight, hasPhoneStep, hasPhoneSport, hasWatchStep, "
                                        + "hasWatchHeartRate, hasWatchSleep, hasWatchSport, hasPhoneSportFlag) VALUES (?, 0, 1, 1, 0, 0, 0, 0, ?)", new Object[]{"2024-12", 1});
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build());
        SupportSQLiteDatabase db = helper.getWritableDatabase();

        new Migration3To2().migrate(db);

        try (Cursor c = db.query("SELECT hasPhoneSportFlag FROM DataEntity WHERE month = ?", new Object[]{"2024-12"})) {
            c.moveToFirst();
            assertEquals(1, c.getInt(0));
        }
        helper.close();
    }
}
