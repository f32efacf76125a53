/*
 * Updates one CloudUploadEntity row matched by id, rewriting apiPath, json and id from the entity.
 * Under OR ABORT, a constraint conflict fails the statement.
 */
package app.health.dao;

import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.CloudUploadEntity;

public final class CloudUploadUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<CloudUploadEntity> {
    public CloudUploadUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `CloudUploadEntity` SET `apiPath` = ?,`json` = ?,`id` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqlStatement, CloudUploadEntity entity) {
        if (entity.getApiPath() == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, entity.getApiPath());
        }

        if (entity.getJson() == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, entity.getJson());
        }

        sqlStatement.bindLong(3, entity.getId());
        // Placeholder 4 is the WHERE key and gets the same id as placeholder 3, so with id 3 both
        // bind 3, and the stored id never changes through this update.
        sqlStatement.bindLong(4, entity.getId());
    }
}
