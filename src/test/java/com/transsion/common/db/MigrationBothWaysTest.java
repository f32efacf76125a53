package com.transsion.common.db;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The last version step runs up and back down, and the up step mends a dial table left short. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MigrationBothWaysTest {

    private static SupportSQLiteDatabase version16() {
        return new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .name(null)
                        .callback(new SupportSQLiteOpenHelper.Callback(16) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                db.execSQL("CREATE TABLE `WatchDownloadDialEntity` (`dialStoreId` INTEGER PRIMARY KEY NOT NULL)");
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build()).getWritableDatabase();
    }

    @Test
    public void sixteenToSeventeenAndBack() {
        SupportSQLiteDatabase db = version16();
        new Migration16To17().migrate(db);
        assertTrue(HealthDataBase.Companion.columnExists(db, "WatchDownloadDialEntity", "dialType"));
        assertTrue(HealthDataBase.Companion.columnExists(db, "AiWatchHistoryEntity", "taskId"));

        new Migration17To16().migrate(db);
        assertFalse(HealthDataBase.Companion.columnExists(db, "AiWatchHistoryEntity", "taskId"));
        assertTrue(HealthDataBase.Companion.columnExists(db, "WatchDownloadDialEntity", "dialType"));
    }
}
