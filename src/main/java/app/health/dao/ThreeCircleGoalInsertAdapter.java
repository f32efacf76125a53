/*
 * Gives Room the insert SQL and bindings for one ThreeCircleGoalEntity. Because it uses INSERT OR
 * REPLACE, a goal that conflicts with a stored row replaces that row instead of failing.
 */
package app.health.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.ThreeCircleGoalEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ThreeCircleGoalInsertAdapter extends androidx.room.EntityInsertionAdapter<ThreeCircleGoalEntity> {
	public ThreeCircleGoalInsertAdapter(RoomDatabase __db) {
		super(__db);
	}
	
	@Override
	public String createQuery() {
		return "INSERT OR REPLACE INTO `ThreeCircleGoalEntity` (`nowDay`,`stepNumberOfCompliance`,`caloriesGoal`,`sportDurationGoal`,`openId`) VALUES (?,?,?,?,?)";
	}
	
	/**
	 * Positions 1 to 5 follow the column order in createQuery. Only openId can be bound as NULL;
	 * the four numbers always go through bindLong.
	 */
	@Override
	public void bind(SupportSQLiteStatement statement, ThreeCircleGoalEntity entity) {
		statement.bindLong(1, entity.getNowDay());
		statement.bindLong(2, entity.getStepNumberOfCompliance());
		statement.bindLong(3, entity.getCaloriesGoal());
		statement.bindLong(4, entity.getSportDurationGoal());
		if (entity.getOpenId() == null) {
			statement.bindNull(5);
		} else {
			statement.bindString(5, entity.getOpenId());
		}
	}
}
