package com.transsion.common.db;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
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
}
