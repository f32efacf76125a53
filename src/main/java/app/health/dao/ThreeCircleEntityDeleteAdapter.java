package app.health.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.ThreeCircleEntity;

import q3.f_2;

/**
 * Deletes by startDate alone; placeholder 1 is the entity's start date and no other field is
 * compared.
 */
public final class ThreeCircleEntityDeleteAdapter extends EntityDeletionOrUpdateAdapter<ThreeCircleEntity> {
	public ThreeCircleEntityDeleteAdapter(RoomDatabase __db) {
		super(__db);
	}
	
	@Override
	public String c() {
		return "DELETE FROM `ThreeCircleEntity` WHERE `startDate` = ?";
	}
	
	@Override
	public void e(f_2 statement, ThreeCircleEntity entity) {
		statement.J0(1, entity.getStartDate());
	}
}
