/*
 * Deletes the ThreeCircleGoalEntity row whose nowDay equals the entity's nowDay. When handle()
 * runs, only that one value is bound, so none of the entity's other fields affect which row goes.
 */
package app.health.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.ThreeCircleGoalEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ThreeCircleGoalDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<ThreeCircleGoalEntity> {
	public ThreeCircleGoalDeleteAdapter(RoomDatabase __db) {
		super(__db);
	}
	
	@Override
	public String createQuery() {
		return "DELETE FROM `ThreeCircleGoalEntity` WHERE `nowDay` = ?";
	}
	
	@Override
	public void bind(SupportSQLiteStatement statement, ThreeCircleGoalEntity entity) {
		long time = entity.getNowDay();
		statement.bindLong(1, time);
	}
}
