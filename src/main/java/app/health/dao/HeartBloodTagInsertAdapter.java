package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.q_2;

import com.transsion.common.db.entity.HeartBloodTagEntity;

import q3.f_2;

/**
 * Binds tagName, tagType and openId in the column order of c()'s INSERT OR REPLACE. A null tagName
 * or openId is stored as SQL NULL.
 */
public final class HeartBloodTagInsertAdapter extends q_2<HeartBloodTagEntity> {

    public HeartBloodTagInsertAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final void e(final f_2 stmt,
          final HeartBloodTagEntity entity) {
        if (entity.getTagName() == null) {
            stmt.Z0(1);
        } else {
            stmt.u0(1, entity.getTagName());
        }
        stmt.J0(2, entity.getTagType());
        if (entity.getOpenId() == null) {
            stmt.Z0(3);
        } else {
            stmt.u0(3, entity.getOpenId());
        }
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `HeartBloodTagEntity` (`tagName`,`tagType`,`openId`) VALUES (?,?,?)";
    }
}
