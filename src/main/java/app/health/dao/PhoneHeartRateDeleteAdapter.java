/*
 * Deletes a heart-rate row by matching its time column, binding the entity's time as the only
 * parameter.
 */
package app.health.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.PhoneHeartRateEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Delete adapter for PhoneHeartRateEntity
 *
 * @see PhoneHeartRateEntity
 */
public final class PhoneHeartRateDeleteAdapter extends EntityDeletionOrUpdateAdapter<PhoneHeartRateEntity> {

    public PhoneHeartRateDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `PhoneHeartRateEntity` WHERE `time` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, PhoneHeartRateEntity entity) {
        // Only time is bound, so entities that share a time match the same rows whatever their
        // other fields hold.
        statement.bindLong(1, entity.getTime());
    }
}
