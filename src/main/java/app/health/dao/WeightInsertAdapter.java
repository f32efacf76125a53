/*
 * Writes one WeightEntity through Room's EntityInsertionAdapter, replacing any row that clashes on
 * a unique or primary key.
 */
package app.health.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.WeightEntity;

public final class WeightInsertAdapter extends androidx.room.EntityInsertionAdapter<WeightEntity> {
    @Override
    public final String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL rather than 0; any other id is written as given.
        return "INSERT OR REPLACE INTO `WeightEntity` (`time`,`weight`,`id`,`openId`) VALUES (?,?,nullif(?, 0),?)";
    }

    public WeightInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, WeightEntity entity) {
        statement.bindLong(1, entity.getTime());
        // weight is a float widened to double for binding; the readers use getFloat.
        statement.bindDouble(2, (double) entity.getWeight());
        statement.bindLong(3, (long) entity.getId());
        if (entity.getOpenId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getOpenId());
        }
    }
}
