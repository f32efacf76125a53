/*
 * Deletes one WatchStepListEntity row matched by its time. bind() puts only getTime() into the
 * single placeholder and reads no other field of the entity.
 */
package app.health.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.WatchStepListEntity;

public final class WatchStepListDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<WatchStepListEntity> {
    public WatchStepListDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `WatchStepListEntity` WHERE `time` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, WatchStepListEntity entity) {
        // Every row with this time is deleted, whatever its mac.
        statement.bindLong(1, entity.getTime());
    }
}
