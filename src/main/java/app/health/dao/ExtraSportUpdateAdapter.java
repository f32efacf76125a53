/*
 * Rewrites all six columns of the ExtraSportEntity row whose startTime matches the entity's; OR
 * ABORT makes a constraint violation abort the statement.
 */
package app.health.dao;

import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.ExtraSportEntity;

public final class ExtraSportUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public ExtraSportUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `ExtraSportEntity` SET `type` = ?,`startTime` = ?,`endTime` = ?,`duration` = ?,`calories` = ?,`openId` = ? WHERE `startTime` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
        ExtraSportEntity sportEntity = (ExtraSportEntity) value;
        statement.bindLong(1, sportEntity.getType());
        statement.bindLong(2, sportEntity.getStartTime());
        statement.bindLong(3, sportEntity.getEndTime());
        statement.bindLong(4, sportEntity.getDuration());
        statement.bindLong(5, sportEntity.getCalories());
        if (sportEntity.getOpenId() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, sportEntity.getOpenId());
        }
        // The WHERE placeholder takes the same getStartTime() as the SET startTime at index 2, so
        // an update can change the other columns but never a row's startTime; an entity starting
        // at 5000 rewrites only rows that already start at 5000.
        statement.bindLong(7, sportEntity.getStartTime());
    }
}
