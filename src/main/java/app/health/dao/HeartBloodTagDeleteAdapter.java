/*
 * Room delete adapter that removes HeartBloodTagEntity rows by tagType. bind puts the entity's
 * tagType into the single placeholder of createQuery's DELETE, so every row sharing that tagType
 * is removed, not only one.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.transsion.common.db.entity.HeartBloodTagEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class HeartBloodTagDeleteAdapter extends EntityDeletionOrUpdateAdapter<HeartBloodTagEntity> {

    public HeartBloodTagDeleteAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(final SupportSQLiteStatement stmt,
          final HeartBloodTagEntity entity) {
        stmt.bindLong(1, entity.getTagType());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `HeartBloodTagEntity` WHERE `tagType` = ?";
    }
}
