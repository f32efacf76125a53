package app.health.dao;

import com.transsion.common.db.entity.PhoneBloodOxygenEntity;

/**
 * Declares only getLatest and deleteAll, neither taking parameters.
 */
@androidx.room.f_2
public abstract class PhoneBloodOxygenDao implements EntityInserter<PhoneBloodOxygenEntity> {

    @androidx.room.k0_2
    @w70.r_2
    public abstract PhoneBloodOxygenEntity getLatest();

    @androidx.room.k0_2
    public abstract void deleteAll();
}
