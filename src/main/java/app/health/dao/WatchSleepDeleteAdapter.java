/*
 * Room delete adapter that removes WatchSleepListEntity rows by time, binding the entity's time as
 * the only parameter.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.transsion.common.db.entity.WatchSleepListEntity;

public final class WatchSleepDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `WatchSleepListEntity` WHERE `time` = ?";
    }

    public WatchSleepDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
        // The cast throws ClassCastException for any item other than a WatchSleepListEntity.
        statement.bindLong(1, ((WatchSleepListEntity) item).getTime());
    }
}
