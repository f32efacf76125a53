package com.pritezo.melritec.sdk.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.room.Room;

import app.melritec.data.FcHeartRateEntity;
import app.melritec.data.FcSleepEntity;
import app.melritec.data.FcStepEntity;

import com.transsion.wearablelinksdk.bean.SleepBean;
import com.transsion.wearablelinksdk.bean.WatchHeartRateBean;
import com.transsion.wearablelinksdk.bean.WatchSleepListBean;
import com.transsion.wearablelinksdk.bean.WatchStepBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/** The MelriTec watch cache, written and read back a day at a time through its DAOs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FcDatabaseTest {
    private static final long DAY = 1_733_011_200_000L; // 2024-12-01 00:00 UTC
    private static final long MINUTE = 60_000L;

    private FcDatabase db;
    private final Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

    @Before
    public void open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), FcDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void aDaysStepsAreSummedPerHourForOneWatch() {
        db.stepDao().insertSteps(new ArrayList<>(Arrays.asList(
                new FcStepEntity("watch", DAY + 65 * MINUTE, 100, 70f, 4f),
                new FcStepEntity("watch", DAY + 90 * MINUTE, 50, 35f, 2f),
                new FcStepEntity("watch", DAY + 13 * 60 * MINUTE, 7, 5f, 0f),
                new FcStepEntity("other", DAY + 65 * MINUTE, 999, 0f, 0f),
                new FcStepEntity("watch", DAY - MINUTE, 999, 0f, 0f)))).blockingAwait();

        WatchStepBean bean = db.stepDao().getStepsOfDay("watch", new Date(DAY + 5 * 60 * MINUTE), utc).blockingGet();

        int[] expected = new int[24];
        expected[1] = 150;
        expected[13] = 7;
        assertEquals(DAY, bean.getDate());
        assertArrayEquals(expected, bean.getStepsArray());
    }

    @Test
    public void aRepeatedHeartRateReplacesTheFirstAndALoneGapTakesItsNeighboursMean() {
        db.heartRateDao().insertHeartRates(new ArrayList<>(Arrays.asList(
                new FcHeartRateEntity("watch", DAY + 50 * MINUTE, 70),
                new FcHeartRateEntity("watch", DAY + 60 * MINUTE, 80)))).blockingAwait();
        db.heartRateDao().insertHeartRates(new ArrayList<>(Arrays.asList(
                new FcHeartRateEntity("watch", DAY + 50 * MINUTE, 72)))).blockingAwait();

        WatchHeartRateBean bean = db.heartRateDao().getHeartRatesOfDay("watch", new Date(DAY + MINUTE), utc).blockingGet();

        assertEquals(288, bean.getHeartRateList().size());
        assertEquals(Arrays.asList(0, 72, 76, 80, 0), bean.getHeartRateList().subList(9, 14));
    }

    @Test
    public void sleepBeforeFallingAsleepAndTrailingAwakeTimeAreDropped() {
        long night = DAY + 22 * 60 * MINUTE;
        db.sleepDao().insertSleeps(new ArrayList<>(Arrays.asList(
                new FcSleepEntity(0, "watch", DAY, night, night + 10 * MINUTE, 0),
                new FcSleepEntity(0, "watch", DAY, night + 10 * MINUTE, night + 70 * MINUTE, 1),
                new FcSleepEntity(0, "watch", DAY, night + 70 * MINUTE, night + 100 * MINUTE, 2),
                new FcSleepEntity(0, "watch", DAY, night + 100 * MINUTE, night + 110 * MINUTE, 0)))).blockingAwait();

        WatchSleepListBean bean = db.sleepDao().getSleepsOfDay("watch", new Date(DAY + 23 * 60 * MINUTE), utc).blockingGet();

        List<SleepBean> list = bean.getSleepList();
        assertEquals(DAY, bean.getDate().getTime());
        assertEquals(2, list.size());
        assertEquals(Arrays.asList(60, 2), Arrays.asList(list.get(0).getTotalTime(), list.get(0).getType()));
        assertEquals(Arrays.asList(30, 1), Arrays.asList(list.get(1).getTotalTime(), list.get(1).getType()));
    }

    @Test
    public void anAwakeSpellBeforeSleepIsKeptButTimeInBedIsNot() {
        long night = DAY + 22 * 60 * MINUTE;
        db.sleepDao().insertSleeps(new ArrayList<>(Arrays.asList(
                new FcSleepEntity(0, "watch", DAY, night, night + 20 * MINUTE, 0),
                new FcSleepEntity(0, "watch", DAY, night + 20 * MINUTE, night + 25 * MINUTE, 3),
                new FcSleepEntity(0, "watch", DAY, night + 25 * MINUTE, night + 85 * MINUTE, 1)))).blockingAwait();

        List<SleepBean> list = db.sleepDao().getSleepsOfDay("watch", new Date(DAY), utc).blockingGet().getSleepList();

        assertEquals(2, list.size());
        assertEquals(Arrays.asList(5, 0), Arrays.asList(list.get(0).getTotalTime(), list.get(0).getType()));
        assertEquals(Arrays.asList(60, 2), Arrays.asList(list.get(1).getTotalTime(), list.get(1).getType()));
    }
}
