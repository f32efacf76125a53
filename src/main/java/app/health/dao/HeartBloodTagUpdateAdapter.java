package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.p_2;

import com.transsion.common.db.entity.HeartBloodTagEntity;

import q3.f_2;

/**
 * Position 4 fills the WHERE clause with getTagType(), the same value as position 2, so tagType
 * never changes. tagName and openId are rewritten on every row of that type.
 */
public final class HeartBloodTagUpdateAdapter extends p_2<HeartBloodTagEntity> {

    public HeartBloodTagUpdateAdapter(final RoomDatabase database) {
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
        stmt.J0(4, entity.getTagType());
    }

    @Override
    public final String c() {
        return "UPDATE OR ABORT `HeartBloodTagEntity` SET `tagName` = ?,`tagType` = ?,`openId` = ? WHERE `tagType` = ?";
    }
}
