/*
 * Deletes one WeightEntity row matched by its id. bind() fills the single placeholder from getId()
 * widened to long, so time, weight and openId play no part in which row is removed.
 */
package app.health.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.WeightEntity;

public final class WeightDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<WeightEntity> {
    @Override
    public final String createQuery() {
        return "DELETE FROM `WeightEntity` WHERE `id` = ?";
    }

    public WeightDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, WeightEntity entity) {
        statement.bindLong(1, (long) entity.getId());
    }
}
