/*
 * Stores and reads ThreeCircleEntity rows through Room, saving the steps, calories and durations
 * arrays as text through one ThreeCircleConvert. The insert adapter, the update adapter and
 * getByTime all share that converter: the writes call objectToString and the read calls
 * stringToObject. The two adapters are anonymous classes built in the constructor so that they can
 * reach the converter, while deleteAll uses a separate shared DELETE statement. insert hands this
 * DAO and the item to EntityInserter.InserterUtil.insertIfAbsent.
 */
package app.health.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.transsion.common.db.entity.ThreeCircleConvert;
import com.transsion.common.db.entity.ThreeCircleEntity;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * DAO for ThreeCircleEntity rows, keyed in SQL by startDate. Each write runs between __db.beginTransaction() and
 * __db.endTransaction() in try/finally, and __db.setTransactionSuccessful() is reached only when the write returns without throwing.
 */
public final class ThreeCircleDao2 extends ThreeCircleDao {
    private final RoomDatabase __db;
    private final androidx.room.EntityInsertionAdapter<ThreeCircleEntity> __insertionAdapter;
    /**
     * One converter for the whole DAO; keeping both directions on the same object keeps what is
     * written and what is read back in step.
     */
    private final ThreeCircleConvert __threeCircleConvert = new ThreeCircleConvert();

    /**
     * Runs the UPDATE keyed on startDate; update is its only user here.
     */
    private final androidx.room.EntityDeletionOrUpdateAdapter<ThreeCircleEntity> __updateAdapterOfThreeCircleEntity;

