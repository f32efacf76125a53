package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.p_2;

import com.transsion.common.db.entity.WatchHrvEntity;

import q3.f_2;

/**
 * Deletes rows whose date equals the entity's date. The entity's other fields are ignored.
 */
public final class WatchHrvDeleteAdapter extends p_2<WatchHrvEntity> {

    public WatchHrvDeleteAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final void e(final f_2 stmt,
          final WatchHrvEntity entity) {
        stmt.J0(1, entity.getDate());
    }

    @Override
    public final String c() {
        return "DELETE FROM `WatchHrvEntity` WHERE `date` = ?";
    }
}
