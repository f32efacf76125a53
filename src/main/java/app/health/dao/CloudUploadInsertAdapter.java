/*
 * Builds and binds the insert that CloudUploadDaoImpl.insertAndReturnId runs for
 * CloudUploadEntity. Because of INSERT OR REPLACE, a row that conflicts is overwritten rather than
 * making the insert fail.
 */
package app.health.dao;

import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.CloudUploadEntity;

public final class CloudUploadInsertAdapter extends androidx.room.EntityInsertionAdapter<CloudUploadEntity> {
    public CloudUploadInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `CloudUploadEntity` (`apiPath`,`json`,`id`) VALUES (?,?,nullif(?, 0))";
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

        // Id 0 is bound as 0, but nullif turns it into NULL in the statement; id 7 is written as 7
        // and replaces any row it conflicts with.
        sqlStatement.bindLong(3, entity.getId());
    }
}
