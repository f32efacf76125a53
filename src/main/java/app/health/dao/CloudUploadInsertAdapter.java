package app.health.dao;

import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.CloudUploadEntity;

public final class CloudUploadInsertAdapter extends androidx.room.q_2<CloudUploadEntity> {
    public CloudUploadInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        // nullif(?, 0) writes an id of 0 as NULL, so an entity with id 0 never inserts 0 itself.
        // OR REPLACE overwrites a row with the same key.
        return "INSERT OR REPLACE INTO `CloudUploadEntity` (`apiPath`,`json`,`id`) VALUES (?,?,nullif(?, 0))";
    }

    @Override
    public final void e(q3.f_2 sqlStatement, CloudUploadEntity entity) {
        if (entity.getApiPath() == null) {
            sqlStatement.Z0(1);
        } else {
            sqlStatement.u0(1, entity.getApiPath());
        }

        if (entity.getJson() == null) {
            sqlStatement.Z0(2);
        } else {
            sqlStatement.u0(2, entity.getJson());
        }

        sqlStatement.J0(3, entity.getId());
    }
}
