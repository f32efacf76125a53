package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.p_2;

import com.transsion.common.db.entity.WatchHeartRateListEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Only getTime is read from the entity, so every row with that time matches the DELETE.
 */
public final class WatchHeartRateDeletionAdapter extends p_2 {

    @Override
    public final String c() {
        return "DELETE FROM `WatchHeartRateListEntity` WHERE `time` = ?";
    }

    public WatchHeartRateDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void e(SupportSQLiteStatement statement, Object value) {
        statement.bindLong(1, ((WatchHeartRateListEntity)value).getTime());
    }
}
