/*
 * Stores and reads ThreeCircleGoalEntity rows keyed in SQL by nowDay, using adapter and statement
 * classes built once in the constructor. Single writes, updateAll and deleteAll each call
 * assertNotSuspendingTransaction and commit on their own. insertIfAbsent and insertListIfAbsent do
 * not make that check: they wrap shared or inherited logic in a transaction. The two lookups
 * differ: findGoal picks the newest goal on or before a time, while findLatestGoal requires an
 * exact nowDay.
 */
package app.health.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.transsion.common.db.entity.ThreeCircleGoalEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * DAO for ThreeCircleGoalEntity rows, keyed in SQL by nowDay. Writes run between __db.beginTransaction() and
 * __db.endTransaction() in try/finally, with __db.setTransactionSuccessful() only after the write returns.
 */
public final class ThreeCircleGoalDao2 extends ThreeCircleGoalDao {
    /**
     * Public, so code outside the class can reach the same database that every statement here runs
     * on.
     */
    public final RoomDatabase __db;

    /**
     * Also public; it binds and runs the INSERT OR REPLACE held in ThreeCircleGoalInsertAdapter.
     */
    public final ThreeCircleGoalInsertAdapter __insertionAdapter;

    private final ThreeCircleGoalUpdateAdapter __updateAdapterOfThreeCircleGoalEntity;

    private final ThreeCircleGoalDeleteAllStatement __preparedStmtOfDeleteAll;

    /**
     * The delete adapter, update adapter, insert adapter and DELETE-all statement are each built
     * once from the given database and reused on every call.
     */
    public ThreeCircleGoalDao2(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new ThreeCircleGoalInsertAdapter(__db);
        new ThreeCircleGoalDeleteAdapter(__db);
        this.__updateAdapterOfThreeCircleGoalEntity = new ThreeCircleGoalUpdateAdapter(__db);
        this.__preparedStmtOfDeleteAll = new ThreeCircleGoalDeleteAllStatement(__db);
    }

