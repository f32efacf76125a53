package app.health.dao;

import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.CloudUploadEntity;

public final class CloudUploadUpdateAdapter extends androidx.room.p_2<CloudUploadEntity> {
    public CloudUploadUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String c() {
        return "UPDATE OR ABORT `CloudUploadEntity` SET `apiPath` = ?,`json` = ?,`id` = ? WHERE `id` = ?";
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

        // The id is bound both as the new value and as the WHERE key, so the row keeps its id. An
        // id with no row updates nothing.
        sqlStatement.J0(3, entity.getId());
        sqlStatement.J0(4, entity.getId());
    }
}
