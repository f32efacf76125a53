/*
 * Implements WholePlanDao with Room. The constructor builds an insert adapter and an update
 * adapter inline, plus the shared delete statements and the delete adapter, and each write runs in
 * its own transaction. Two converters turn the plan's day list and exercise-day list into stored
 * text and back again; both adapters and both queries share them. The two queries read and map
 * their row inside a transaction and end it only after the cursor is closed and the query
 * released.
 */
package app.health.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.transsion.common.db.entity.DailyPlanEntity;
import com.transsion.common.db.entity.DailyPlanEntityConvert;
import com.transsion.common.db.entity.IntListConvert;
import com.transsion.common.db.entity.WholePlanEntity;

import java.util.List;

import androidx.room.util.CursorUtil;
import dbutil.DbUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WholePlanDaoImpl extends WholePlanDao {
    /**
     * Every adapter, shared statement, pooled query and transaction in this class uses this
     * database.
     */
    public final RoomDatabase database;

    /**
     * Converts the List<DailyPlanEntity> day list to and from the text in mPlanDayList, for both
     * writing and reading.
     */
    public final DailyPlanEntityConvert dailyPlanConverter = new DailyPlanEntityConvert();

    /**
     * Converts the List<Integer> of exercise days to and from the text in mExerciseDay.
     */
    public final IntListConvert intListConverter = new IntListConvert();

    /**
     * Inline adapter writing all ten columns. OR REPLACE replaces a row that conflicts on a key
     * instead of failing.
     */
    public final EntityInsertionAdapter<WholePlanEntity> insertAdapter;

    /**
     * Inline adapter that rewrites all ten columns of the row whose mStartTime equals the
     * entity's.
     */
    public final EntityDeletionOrUpdateAdapter<WholePlanEntity> updateAdapter;

    /**
     * Deletes every plan whose range contains one time; deleteContaining uses it.
     */
    public final WholePlanDeleteBetween deleteBetweenStatement;

    public final WholePlanDeleteAll deleteAllStatement;

    /**
     * Deletes the plan matched by an entity's mStartTime; deletePlan uses it.
     */
    public final WholePlanDelete deleteAdapter;

    public WholePlanDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<WholePlanEntity>(database) {
            @Override
            public final String createQuery() {
                // The column order here must match the bind indices below, from 1 for mStartTime
                // to 10 for openId.
                return "INSERT OR REPLACE INTO `WholePlanEntity` (`mStartTime`,`mEndTime`,`mPlanDayList`,`mTimeGoal`,`mWeightGoal`,`mExerciseDay`,`mGoalType`,`mIsRemind`,`mRemindTime`,`openId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(final SupportSQLiteStatement statement,
                    final WholePlanEntity entity) {
                int _argIndex = 1;
                statement.bindLong(_argIndex, entity.getMStartTime());
                _argIndex = 2;
                statement.bindLong(_argIndex, entity.getMEndTime());
                final String _tmp;
                // When the converter returns null, SQL NULL is stored instead of a string.
                _tmp = dailyPlanConverter.objectToString(entity.getMPlanDayList());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                _argIndex = 4;
                statement.bindLong(_argIndex, entity.getMTimeGoal());
                _argIndex = 5;
                // mWeightGoal is the only real-valued column, so it is bound as a double.
                statement.bindDouble(_argIndex, entity.getMWeightGoal());
                final String _tmp_1;
                _tmp_1 = intListConverter.objectToString(entity.getMExerciseDay());
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_1);
                }
                _argIndex = 7;
                statement.bindLong(_argIndex, entity.getMGoalType());
                _argIndex = 8;
                final int _tmp_2;
                // SQLite has no boolean type, so mIsRemind is stored as 1 for true and 0 for
                // false.
                _tmp_2 = entity.getMIsRemind() ? 1 : 0;
                statement.bindLong(_argIndex, _tmp_2);
                _argIndex = 9;
                statement.bindLong(_argIndex, entity.getMRemindTime());
                // openId may be absent, and is then stored as SQL NULL.
                if (entity.getOpenId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getOpenId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<WholePlanEntity>(database) {
            @Override
            public final String createQuery() {
                // OR ABORT stops the statement and throws on a constraint conflict. The WHERE key
                // is the eleventh argument.
                return "UPDATE OR ABORT `WholePlanEntity` SET `mStartTime` = ?,`mEndTime` = ?,`mPlanDayList` = ?,`mTimeGoal` = ?,`mWeightGoal` = ?,`mExerciseDay` = ?,`mGoalType` = ?,`mIsRemind` = ?,`mRemindTime` = ?,`openId` = ? WHERE `mStartTime` = ?";
            }

            @Override
            public final void bind(final SupportSQLiteStatement statement,
                    final WholePlanEntity entity) {
                int _argIndex = 1;
                statement.bindLong(_argIndex, entity.getMStartTime());
                _argIndex = 2;
                statement.bindLong(_argIndex, entity.getMEndTime());
                final String _tmp;
                _tmp = dailyPlanConverter.objectToString(entity.getMPlanDayList());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                _argIndex = 4;
                statement.bindLong(_argIndex, entity.getMTimeGoal());
                _argIndex = 5;
                statement.bindDouble(_argIndex, entity.getMWeightGoal());
                final String _tmp_1;
                _tmp_1 = intListConverter.objectToString(entity.getMExerciseDay());
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_1);
                }
                _argIndex = 7;
                statement.bindLong(_argIndex, entity.getMGoalType());
                _argIndex = 8;
                final int _tmp_2;
                _tmp_2 = entity.getMIsRemind() ? 1 : 0;
                statement.bindLong(_argIndex, _tmp_2);
                _argIndex = 9;
                statement.bindLong(_argIndex, entity.getMRemindTime());
                if (entity.getOpenId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getOpenId());
                }
                _argIndex = 11;
                // The key is the entity's own mStartTime, so this update never moves a plan to a
                // new start. A start that matches no row updates nothing.
                statement.bindLong(_argIndex, entity.getMStartTime());
            }
        };
        // Kept in fields, so each method reuses the same compiled statement or adapter.
        this.deleteBetweenStatement = new WholePlanDeleteBetween(database);
        this.deleteAdapter = new WholePlanDelete(database);
        this.deleteAllStatement = new WholePlanDeleteAll(database);
    }

    @Override
    public final void update(final WholePlanEntity item) {
        // Fails fast if called while a suspending Room transaction is in progress, since this
        // method blocks.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The affected-row count from handle is not returned, so an update that matches no row
            // passes silently.
            updateAdapter.handle(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final long insertAndReturnId(final WholePlanEntity item) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns the row id SQLite reports for the inserted or replacing row.
            long _result = insertAdapter.insertAndReturnId(item);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void deleteAll() {
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released only after it ends,
        // so no other caller gets it while it is in use.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // Removes every plan, whatever its times.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public final int deleteContaining(final long time) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteBetweenStatement.acquire();
        int _argIndex = 1;
        // time fills the single placeholder and is tested against each row's range. With plans
        // [10,30] and [20,40], time 25 deletes both and the method returns 2.
        _stmt.bindLong(_argIndex, time);
        database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows deleted, which becomes the method's
            // result.
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            deleteBetweenStatement.release(_stmt);
        }
    }

    @Override
    protected final int deletePlan(final WholePlanEntity plan) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle binds the entity's mStartTime and returns the number of rows removed, which
            // is 0 when no plan starts at that time.
            final int _total = deleteAdapter.handle(plan);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final WholePlanEntity getLatestBefore(final long time) {
        final String _sql = "SELECT * FROM WholePlanEntity WHERE mStartTime <= ? ORDER BY mStartTime DESC limit 1";
        // Takes a pooled query with one argument slot. It must be released exactly once, which the
        // inner finally does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binding only stores the value in the pooled query; nothing runs until the query below.
        _statement.bindLong(_argIndex, time);
        database.assertNotSuspendingTransaction();
        // The read runs in a transaction because the abstract method carries @Transaction; the
        // transaction is committed even when no row is found.
        database.beginTransaction();
        try {
            final Cursor _cursor = DbUtil.query(database, _statement);
            try {
                final int _cursorIndexOfMStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mStartTime");
                final int _cursorIndexOfMEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mEndTime");
                final int _cursorIndexOfMPlanDayList = CursorUtil.getColumnIndexOrThrow(_cursor, "mPlanDayList");
                final int _cursorIndexOfMTimeGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "mTimeGoal");
                final int _cursorIndexOfMWeightGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "mWeightGoal");
                final int _cursorIndexOfMExerciseDay = CursorUtil.getColumnIndexOrThrow(_cursor, "mExerciseDay");
                final int _cursorIndexOfMGoalType = CursorUtil.getColumnIndexOrThrow(_cursor, "mGoalType");
                final int _cursorIndexOfMIsRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "mIsRemind");
                final int _cursorIndexOfMRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mRemindTime");
                final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
                final WholePlanEntity _result;
                // LIMIT 1 leaves at most one row; an empty cursor makes the result null.
                if (_cursor.moveToFirst()) {
                    final long _tmpMStartTime;
                    _tmpMStartTime = _cursor.getLong(_cursorIndexOfMStartTime);
                    final long _tmpMEndTime;
                    _tmpMEndTime = _cursor.getLong(_cursorIndexOfMEndTime);
                    final List<DailyPlanEntity> _tmpMPlanDayList;
                    final String _tmp;
                    // A NULL column is passed on as null to the converter, which decides the
                    // resulting list.
                    if (_cursor.isNull(_cursorIndexOfMPlanDayList)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfMPlanDayList);
                    }
                    _tmpMPlanDayList = dailyPlanConverter.stringToObject(_tmp);
                    final int _tmpMTimeGoal;
                    _tmpMTimeGoal = _cursor.getInt(_cursorIndexOfMTimeGoal);
                    final double _tmpMWeightGoal;
                    _tmpMWeightGoal = _cursor.getDouble(_cursorIndexOfMWeightGoal);
                    final List<Integer> _tmpMExerciseDay;
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfMExerciseDay)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfMExerciseDay);
                    }
                    _tmpMExerciseDay = intListConverter.stringToObject(_tmp_1);
                    final int _tmpMGoalType;
                    _tmpMGoalType = _cursor.getInt(_cursorIndexOfMGoalType);
                    final boolean _tmpMIsRemind;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfMIsRemind);
                    // Any non-zero stored value reads back as true, not only 1.
                    _tmpMIsRemind = _tmp_2 != 0;
                    final int _tmpMRemindTime;
                    _tmpMRemindTime = _cursor.getInt(_cursorIndexOfMRemindTime);
                    final String _tmpOpenId;
                    if (_cursor.isNull(_cursorIndexOfOpenId)) {
                        _tmpOpenId = null;
                    } else {
                        _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
                    }
                    // The arguments follow the constructor's order, which is also the insert
                    // statement's column order.
                    _result = new WholePlanEntity(_tmpMStartTime,_tmpMEndTime,_tmpMPlanDayList,_tmpMTimeGoal,_tmpMWeightGoal,_tmpMExerciseDay,_tmpMGoalType,_tmpMIsRemind,_tmpMRemindTime,_tmpOpenId);
                } else {
                    _result = null;
                }
                // Success is marked only after mapping, so an exception while reading leaves the
                // outer finally to roll the transaction back.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed and the query released before the outer finally ends the
                // transaction.
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final WholePlanEntity getCurrent(final long time) {
        // The mapping is the same as in getLatestBefore; only the filter differs, since the plan
        // must contain time rather than merely start before it.
        final String _sql = "SELECT * FROM WholePlanEntity WHERE ? BETWEEN mStartTime AND mEndTime ORDER BY mStartTime DESC limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, time);
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final Cursor _cursor = DbUtil.query(database, _statement);
            try {
                final int _cursorIndexOfMStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mStartTime");
                final int _cursorIndexOfMEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mEndTime");
                final int _cursorIndexOfMPlanDayList = CursorUtil.getColumnIndexOrThrow(_cursor, "mPlanDayList");
                final int _cursorIndexOfMTimeGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "mTimeGoal");
                final int _cursorIndexOfMWeightGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "mWeightGoal");
                final int _cursorIndexOfMExerciseDay = CursorUtil.getColumnIndexOrThrow(_cursor, "mExerciseDay");
                final int _cursorIndexOfMGoalType = CursorUtil.getColumnIndexOrThrow(_cursor, "mGoalType");
                final int _cursorIndexOfMIsRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "mIsRemind");
                final int _cursorIndexOfMRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mRemindTime");
                final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
                final WholePlanEntity _result;
                // When overlapping plans contain time, descending mStartTime with LIMIT 1 picks
                // the latest start.
                if (_cursor.moveToFirst()) {
                    final long _tmpMStartTime;
                    _tmpMStartTime = _cursor.getLong(_cursorIndexOfMStartTime);
                    final long _tmpMEndTime;
                    _tmpMEndTime = _cursor.getLong(_cursorIndexOfMEndTime);
                    final List<DailyPlanEntity> _tmpMPlanDayList;
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfMPlanDayList)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfMPlanDayList);
                    }
                    _tmpMPlanDayList = dailyPlanConverter.stringToObject(_tmp);
                    final int _tmpMTimeGoal;
                    _tmpMTimeGoal = _cursor.getInt(_cursorIndexOfMTimeGoal);
                    final double _tmpMWeightGoal;
                    _tmpMWeightGoal = _cursor.getDouble(_cursorIndexOfMWeightGoal);
                    final List<Integer> _tmpMExerciseDay;
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfMExerciseDay)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfMExerciseDay);
                    }
                    _tmpMExerciseDay = intListConverter.stringToObject(_tmp_1);
                    final int _tmpMGoalType;
                    _tmpMGoalType = _cursor.getInt(_cursorIndexOfMGoalType);
                    final boolean _tmpMIsRemind;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfMIsRemind);
                    _tmpMIsRemind = _tmp_2 != 0;
                    final int _tmpMRemindTime;
                    _tmpMRemindTime = _cursor.getInt(_cursorIndexOfMRemindTime);
                    final String _tmpOpenId;
                    if (_cursor.isNull(_cursorIndexOfOpenId)) {
                        _tmpOpenId = null;
                    } else {
                        _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
                    }
                    _result = new WholePlanEntity(_tmpMStartTime,_tmpMEndTime,_tmpMPlanDayList,_tmpMTimeGoal,_tmpMWeightGoal,_tmpMExerciseDay,_tmpMGoalType,_tmpMIsRemind,_tmpMRemindTime,_tmpOpenId);
                } else {
                    _result = null;
                }
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void insert(final WholePlanEntity entity) {
        // Nested transactions started by this DAO's write methods during the helper join this one,
        // so the helper's writes commit or roll back together.
        database.beginTransaction();
        try {
            EntityInserter.InserterUtil.insertIfAbsent(this, entity);
            // Reached only if the helper returns normally; an exception skips it, and
            // endTransaction then rolls back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