    /**
     * The update adapter matches the row on nowDay and writes nowDay back from the same entity, so
     * this call cannot move a goal to a different day.
     */
    @Override
    public void update(final ThreeCircleGoalEntity item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfThreeCircleGoalEntity.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The whole list goes through one call to handleMultiple() inside a single __db.beginTransaction()/__db.endTransaction() bracket; if
     * that call throws, __db.setTransactionSuccessful() is skipped.
     */
    public void updateAll(final ArrayList<ThreeCircleGoalEntity> item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple binds and runs the update once per element, in list order. An empty
            // list runs nothing but still opens and commits an empty transaction.
            __updateAdapterOfThreeCircleGoalEntity.handleMultiple(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insertAndReturnId(final ThreeCircleGoalEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The result is taken before __db.setTransactionSuccessful(), so a throw in either call still reaches
            // __db.endTransaction() without returning.
            long _result = __insertionAdapter.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Empties the table with a single DELETE; the count of removed rows is dropped.
     */
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SharedSQLiteStatement _stmt = __preparedStmtOfDeleteAll;
        // Acquired before __db.beginTransaction() and released with d() after __db.endTransaction() in finally, so the shared
        // statement comes back even when the delete throws.
        final SupportSQLiteStatement _stmtAcquired = _stmt.acquire();
        __db.beginTransaction();
        try {
            _stmtAcquired.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            _stmt.release(_stmtAcquired);
        }
    }

    /**
     * Returns the goal in effect at time, meaning the row with the greatest nowDay that is not
     * after it. With rows at nowDay 100, 200 and 300, a time of 250 gives the 200 row, 300 gives
     * the 300 row, and 50 gives null.
     */
    @Override
    public ThreeCircleGoalEntity findGoal(final long time) {
        final String _sql = "SELECT * FROM ThreeCircleGoalEntity where nowDay <= ? order by nowDay DESC limit 1 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, time);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfNowDay = CursorUtil.getColumnIndexOrThrow(_cursor, "nowDay");
            final int _cursorIndexOfStepNumberOfCompliance = CursorUtil.getColumnIndexOrThrow(_cursor, "stepNumberOfCompliance");
            final int _cursorIndexOfCaloriesGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "caloriesGoal");
            final int _cursorIndexOfSportDurationGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "sportDurationGoal");
            final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
            final ThreeCircleGoalEntity _result;
            // LIMIT 1 returns at most one row, so moveToFirst alone decides between an entity and
            // null.
            if (_cursor.moveToFirst()) {
                final long _tmpNowDay;
                // nowDay and the three goal columns are read without isNull checks, so a NULL in
                // any of them arrives as 0.
                _tmpNowDay = _cursor.getLong(_cursorIndexOfNowDay);
                final int _tmpStepNumberOfCompliance;
                _tmpStepNumberOfCompliance = _cursor.getInt(_cursorIndexOfStepNumberOfCompliance);
                final int _tmpCaloriesGoal;
                _tmpCaloriesGoal = _cursor.getInt(_cursorIndexOfCaloriesGoal);
                final int _tmpSportDurationGoal;
                _tmpSportDurationGoal = _cursor.getInt(_cursorIndexOfSportDurationGoal);
                final String _tmpOpenId;
                if (_cursor.isNull(_cursorIndexOfOpenId)) {
                    _tmpOpenId = null;
                } else {
                    _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
                }
                _result = new ThreeCircleGoalEntity(_tmpNowDay,_tmpStepNumberOfCompliance,_tmpCaloriesGoal,_tmpSportDurationGoal,_tmpOpenId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Needs an exact nowDay match, unlike findGoal: with rows at 100 and 200, a time of 150
     * returns null.
     */
    @Override
    public ThreeCircleGoalEntity findLatestGoal(final long time) {
        final String _sql = "SELECT * FROM ThreeCircleGoalEntity WHERE nowDay = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, time);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfNowDay = CursorUtil.getColumnIndexOrThrow(_cursor, "nowDay");
            final int _cursorIndexOfStepNumberOfCompliance = CursorUtil.getColumnIndexOrThrow(_cursor, "stepNumberOfCompliance");
            final int _cursorIndexOfCaloriesGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "caloriesGoal");
            final int _cursorIndexOfSportDurationGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "sportDurationGoal");
            final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
            final ThreeCircleGoalEntity _result;
            if (_cursor.moveToFirst()) {
                final long _tmpNowDay;
                _tmpNowDay = _cursor.getLong(_cursorIndexOfNowDay);
                final int _tmpStepNumberOfCompliance;
                _tmpStepNumberOfCompliance = _cursor.getInt(_cursorIndexOfStepNumberOfCompliance);
                final int _tmpCaloriesGoal;
                _tmpCaloriesGoal = _cursor.getInt(_cursorIndexOfCaloriesGoal);
                final int _tmpSportDurationGoal;
                _tmpSportDurationGoal = _cursor.getInt(_cursorIndexOfSportDurationGoal);
                final String _tmpOpenId;
                if (_cursor.isNull(_cursorIndexOfOpenId)) {
                    _tmpOpenId = null;
                } else {
                    _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
                }
                _result = new ThreeCircleGoalEntity(_tmpNowDay,_tmpStepNumberOfCompliance,_tmpCaloriesGoal,_tmpSportDurationGoal,_tmpOpenId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The helper's reads and writes share one __db.beginTransaction()/__db.endTransaction() bracket; __db.setTransactionSuccessful() is reached only
     * when it returns normally.
     */
    @Override
    public void insertIfAbsent(ThreeCircleGoalEntity item) {
        __db.beginTransaction();
        try {
            EntityInserter.InserterUtil.insertIfAbsent(this, item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Every item handled by super.insertListIfAbsent falls inside one __db.beginTransaction()/__db.endTransaction() bracket;
     * if it throws, __db.setTransactionSuccessful() is skipped and __db.endTransaction() still runs.
     */
    @Override
    public void insertListIfAbsent(List<ThreeCircleGoalEntity> items) {
        // The inherited logic is called through super, so this override adds nothing except the
        // transaction around it.
        __db.beginTransaction();
        try {
            super.insertListIfAbsent(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
