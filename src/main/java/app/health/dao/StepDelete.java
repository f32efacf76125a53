/*
 * Deletion adapter that removes the StepEntity row whose time equals the given entity's time.
 * Room's handle binds the entity here, runs the statement and reports how many rows were removed.
 */
package app.health.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.StepEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class StepDelete extends EntityDeletionOrUpdateAdapter<StepEntity> {
    public StepDelete(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `StepEntity` WHERE `time` = ?";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement,
            final StepEntity entity) {
        statement.bindLong(1, entity.getTime());
    }
}
