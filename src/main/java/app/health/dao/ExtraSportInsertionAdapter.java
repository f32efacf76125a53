/*
 * Writes an ExtraSportEntity as one row by binding its six fields into the INSERT in the column
 * order of createQuery. OR REPLACE makes a row that clashes with an existing one on a uniqueness
 * constraint replace it rather than fail.
 */
package app.health.dao;

import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.ExtraSportEntity;

public final class ExtraSportInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public ExtraSportInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `ExtraSportEntity` (`type`,`startTime`,`endTime`,`duration`,`calories`,`openId`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
        ExtraSportEntity sportEntity = (ExtraSportEntity) value;
        // Bind order follows the column list in createQuery(): type, startTime, endTime, duration, calories,
        // openId.
        statement.bindLong(1, sportEntity.getType());
        statement.bindLong(2, sportEntity.getStartTime());
        statement.bindLong(3, sportEntity.getEndTime());
        statement.bindLong(4, sportEntity.getDuration());
        statement.bindLong(5, sportEntity.getCalories());
        // openId is the only field that can be bound as SQL NULL; the numeric fields always go
        // through bindLong.
        if (sportEntity.getOpenId() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, sportEntity.getOpenId());
        }
    }
}
