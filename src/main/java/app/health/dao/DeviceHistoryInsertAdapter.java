package app.health.dao;

import androidx.room.EntityInsertionAdapter;

import com.transsion.common.db.HealthDataBase;
import com.transsion.common.db.entity.DeviceHistoryEntity;

public final class DeviceHistoryInsertAdapter extends EntityInsertionAdapter<DeviceHistoryEntity> {
    @Override
    public final String c() {
        // INSERT OR REPLACE replaces a row that clashes on a unique key. Bind indexes 1 to 7
        // follow this column order.
        return "INSERT OR REPLACE INTO `DeviceHistoryEntity` (`mac`,`name`,`alias`,`pid`,`connectedTime`,`disconnectedTime`,`openId`) VALUES (?,?,?,?,?,?,?)";
    }

    public DeviceHistoryInsertAdapter(HealthDataBase healthDataBase) {
        super(healthDataBase);
    }

    @Override
    public final void e(q3.f_2 statement, DeviceHistoryEntity entity) {
        if (entity.getMac() == null) {
            statement.Z0(1);
        } else {
            statement.u0(1, entity.getMac());
        }
        if (entity.getName() == null) {
            statement.Z0(2);
        } else {
            statement.u0(2, entity.getName());
        }
        if (entity.getAlias() == null) {
            statement.Z0(3);
        } else {
            statement.u0(3, entity.getAlias());
        }
        if (entity.getPid() == null) {
            statement.Z0(4);
        } else {
            statement.u0(4, entity.getPid());
        }
        // connectedTime and disconnectedTime are boxed. longValue() runs only after the null
        // check, so a null time is never unboxed. disconnectedTime below follows the same rule.
        if (entity.getConnectedTime() == null) {
            statement.Z0(5);
        } else {
            statement.J0(5, entity.getConnectedTime().longValue());
        }
        if (entity.getDisconnectedTime() == null) {
            statement.Z0(6);
        } else {
            statement.J0(6, entity.getDisconnectedTime().longValue());
        }
        if (entity.getOpenId() == null) {
            statement.Z0(7);
        } else {
            statement.u0(7, entity.getOpenId());
        }
    }
}
