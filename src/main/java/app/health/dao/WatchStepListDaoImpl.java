/*
 * Implements WatchStepListDao on a Room database. The constructor builds the insert and update
 * adapters and the shared delete-all statement. Writes run inside a transaction, and each query
 * turns its cursor rows into WatchStepListEntity objects. The step list is stored as the string
 * produced by __intListConvert and read back with it, and complete is stored as 1 or 0. Each query
 * acquires a pooled RoomSQLiteQuery and binds its arguments, then closes the cursor and releases
 * the query in a finally block.
 */
package app.health.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.transsion.common.db.entity.IntListConvert;
import com.transsion.common.db.entity.WatchStepListEntity;

import java.util.ArrayList;
import java.util.List;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class WatchStepListDaoImpl extends WatchStepListDao {
  /**
   * Every adapter, statement and query in this class runs against this database, and transactions
   * begin and end on it.
   */
  public final RoomDatabase __db;

  /**
   * Writes a whole entity with INSERT OR REPLACE; insertAndReturnId uses it.
   */
  public final androidx.room.EntityInsertionAdapter<WatchStepListEntity> __insertionAdapterOfWatchStepListEntity;

  /**
   * Rewrites the row whose time equals the entity's time; update uses it.
   */
  public final androidx.room.EntityDeletionOrUpdateAdapter<WatchStepListEntity> __updateAdapterOfWatchStepListEntity;

  /**
   * Compiled once and reused by deleteAll through acquire and release.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Converts the step list to and from the string kept in the stepList column; every writer and
   * reader here uses this one instance.
   */
  public final IntListConvert __intListConvert = new IntListConvert();

  /**
   * Builds every helper against the same __db, so all writes share one database and its
   * transactions.
   */
  public WatchStepListDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWatchStepListEntity = new androidx.room.EntityInsertionAdapter<WatchStepListEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE replaces a row that clashes on a unique key instead of failing. The
        // seven placeholders follow this column order, and bind() binds them by those indexes.
        return "INSERT OR REPLACE INTO `WatchStepListEntity` (`time`,`mac`,`stepList`,`complete`,`deviceName`,`openId`,`did`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement,
          WatchStepListEntity entity) {
        // Indexes 1 to 7 must stay in step with the column list in createQuery(). Reordering either one
        // without the other shifts every value into the wrong column.
        statement.bindLong(1, entity.getTime());
        if (entity.getMac() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMac());
        }
        // The converter may return null, and a null string is bound as NULL. Whatever
        // objectToString writes must be readable by stringToObject in the readers below.
        final String _tmp = __intListConvert.objectToString(entity.getStepList());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        // complete is stored as 1 for true and 0 for false; getIncompleteBefore relies on false
        // being 0.
        final int _tmp_1 = entity.getComplete() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        if (entity.getDeviceName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDeviceName());
        }
        if (entity.getOpenId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getOpenId());
        }
        if (entity.getDid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDid());
        }
      }
    };
    // The deletion adapter is created but never kept.
    new WatchStepListDeleteAdapter(__db);
    this.__updateAdapterOfWatchStepListEntity = new androidx.room.EntityDeletionOrUpdateAdapter<WatchStepListEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint clash, which makes handle() throw.
        return "UPDATE OR ABORT `WatchStepListEntity` SET `time` = ?,`mac` = ?,`stepList` = ?,`complete` = ?,`deviceName` = ?,`openId` = ?,`did` = ? WHERE `time` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement,
          WatchStepListEntity entity) {
        // Indexes 1 to 7 bind the same values as the insert adapter; only index 8, for the WHERE
        // clause, is extra.
        statement.bindLong(1, entity.getTime());
        if (entity.getMac() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMac());
        }
        final String _tmp = __intListConvert.objectToString(entity.getStepList());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final int _tmp_1 = entity.getComplete() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        if (entity.getDeviceName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDeviceName());
        }
        if (entity.getOpenId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getOpenId());
        }
        if (entity.getDid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDid());
        }
        // The WHERE value comes from the same getTime() as index 1, so a row is rewritten in place
        // and never moved to another time. If no row has the entity's time, nothing changes.
        statement.bindLong(8, entity.getTime());
      }
    };
    // Delete-all is a SharedSQLiteStatement, so deleteAll can reuse one compiled statement across
    // calls.
    this.__preparedStmtOfDeleteAll = new WatchStepListDeleteAllStatement(__db);
  }

  @Override
  public long insertAndReturnId(WatchStepListEntity entity) {
    // setTransactionSuccessful() is reached only if insertAndReturnId() returns without throwing. endTransaction() runs on every path.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfWatchStepListEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * If handle() throws, setTransactionSuccessful is skipped and endTransaction in the finally
   * block rolls the update back.
   */
  @Override
  public void update(WatchStepListEntity watchStepEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfWatchStepListEntity.handle(watchStepEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is acquired before the transaction starts and released only after
   * endTransaction. That way it is handed back for reuse even when the delete throws.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
   * Returns the first row whose time equals the argument, or null when no row matches. If several
   * rows match, moveToFirst reads only one of them.
   */
  @Override
  public WatchStepListEntity getByTime(long time) {
    final String _sql = "select * from WatchStepListEntity where time=?";
    // acquire takes the SQL and its placeholder count, here one, from Room's pool; release in the
    // finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor without copying it, and null passes no cancellation signal. The
    // cursor belongs to this method, which closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before reading, so the column order of select *
      // does not matter. A missing column makes getColumnIndexOrThrow throw.
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfStepList = CursorUtil.getColumnIndexOrThrow(_cursor, "stepList");
      final int _cursorIndexOfComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "complete");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
      final WatchStepListEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpMac;
        // Nullable text columns are checked with isNull, so a SQL NULL becomes a Java null.
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStepList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStepList);
        }
        final List<Integer> _tmpStepList;
        // stringToObject also receives null when the column is NULL, so the converter decides what
        // that becomes.
        _tmpStepList = __intListConvert.stringToObject(_tmp);
        final boolean _tmpComplete;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfComplete);
        // Any nonzero value reads as true, so a stored 1 comes back as true and 0 as false.
        _tmpComplete = _tmp_1 != 0;
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpOpenId;
        if (_cursor.isNull(_cursorIndexOfOpenId)) {
          _tmpOpenId = null;
        } else {
          _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
        }
        final String _tmpDid;
        if (_cursor.isNull(_cursorIndexOfDid)) {
          _tmpDid = null;
        } else {
          _tmpDid = _cursor.getString(_cursorIndexOfDid);
        }
        // Arguments follow the constructor's order: time, mac, step list, complete, device name,
        // openId, did.
        _result = new WatchStepListEntity(_tmpTime,_tmpMac,_tmpStepList,_tmpComplete,_tmpDeviceName,_tmpOpenId,_tmpDid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released on every path, including a throw from
      // the reading code above.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Picks the newest row for a mac: rows with that mac are sorted by time descending and limit 1
   * keeps the top one. With times 100, 300 and 200 it returns the row at 300, and it returns null
   * when none match.
   */
  @Override
  public WatchStepListEntity getLatestByMac(String mac) {
    final String _sql = "select * from WatchStepListEntity where mac=? order by time desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, mac);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfStepList = CursorUtil.getColumnIndexOrThrow(_cursor, "stepList");
      final int _cursorIndexOfComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "complete");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
      final WatchStepListEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStepList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStepList);
        }
        final List<Integer> _tmpStepList;
        _tmpStepList = __intListConvert.stringToObject(_tmp);
        final boolean _tmpComplete;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfComplete);
        _tmpComplete = _tmp_1 != 0;
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpOpenId;
        if (_cursor.isNull(_cursorIndexOfOpenId)) {
          _tmpOpenId = null;
        } else {
          _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
        }
        final String _tmpDid;
        if (_cursor.isNull(_cursorIndexOfDid)) {
          _tmpDid = null;
        } else {
          _tmpDid = _cursor.getString(_cursorIndexOfDid);
        }
        _result = new WatchStepListEntity(_tmpTime,_tmpMac,_tmpStepList,_tmpComplete,_tmpDeviceName,_tmpOpenId,_tmpDid);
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
   * Lists rows with time strictly below the argument and complete stored as 0, newest first. For
   * time 500 and incomplete rows at 100, 400 and 500, it returns 400 then 100. No match gives an
   * empty list, not null.
   */
  @Override
  public ArrayList getIncompleteBefore(long time) {
    final String _sql = "select * from WatchStepListEntity where time < ? and complete = ? order by time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    _argIndex = 2;
    // 0 is the value the writers store for a false complete, so only incomplete rows match.
    _statement.bindLong(_argIndex, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfStepList = CursorUtil.getColumnIndexOrThrow(_cursor, "stepList");
      final int _cursorIndexOfComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "complete");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "did");
      // getCount() presizes the list to the number of rows the cursor holds.
      final ArrayList<WatchStepListEntity> _result = new ArrayList<WatchStepListEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits every row once, and no row on
      // an empty cursor.
      while (_cursor.moveToNext()) {
        final WatchStepListEntity _item;
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStepList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStepList);
        }
        final List<Integer> _tmpStepList;
        _tmpStepList = __intListConvert.stringToObject(_tmp);
        final boolean _tmpComplete;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfComplete);
        _tmpComplete = _tmp_1 != 0;
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpOpenId;
        if (_cursor.isNull(_cursorIndexOfOpenId)) {
          _tmpOpenId = null;
        } else {
          _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
        }
        final String _tmpDid;
        if (_cursor.isNull(_cursorIndexOfDid)) {
          _tmpDid = null;
        } else {
          _tmpDid = _cursor.getString(_cursorIndexOfDid);
        }
        _item = new WatchStepListEntity(_tmpTime,_tmpMac,_tmpStepList,_tmpComplete,_tmpDeviceName,_tmpOpenId,_tmpDid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the interface's default implementation inside one transaction.
  @Override
  public void insertOrUpdate(WatchStepListEntity entity) {
    // The database work insertIfAbsent does through this DAO's methods runs as one transaction. It
    // commits only if the call returns normally and rolls back if it throws.
    __db.beginTransaction();
    try {
      EntityInserter.InserterUtil.insertIfAbsent(this, entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads only the complete column of the row matching both mac and time. Returns null when no row
   * matches or the stored value is NULL, true for any nonzero value and false for 0.
   */
  @Override
  public Boolean getComplete(long time, String mac) {
    final String _sql = "select complete from WatchStepListEntity where mac=? and time=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null mac binds NULL, and mac=NULL is never true in SQL, so the call then returns null.
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        // The query selects one column, so it is read at index 0.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        final Boolean _tmp_1;
        if (_tmp == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _tmp != 0;
        }
        _result = _tmp_1;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
