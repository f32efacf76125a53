package app.health.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.PhoneHeartRateEntity;

import q3.f_2;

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
        // Matches by time alone, so the rest of the entity is ignored. A time with no row deletes
        // nothing.
        return "DELETE FROM `PhoneHeartRateEntity` WHERE `time` = ?";
    }

    @Override
    public void bind(f_2 statement, PhoneHeartRateEntity entity) {
        statement.J0(1, entity.getTime());
    }
}
