package app.health.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.transsion.common.db.entity.ThreeCircleGoalEntity;

import q3.f_2;

public final class ThreeCircleGoalInsertAdapter extends EntityInsertionAdapter<ThreeCircleGoalEntity> {
	public ThreeCircleGoalInsertAdapter(RoomDatabase __db) {
		super(__db);
	}
	
	@Override
	public String c() {
		// INSERT OR REPLACE: a clash on a unique or primary key replaces the stored row.
		// Placeholders 1 to 5 follow the column list order; openId is the only bind with a null
		// branch.
		return "INSERT OR REPLACE INTO `ThreeCircleGoalEntity` (`nowDay`,`stepNumberOfCompliance`,`caloriesGoal`,`sportDurationGoal`,`openId`) VALUES (?,?,?,?,?)";
	}
	
	@Override
	public void e(f_2 statement, ThreeCircleGoalEntity entity) {
		statement.J0(1, entity.getNowDay());
		statement.J0(2, entity.getStepNumberOfCompliance());
		statement.J0(3, entity.getCaloriesGoal());
		statement.J0(4, entity.getSportDurationGoal());
		if (entity.getOpenId() == null) {
			statement.Z0(5);
		} else {
			statement.u0(5, entity.getOpenId());
		}
	}
}
