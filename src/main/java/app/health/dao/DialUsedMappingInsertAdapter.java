package app.health.dao;

import androidx.room.EntityInsertionAdapter;

import com.transsion.common.db.HealthDataBase;
import com.transsion.common.db.entity.DialUsedMappingEntity;

import q3.f_2;

public final class DialUsedMappingInsertAdapter extends EntityInsertionAdapter<DialUsedMappingEntity> {
	public DialUsedMappingInsertAdapter(HealthDataBase __db) {
		super(__db);
	}
	
	@Override
	public String c() {
		// INSERT OR REPLACE replaces any stored row clashing on a unique or primary key.
		// Placeholders 1 to 8 follow the column list order, so a column change means renumbering
		// the binds.
		return "INSERT OR REPLACE INTO `DialUsedMappingEntity` (`mac`,`dialStoreId`,`cloudDialThumb`,`used`,`dialIndex`,`isInnerDial`,`time`,`openId`) VALUES (?,?,?,?,?,?,?,?)";
	}
	
	@Override
	public void e(f_2 statement, DialUsedMappingEntity entity) {
		// mac, cloudDialThumb and openId are the nullable binds; each takes its own null branch.
		if (entity.getMac() == null) {
			statement.Z0(1);
		} else {
			statement.u0(1, entity.getMac());
		}
		statement.J0(2, entity.getDialStoreId());
		if (entity.getCloudDialThumb() == null) {
			statement.Z0(3);
		} else {
			statement.u0(3, entity.getCloudDialThumb());
		}
		// used and isInnerDial are stored as 1 or 0.
		statement.J0(4, entity.getUsed() ? 1 : 0);
		statement.J0(5, entity.getDialIndex());
		statement.J0(6, entity.isInnerDial() ? 1 : 0);
		statement.J0(7, entity.getTime());
		if (entity.getOpenId() == null) {
			statement.Z0(8);
		} else {
			statement.u0(8, entity.getOpenId());
		}
	}
}
