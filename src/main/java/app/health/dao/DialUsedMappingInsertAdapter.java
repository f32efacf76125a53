/*
 * Supplies the SQL and bindings that Room's EntityInsertionAdapter uses to write one
 * DialUsedMappingEntity. Because the statement is INSERT OR REPLACE, a row that clashes on a
 * unique key is replaced instead of the insert failing.
 */
package app.health.dao;

import androidx.room.EntityInsertionAdapter;

import com.transsion.common.db.HealthDataBase;
import com.transsion.common.db.entity.DialUsedMappingEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DialUsedMappingInsertAdapter extends androidx.room.EntityInsertionAdapter<DialUsedMappingEntity> {
	public DialUsedMappingInsertAdapter(HealthDataBase __db) {
		super(__db);
	}
	
	@Override
	public String createQuery() {
		return "INSERT OR REPLACE INTO `DialUsedMappingEntity` (`mac`,`dialStoreId`,`cloudDialThumb`,`used`,`dialIndex`,`isInnerDial`,`time`,`openId`) VALUES (?,?,?,?,?,?,?,?)";
	}
	
	/**
	 * Positions 1 to 8 follow the column list in createQuery, so any added column has to change
	 * both together. Only mac, cloudDialThumb and openId can become NULL.
	 */
	@Override
	public void bind(SupportSQLiteStatement statement, DialUsedMappingEntity entity) {
		if (entity.getMac() == null) {
			statement.bindNull(1);
		} else {
			statement.bindString(1, entity.getMac());
		}
		statement.bindLong(2, entity.getDialStoreId());
		if (entity.getCloudDialThumb() == null) {
			statement.bindNull(3);
		} else {
			statement.bindString(3, entity.getCloudDialThumb());
		}
		// SQLite has no boolean type, so used and isInnerDial are stored as 1 for true and 0 for
		// false.
		statement.bindLong(4, entity.getUsed() ? 1 : 0);
		statement.bindLong(5, entity.getDialIndex());
		statement.bindLong(6, entity.isInnerDial() ? 1 : 0);
		statement.bindLong(7, entity.getTime());
		if (entity.getOpenId() == null) {
			statement.bindNull(8);
		} else {
			statement.bindString(8, entity.getOpenId());
		}
	}
}