    public ThreeCircleDao2(RoomDatabase __db) {
        this.__db = __db;
        // Anonymous so that bind can use __threeCircleConvert. Field initializers run before the
        // constructor body, so the converter already exists when this adapter is created.
        this.__insertionAdapter = new androidx.room.EntityInsertionAdapter<ThreeCircleEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ThreeCircleEntity` (`startDate`,`steps`,`calories`,`durations`,`stepGoal`,`caloriesGoal`,`durationsGoal`,`complete`,`openId`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ThreeCircleEntity value) {
                statement.bindLong(1, value.getStartDate());
                // objectToString may return null, and that becomes SQL NULL; getByTime later
                // passes that null back into stringToObject.
                final String _tmp = __threeCircleConvert.objectToString(value.getSteps());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                final String _tmp_1 = __threeCircleConvert.objectToString(value.getCalories());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp_1);
                }
                final String _tmp_2 = __threeCircleConvert.objectToString(value.getDurations());
                if (_tmp_2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_2);
                }
                statement.bindLong(5, value.getStepGoal());
                statement.bindLong(6, value.getCaloriesGoal());
                statement.bindLong(7, value.getDurationsGoal());
                // complete is stored as 1 or 0, and getByTime reads any nonzero value back as
                // true.
                statement.bindLong(8, value.getComplete() ? 1 : 0);
                if (value.getOpenId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getOpenId());
                }
            }
        };
        new ThreeCircleEntityDeleteAdapter(__db);
        // With UPDATE OR ABORT, a constraint violation aborts the statement and throws, so update
        // skips setTransactionSuccessful.
        this.__updateAdapterOfThreeCircleEntity = new androidx.room.EntityDeletionOrUpdateAdapter<ThreeCircleEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `ThreeCircleEntity` SET `startDate` = ?,`steps` = ?,`calories` = ?,`durations` = ?,`stepGoal` = ?,`caloriesGoal` = ?,`durationsGoal` = ?,`complete` = ?,`openId` = ? WHERE `startDate` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ThreeCircleEntity value) {
                statement.bindLong(1, value.getStartDate());
                final String _tmp = __threeCircleConvert.objectToString(value.getSteps());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                final String _tmp_1 = __threeCircleConvert.objectToString(value.getCalories());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp_1);
                }
                final String _tmp_2 = __threeCircleConvert.objectToString(value.getDurations());
                if (_tmp_2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp_2);
                }
                statement.bindLong(5, value.getStepGoal());
                statement.bindLong(6, value.getCaloriesGoal());
                statement.bindLong(7, value.getDurationsGoal());
                statement.bindLong(8, value.getComplete() ? 1 : 0);
                if (value.getOpenId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getOpenId());
                }
                // startDate is bound twice: position 1 sets the column and position 10 picks the
                // row. Both values come from the same getter, so an entity with startDate 1000
                // rewrites only the row already at 1000 and never moves its key.
                statement.bindLong(10, value.getStartDate());
            }
        };
        // This statement deletes every row of ThreeCircleEntity with no WHERE clause, and
        // deleteAll is its only user.
        this.__preparedStmtOfDeleteAll = new ThreeCircleDeleteAllStatement(__db);
    }

    /**
     * __db.endTransaction() is in finally, so it runs even when the update throws; __db.setTransactionSuccessful() is skipped in that
     * case.
     */
    @Override
    public void update(final ThreeCircleEntity item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfThreeCircleEntity.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Because the insert SQL is INSERT OR REPLACE, an entity that conflicts with a stored row
     * replaces that row instead of throwing.
     */
    @Override
    public long insertAndReturnId(final ThreeCircleEntity item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The result is read before __db.setTransactionSuccessful(), so a throw from either call skips the return and
            // still reaches __db.endTransaction().
            long _result = __insertionAdapter.insertAndReturnId(item);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    private final ThreeCircleDeleteAllStatement __preparedStmtOfDeleteAll;
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is taken before __db.beginTransaction() and handed back after __db.endTransaction() in finally,
        // so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Needs an exact startDate match: when called with 1000, only a row stored at 1000 qualifies,
     * not the nearest earlier one. No match gives null.
     */
    @Override
    public ThreeCircleEntity getByTime(final long startDate) {
        final String _sql = "SELECT * FROM ThreeCircleEntity WHERE startDate = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startDate);
        __db.assertNotSuspendingTransaction();
        // maybeCopy is false and no cancellation signal is passed, so the cursor is read directly
        // and cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each position is looked up by name before reading; a missing column throws
            // IllegalArgumentException.
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
            final int _cursorIndexOfDurations = CursorUtil.getColumnIndexOrThrow(_cursor, "durations");
            final int _cursorIndexOfStepGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "stepGoal");
            final int _cursorIndexOfCaloriesGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "caloriesGoal");
            final int _cursorIndexOfDurationsGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "durationsGoal");
            final int _cursorIndexOfComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "complete");
            final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
            final ThreeCircleEntity _result;
            // startDate, the three goals and complete are read without isNull checks, so a NULL in
            // any of them comes back as 0 or false. The array columns and openId keep their NULL.
            if(_cursor.moveToFirst()) {
                final long _tmpStartDate;
                _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
                final int[] _tmpSteps;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfSteps)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfSteps);
                }
                // The raw text, which may be null, goes through stringToObject, the inverse of the
                // objectToString call used in bind.
                _tmpSteps = __threeCircleConvert.stringToObject(_tmp);
                final int[] _tmpCalories;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCalories)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfCalories);
                }
                _tmpCalories = __threeCircleConvert.stringToObject(_tmp_1);
                final int[] _tmpDurations;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDurations)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfDurations);
                }
                _tmpDurations = __threeCircleConvert.stringToObject(_tmp_2);
                final int _tmpStepGoal;
                _tmpStepGoal = _cursor.getInt(_cursorIndexOfStepGoal);
                final int _tmpCaloriesGoal;
                _tmpCaloriesGoal = _cursor.getInt(_cursorIndexOfCaloriesGoal);
                final int _tmpDurationsGoal;
                _tmpDurationsGoal = _cursor.getInt(_cursorIndexOfDurationsGoal);
                final boolean _tmpComplete;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfComplete);
                // Any nonzero integer counts as true, which matches the 1 or 0 written by both
                // adapters.
                _tmpComplete = _tmp_3 != 0;
                final String _tmpOpenId;
                if (_cursor.isNull(_cursorIndexOfOpenId)) {
                    _tmpOpenId = null;
                } else {
                    _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
                }
                _result = new ThreeCircleEntity(_tmpStartDate,_tmpSteps,_tmpCalories,_tmpDurations,_tmpStepGoal,_tmpCaloriesGoal,_tmpDurationsGoal,_tmpComplete,_tmpOpenId);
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
     * when the helper returns normally.
     */
    @Override
    public void insert(ThreeCircleEntity item) {
        // Unlike the other writes in this class, this method does not call
        // assertNotSuspendingTransaction before it opens the transaction.
        __db.beginTransaction();
        try {
            EntityInserter.InserterUtil.insertIfAbsent(this, item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
