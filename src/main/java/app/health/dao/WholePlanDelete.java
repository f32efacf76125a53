/*
 * Deletion adapter that removes the WholePlanEntity whose mStartTime equals the entity's. Only
 * that field is bound, so the entity's other fields don't affect which row goes.
 */
package app.health.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.WholePlanEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class WholePlanDelete extends EntityDeletionOrUpdateAdapter<WholePlanEntity> {
    public WholePlanDelete(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `WholePlanEntity` WHERE `mStartTime` = ?";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement,
            final WholePlanEntity entity) {
        statement.bindLong(1, entity.getMStartTime());
    }
}
