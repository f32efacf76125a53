package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.p_2;

import com.transsion.common.db.entity.WatchSleepListEntity;

/**
 * Deletes by time only. Every other field of the passed entity is ignored.
 */
public final class WatchSleepDeleteAdapter extends p_2 {
    @Override
    public final String c() {
        return "DELETE FROM `WatchSleepListEntity` WHERE `time` = ?";
    }

    public WatchSleepDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void e(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
        statement.bindLong(1, ((WatchSleepListEntity) item).getTime());
    }
}
