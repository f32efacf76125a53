/*
 * Deletes MotionRecordEntity rows by matching their start time, through Room's deletion adapter.
 * createQuery supplies SQL with one placeholder, and bind fills that placeholder from the entity.
 */
package app.health.dao;

import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.MotionRecordEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public DeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        return "DELETE FROM `MotionRecordEntity` WHERE `mStartTime` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Index 1 is the only placeholder. Every row whose mStartTime equals the entity's start
        // time is removed.
        statement.bindLong(1, ((MotionRecordEntity) obj).getMStartTime());
    }
}
