package app.health.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.ThreeCircleEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Deletes by startDate alone; placeholder 1 is the entity's start date and no other field is
 * compared.
 */
public final class ThreeCircleEntityDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<ThreeCircleEntity> {
	public ThreeCircleEntityDeleteAdapter(RoomDatabase __db) {
		super(__db);
	}
	
	@Override
	public String createQuery() {
		return "DELETE FROM `ThreeCircleEntity` WHERE `startDate` = ?";
	}
	
	@Override
	public void bind(SupportSQLiteStatement statement, ThreeCircleEntity entity) {
		statement.bindLong(1, entity.getStartDate());
	}
}
