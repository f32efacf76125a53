/*
 * Rewrites one WeightEntity row matched by id with UPDATE OR ABORT, which stops the statement and
 * makes handle() throw on a constraint clash.
 */
package app.health.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.WeightEntity;

public final class WeightUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<WeightEntity> {
    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `WeightEntity` SET `time` = ?,`weight` = ?,`id` = ?,`openId` = ? WHERE `id` = ?";
    }

    public WeightUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, WeightEntity entity) {
        statement.bindLong(1, entity.getTime());
        statement.bindDouble(2, (double) entity.getWeight());
        statement.bindLong(3, (long) entity.getId());
        if (entity.getOpenId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getOpenId());
        }
        // Index 5 is the WHERE id and takes the same getId() as index 3, so the id itself never
        // changes. If no row has that id, nothing is updated.
        statement.bindLong(5, (long) entity.getId());
    }
}
