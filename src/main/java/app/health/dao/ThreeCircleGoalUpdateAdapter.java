/*
 * Supplies Room's UPDATE for one ThreeCircleGoalEntity, matched on nowDay. OR ABORT makes a
 * constraint failure throw and undo this statement.
 */
package app.health.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.ThreeCircleGoalEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ThreeCircleGoalUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<ThreeCircleGoalEntity> {
	public ThreeCircleGoalUpdateAdapter(RoomDatabase __db) {
		super(__db);
	}
	
	@Override
	public String createQuery() {
		return "UPDATE OR ABORT `ThreeCircleGoalEntity` SET `nowDay` = ?,`stepNumberOfCompliance` = ?,`caloriesGoal` = ?,`sportDurationGoal` = ?,`openId` = ? WHERE `nowDay` = ?";
	}
	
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
		// nowDay is bound twice: as the new value at position 1 and as the row selector at
		// position 6. Both come from one getter, so an entity with nowDay 200 rewrites only the
		// row already at 200 and keeps that key.
		statement.bindLong(6, entity.getNowDay());
	}
}
