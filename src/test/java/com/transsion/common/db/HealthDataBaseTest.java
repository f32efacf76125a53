package com.transsion.common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.Cursor;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.transsion.common.db.entity.StepEntity;
import com.transsion.common.db.entity.ThreeCircleGoalEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The DAOs run through HealthDataBase as Room builds it on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HealthDataBaseTest {
    private HealthDataBase db;

    @Before
    public void open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), HealthDataBase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void aStepWrittenThroughItsDaoReadsBackByTime() {
        db.stepDao().insertAndReturnId(new StepEntity(3_600_000L, 420, "open-1"));
        StepEntity read = db.stepDao().getByTime(3_600_000L);
        assertEquals(420, read.getStep());
        assertEquals("open-1", read.getOpenId());
        assertNull(db.stepDao().getByTime(7_200_000L));
    }

    @Test
    public void theGoalInForceOnADayIsTheLatestNotAfterIt() {
        db.threeCircleGoalDao().insertListIfAbsent(Arrays.asList(
                new ThreeCircleGoalEntity(100L, 6000, 300, 30, ""),
                new ThreeCircleGoalEntity(200L, 8000, 400, 40, "")));
        assertEquals(8000, db.threeCircleGoalDao().findGoal(250L).getStepNumberOfCompliance());
        assertEquals(6000, db.threeCircleGoalDao().findGoal(150L).getStepNumberOfCompliance());
        assertNull(db.threeCircleGoalDao().findLatestGoal(150L));
        assertEquals(8000, db.threeCircleGoalDao().findLatestGoal(200L).getStepNumberOfCompliance());
    }

    @Test
    public void everyTableOfTheSchemaIsCreated() {
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        try (Cursor c = sql.query("SELECT count(*) FROM sqlite_master WHERE type='table' AND name NOT IN "
                + "('android_metadata','room_master_table','sqlite_sequence')")) {
            c.moveToFirst();
            assertEquals(27, c.getInt(0));
        }
        assertNotNull(db.cityDao());
    }
}
