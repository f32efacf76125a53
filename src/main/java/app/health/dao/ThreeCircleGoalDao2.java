package app.health.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.transsion.common.db.entity.ThreeCircleGoalEntity;

import q3.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for ThreeCircleGoalEntity rows, keyed in SQL by nowDay. Writes run between __db.c() and
 * __db.k() in try/finally, with __db.p() only after the write returns.
 */
public final class ThreeCircleGoalDao2 extends ThreeCircleGoalDao {
    private final RoomDatabase __db;

    private final ThreeCircleGoalInsertAdapter __insertionAdapter;

    private final ThreeCircleGoalUpdateAdapter __updateAdapterOfThreeCircleGoalEntity;

    private final ThreeCircleGoalDeleteAllStatement __preparedStmtOfDeleteAll;

    public ThreeCircleGoalDao2(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new ThreeCircleGoalInsertAdapter(__db);
        new ThreeCircleGoalDeleteAdapter(__db);
        this.__updateAdapterOfThreeCircleGoalEntity = new ThreeCircleGoalUpdateAdapter(__db);
        this.__preparedStmtOfDeleteAll = new ThreeCircleGoalDeleteAllStatement(__db);
    }

    @Override
    public void update(final ThreeCircleGoalEntity item) {
        __db.b();
        __db.c();
        try {
            __updateAdapterOfThreeCircleGoalEntity.f(item);
            __db.p();
        } finally {
            __db.k();
        }
    }

    /**
     * The whole list goes through one call to g() inside a single __db.c()/__db.k() bracket; if
     * that call throws, __db.p() is skipped.
     */
    public void updateAll(final ArrayList<ThreeCircleGoalEntity> item) {
        __db.b();
        __db.c();
        try {
            __updateAdapterOfThreeCircleGoalEntity.g(item);
            __db.p();
        } finally {
            __db.k();
        }
    }

    @Override
    public long insert(final ThreeCircleGoalEntity entity) {
        __db.b();
        __db.c();
        try {
            // The result is taken before __db.p(), so a throw in either call still reaches
            // __db.k() without returning.
            long _result = __insertionAdapter.h(entity);
            __db.p();
            return _result;
        } finally {
            __db.k();
        }
    }

    @Override
    public void deleteAll() {
        __db.b();
        final SharedSQLiteStatement _stmt = __preparedStmtOfDeleteAll;
        // Acquired before __db.c() and released with d() after __db.k() in finally, so the shared
        // statement comes back even when the delete throws.
        final f_2 _stmtAcquired = _stmt.a();
        __db.c();
        try {
            _stmtAcquired.C();
            __db.p();
        } finally {
            __db.k();
            _stmt.d(_stmtAcquired);
        }
    }

    /**
     * Goal in force at time: the row with the greatest nowDay not after time. With goals at nowDay
     * 100 and 200, time 150 gives the 100 row, time 200 gives the 200 row, time 99 gives null.
     */
    @Override
    public ThreeCircleGoalEntity findGoal(final long time) {
        final String _sql = "SELECT * FROM ThreeCircleGoalEntity where nowDay <= ? order by nowDay DESC limit 1 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.e(1, _sql);
        int _argIndex = 1;
        _statement.J0(_argIndex, time);
        __db.b();
        final Cursor _cursor = o3.b_2.b(__db, _statement);
        try {
            final int _cursorIndexOfNowDay = o3.a_2.a(_cursor, "nowDay");
            final int _cursorIndexOfStepNumberOfCompliance = o3.a_2.a(_cursor, "stepNumberOfCompliance");
            final int _cursorIndexOfCaloriesGoal = o3.a_2.a(_cursor, "caloriesGoal");
            final int _cursorIndexOfSportDurationGoal = o3.a_2.a(_cursor, "sportDurationGoal");
            final int _cursorIndexOfOpenId = o3.a_2.a(_cursor, "openId");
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
            _statement.f();
        }
    }

    /**
     * Exact match on nowDay only: with goals at 100 and 200, time 150 gives null, unlike findGoal.
     */
    @Override
    public ThreeCircleGoalEntity findLatestGoal(final long time) {
        final String _sql = "SELECT * FROM ThreeCircleGoalEntity WHERE nowDay = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.e(1, _sql);
        int _argIndex = 1;
        _statement.J0(_argIndex, time);
        __db.b();
        final Cursor _cursor = o3.b_2.b(__db, _statement);
        try {
            final int _cursorIndexOfNowDay = o3.a_2.a(_cursor, "nowDay");
            final int _cursorIndexOfStepNumberOfCompliance = o3.a_2.a(_cursor, "stepNumberOfCompliance");
            final int _cursorIndexOfCaloriesGoal = o3.a_2.a(_cursor, "caloriesGoal");
            final int _cursorIndexOfSportDurationGoal = o3.a_2.a(_cursor, "sportDurationGoal");
            final int _cursorIndexOfOpenId = o3.a_2.a(_cursor, "openId");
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
            _statement.f();
        }
    }

    /**
     * The helper's reads and writes share one __db.c()/__db.k() bracket; __db.p() is reached only
     * when it returns normally.
     */
    @Override
    public void insertIfAbsent(ThreeCircleGoalEntity item) {
        __db.c();
        try {
            EntityInserter.InserterUtil.insertIfAbsent(this, item);
            __db.p();
        } finally {
            __db.k();
        }
    }

    /**
     * Every item handled by super.insertListIfAbsent falls inside one __db.c()/__db.k() bracket;
     * if it throws, __db.p() is skipped and __db.k() still runs.
     */
    @Override
    public void insertListIfAbsent(List<ThreeCircleGoalEntity> items) {
        __db.c();
        try {
            super.insertListIfAbsent(items);
            __db.p();
        } finally {
            __db.k();
        }
    }
}
