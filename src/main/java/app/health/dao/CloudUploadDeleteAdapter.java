/*
 * Deletes the CloudUploadEntity row whose id equals the entity's id; bind fills the one
 * placeholder from getId, so no other field takes part in the match.
 */
package app.health.dao;

import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.CloudUploadEntity;

public final class CloudUploadDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<CloudUploadEntity> {
    public CloudUploadDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `CloudUploadEntity` WHERE `id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqlStatement, CloudUploadEntity cloudUploadEntity) {
        sqlStatement.bindLong(1, cloudUploadEntity.getId());
    }
}
