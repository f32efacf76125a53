/*
 * Room DAO for device history rows. The abstract queries carry the annotations. The concrete
 * methods forward to them, except insert, which passes this DAO to
 * EntityInserter.InserterUtil.insertIfAbsent.
 */
package app.health.dao;

import androidx.room.Dao;
import androidx.room.k0_2;

import com.transsion.common.db.entity.DeviceHistoryEntity;

import java.util.ArrayList;

@Dao
public abstract class DeviceHistoryDao implements EntityInserter<DeviceHistoryEntity> {
    @k0_2
    public abstract void deleteAll();

    @k0_2
    @w70.r_2
    public abstract DeviceHistoryEntity getByMac(@org.jetbrains.annotations.NotNull String str);

    @k0_2
    @w70.r_2
    public abstract ArrayList getAll();

    public void insert(DeviceHistoryEntity entity) {
        EntityInserter.InserterUtil.insertIfAbsent(this, entity);
    }

    @SuppressWarnings("unchecked")
    public ArrayList<DeviceHistoryEntity> queryAll() {
        return getAll();
    }

    /**
     * queryByMac and getDeviceByMac both forward to getByMac unchanged, so for the same mac they
     * return the same result.
     */
    public DeviceHistoryEntity queryByMac(String mac) {
        return getByMac(mac);
    }

    public DeviceHistoryEntity getDeviceByMac(String mac) {
        return getByMac(mac);
    }
}
