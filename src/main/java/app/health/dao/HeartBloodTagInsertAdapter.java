package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.q_2;

import com.transsion.common.db.entity.HeartBloodTagEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds tagName, tagType and openId in the column order of c()'s INSERT OR REPLACE. A null tagName
 * or openId is stored as SQL NULL.
 */
public final class HeartBloodTagInsertAdapter extends q_2<HeartBloodTagEntity> {

    public HeartBloodTagInsertAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final void e(final SupportSQLiteStatement stmt,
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
    public final String c() {
        return "INSERT OR REPLACE INTO `HeartBloodTagEntity` (`tagName`,`tagType`,`openId`) VALUES (?,?,?)";
    }
}
