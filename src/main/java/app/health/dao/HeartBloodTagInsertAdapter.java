package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import com.transsion.common.db.entity.HeartBloodTagEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds tagName, tagType and openId in the column order of createQuery()'s INSERT OR REPLACE. A null tagName
 * or openId is stored as SQL NULL.
 */
public final class HeartBloodTagInsertAdapter extends EntityInsertionAdapter<HeartBloodTagEntity> {

    public HeartBloodTagInsertAdapter(final RoomDatabase database) {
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
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `HeartBloodTagEntity` (`tagName`,`tagType`,`openId`) VALUES (?,?,?)";
    }
}
