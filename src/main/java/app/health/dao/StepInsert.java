/*
 * Insertion adapter writing the time, step and openId of a StepEntity. A row that conflicts on a
 * key is replaced rather than causing a failure.
 */
package app.health.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.StepEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class StepInsert extends EntityInsertionAdapter<StepEntity> {
    public StepInsert(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `StepEntity` (`time`,`step`,`openId`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement,
            final StepEntity entity) {
        // time and step are bound as integers; openId may be null and is then bound as SQL NULL.
        int _argIndex = 1;
        statement.bindLong(_argIndex, entity.getTime());
        _argIndex = 2;
        statement.bindLong(_argIndex, entity.getStep());
        if (entity.getOpenId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getOpenId());
        }
    }
}
