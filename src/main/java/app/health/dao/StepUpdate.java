/*
 * Update adapter that rewrites time, step and openId of the StepEntity row whose time equals the
 * entity's, aborting on a constraint conflict.
 */
package app.health.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.StepEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class StepUpdate extends EntityDeletionOrUpdateAdapter<StepEntity> {
    public StepUpdate(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `StepEntity` SET `time` = ?,`step` = ?,`openId` = ? WHERE `time` = ?";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement,
            final StepEntity entity) {
        int _argIndex = 1;
        statement.bindLong(_argIndex, entity.getTime());
        _argIndex = 2;
        statement.bindLong(_argIndex, entity.getStep());
        if (entity.getOpenId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getOpenId());
        }
        // The fourth argument repeats time as the WHERE key, so the row's time is set to the value
        // it already holds. An entity whose time is not stored updates no row.
        _argIndex = 4;
        statement.bindLong(_argIndex, entity.getTime());
    }
}
