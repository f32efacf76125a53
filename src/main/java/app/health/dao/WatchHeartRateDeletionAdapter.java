/*
 * Room adapter that deletes a WatchHeartRateListEntity row by its time: createQuery gives the SQL
 * and bind fills its one parameter from the entity passed in.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.transsion.common.db.entity.WatchHeartRateListEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class WatchHeartRateDeletionAdapter extends EntityDeletionOrUpdateAdapter {

    @Override
    public final String createQuery() {
        return "DELETE FROM `WatchHeartRateListEntity` WHERE `time` = ?";
    }

    public WatchHeartRateDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // The value must be a WatchHeartRateListEntity, or the cast throws ClassCastException.
        statement.bindLong(1, ((WatchHeartRateListEntity)value).getTime());
    }
}
