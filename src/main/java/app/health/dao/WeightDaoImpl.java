/*
 * Implements WeightDao on a Room database. The constructor builds the insert and update adapters
 * and a shared delete-all statement. Writes run inside a transaction that commits only when the
 * adapter call returns normally. Each query acquires a pooled RoomSQLiteQuery, binds its time
 * bounds and maps the cursor rows to WeightEntity objects. It then closes the cursor before
 * releasing the query in a finally block. All four queries read the same columns: time, weight, id
 * and openId.
 */
package app.health.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.transsion.common.db.entity.WeightEntity;

import java.util.ArrayList;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class WeightDaoImpl extends WeightDao {
  /**
   * Every adapter, statement and query in this class runs against this database.
   */
  public final RoomDatabase __db;

  /**
   * insertAndReturnId uses the insert adapter, update uses the update adapter and deleteAll uses
   * the shared statement.
   */
  public final WeightInsertAdapter __insertionAdapterOfWeightEntity;

  public final WeightUpdateAdapter __updateAdapterOfWeightEntity;

  public final WeightDeleteAllStatement __preparedStmtOfDeleteAll;

  public WeightDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWeightEntity = new WeightInsertAdapter(__db);
    // The deletion adapter is created but never kept.
    new WeightDeleteAdapter(__db);
    this.__updateAdapterOfWeightEntity = new WeightUpdateAdapter(__db);
    this.__preparedStmtOfDeleteAll = new WeightDeleteAllStatement(__db);
  }

  @Override
  public long insertAndReturnId(WeightEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful() is reached only when insertAndReturnId() returns normally. endTransaction() runs on every path.
      long _result = __insertionAdapterOfWeightEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle() runs the id-matched UPDATE OR ABORT. If it throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the change back.
   */
  @Override
  public void update(WeightEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfWeightEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The shared statement is acquired before the transaction and released after endTransaction in
   * the finally block, so it is handed back even if the delete throws.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SharedSQLiteStatement _preparedStmt = __preparedStmtOfDeleteAll;
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = _preparedStmt.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      _preparedStmt.release(_stmt);
    }
  }

  /**
   * Returns at most three rows with time strictly below the argument, newest first. With rows at
   * 10, 20, 30 and 40 and an argument of 40, it returns 30, 20, 10. No match gives an empty list.
   */
  @Override
  public ArrayList getRecentBefore(long maxTime_exclusive) {
    final String _sql = "select * from WeightEntity where time<? order by time DESC limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, maxTime_exclusive);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, so the column order of select * does not matter; a missing
      // column makes getColumnIndexOrThrow throw.
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
      final ArrayList<WeightEntity> _result = new ArrayList<WeightEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WeightEntity _item;
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final float _tmpWeight;
        // The adapters write weight as a double widened from the entity's float; getFloat narrows
        // it back.
        _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpOpenId;
        if (_cursor.isNull(_cursorIndexOfOpenId)) {
          _tmpOpenId = null;
        } else {
          _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
        }
        // Constructor order is time, weight, id, openId.
        _item = new WeightEntity(_tmpTime,_tmpWeight,_tmpId,_tmpOpenId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released on every path, including a throw while
      // mapping rows.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the single newest row at or before the argument, or null if every row is later or the
   * table is empty.
   */
  @Override
  public WeightEntity getLatestBefore(long atMaxTime_inclusive) {
    // The bound is inclusive (<=), so a row whose time equals the argument is returned.
    final String _sql = "select * from WeightEntity where time <= ? order by time DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, atMaxTime_inclusive);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
      final WeightEntity _result;
      // moveToFirst is false on an empty result, which leaves the result null.
      if (_cursor.moveToFirst()) {
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final float _tmpWeight;
        _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpOpenId;
        if (_cursor.isNull(_cursorIndexOfOpenId)) {
          _tmpOpenId = null;
        } else {
          _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
        }
        _result = new WeightEntity(_tmpTime,_tmpWeight,_tmpId,_tmpOpenId);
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
   * Returns the newest row with time from minTime to minTime plus the offset, both ends included,
   * or null.
   */
  @Override
  public WeightEntity getLatestInRange(long minTime_inclusive, long maxOffsetTime_inclusive) {
    // The first argument is bound twice, as the lower bound and as the base of the sum; with 1000
    // and 500 the range is 1000 to 1500. A negative offset puts the upper end below the lower one,
    // and BETWEEN then matches nothing.
    final String _sql = "SELECT * FROM WeightEntity WHERE time BETWEEN ? AND (? + ?) ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, minTime_inclusive);
    _argIndex = 2;
    _statement.bindLong(_argIndex, minTime_inclusive);
    _argIndex = 3;
    _statement.bindLong(_argIndex, maxOffsetTime_inclusive);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
      final WeightEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final float _tmpWeight;
        _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpOpenId;
        if (_cursor.isNull(_cursorIndexOfOpenId)) {
          _tmpOpenId = null;
        } else {
          _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
        }
        _result = new WeightEntity(_tmpTime,_tmpWeight,_tmpId,_tmpOpenId);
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
   * Returns every row with time between the two bounds, both included; a lower bound above the
   * upper one matches nothing. The SQL has no ORDER BY, so rows come in whatever order SQLite
   * reads them.
   */
  @Override
  public ArrayList getBetween(long minTime_inclusive, long maxTime_inclusive) {
    final String _sql = "select * from WeightEntity where time between ? and ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, minTime_inclusive);
    _argIndex = 2;
    _statement.bindLong(_argIndex, maxTime_inclusive);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
      // getCount() presizes the list; an empty result returns an empty list, not null.
      final ArrayList<WeightEntity> _result = new ArrayList<WeightEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WeightEntity _item;
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final float _tmpWeight;
        _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpOpenId;
        if (_cursor.isNull(_cursorIndexOfOpenId)) {
          _tmpOpenId = null;
        } else {
          _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
        }
        _item = new WeightEntity(_tmpTime,_tmpWeight,_tmpId,_tmpOpenId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
