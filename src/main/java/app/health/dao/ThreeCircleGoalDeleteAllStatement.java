/*
 * Shared Room statement that empties the ThreeCircleGoalEntity table;
 * ThreeCircleGoalDao2.deleteAll acquires it, runs it, then releases it.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ThreeCircleGoalDeleteAllStatement extends SharedSQLiteStatement {
	public ThreeCircleGoalDeleteAllStatement(RoomDatabase __db) {
		super(__db);
	}
	
	@Override
	public String createQuery() {
		return "DELETE FROM ThreeCircleGoalEntity";
	}
}
