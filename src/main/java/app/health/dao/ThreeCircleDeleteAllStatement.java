package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * No WHERE clause: every ThreeCircleEntity row goes, whatever its openId.
 */
public final class ThreeCircleDeleteAllStatement extends SharedSQLiteStatement {
	public ThreeCircleDeleteAllStatement(RoomDatabase __db) {
		super(__db);
	}
	
	@Override
	public String createQuery() {
		return "DELETE FROM ThreeCircleEntity";
	}
}
