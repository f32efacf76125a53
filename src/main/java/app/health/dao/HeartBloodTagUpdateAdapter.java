/*
 * Room update adapter that rewrites every HeartBloodTagEntity column of the row matched by
 * tagType.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.transsion.common.db.entity.HeartBloodTagEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class HeartBloodTagUpdateAdapter extends EntityDeletionOrUpdateAdapter<HeartBloodTagEntity> {

    public HeartBloodTagUpdateAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(final SupportSQLiteStatement stmt,
          final HeartBloodTagEntity entity) {
        if (entity.getTagName() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, entity.getTagName());
        }
        stmt.bindLong(2, entity.getTagType());
        if (entity.getOpenId() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, entity.getOpenId());
        }
        // Placeholder 4 is the WHERE key and reuses tagType, so placeholder 2 sets tagType to the
        // value it already had. For tagType 3 the statement sets tagType = 3 WHERE tagType = 3.
        stmt.bindLong(4, entity.getTagType());
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `HeartBloodTagEntity` SET `tagName` = ?,`tagType` = ?,`openId` = ? WHERE `tagType` = ?";
    }
}
