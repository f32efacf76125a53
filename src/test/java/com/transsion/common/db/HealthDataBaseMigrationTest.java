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
}
