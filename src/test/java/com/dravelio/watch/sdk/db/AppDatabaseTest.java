package com.dravelio.watch.sdk.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.room.Room;

import entity.BloodOxygenRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The CRP watches' database, built as the device builds it, keeps a reading across a reopen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseTest {

    private static <T> T off(Callable<T> work) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(work).get();
        } finally {
            worker.shutdown();
        }
    }

    private static AppDatabase build() {
        Application app = RuntimeEnvironment.getApplication();
        return Room.databaseBuilder(app.getApplicationContext(), AppDatabase.class, "dravelio_db").build();
    }

    @Test
    public void aStoredReadingIsFoundAfterTheFileIsReopened() throws Exception {
        AppDatabase first = build();
        off(() -> {
            first.getDao().insert(new BloodOxygenRecord(97, "AA:BB", 1_000L));
            return null;
        });
        first.close();

        AppDatabase again = build();
        BloodOxygenRecord found = off(() -> again.getDao().find(97, 1_000L, "AA:BB"));
        assertEquals(97, found.getBo());
        assertEquals(1L, found.getId());
        assertNull(off(() -> again.getDao().find(97, 2_000L, "AA:BB")));
        assertNull(off(() -> again.getDao().find(97, 1_000L, "CC:DD")));
        again.close();
    }

    @Test
    public void aReadingStoredWithoutAWatchAddressIsFound() throws Exception {
        AppDatabase db = build();
        off(() -> {
            db.getDao().insert(new BloodOxygenRecord(98, null, 3_000L));
            return null;
        });
        assertEquals(98, off(() -> db.getDao().find(98, 3_000L, null)).getBo());
        db.close();
    }
}
