/*
 * Persists DeviceHistoryEntity rows through Room using helper objects built once in the
 * constructor: the insert and update adapters and a shared DELETE statement. The reads, getAll and
 * getByMac, each build a fresh RoomSQLiteQuery, run it through DBUtil.query and copy every cursor
 * row into a new entity. Each write calls assertNotSuspendingTransaction first and commits on its
 * own, so two calls are never grouped by this class. Reads open no transaction and always close
 * their cursor and release their query in finally.
 */
package app.health.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.transsion.common.db.HealthDataBase;
import com.transsion.common.db.entity.DeviceHistoryEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * DAO for DeviceHistoryEntity. Writes run between __db.beginTransaction() and __db.endTransaction() in try/finally; __db.setTransactionSuccessful()
 * is reached only when the write does not throw.
 */
public final class DeviceHistoryDao2 extends DeviceHistoryDao {
	/**
	 * The single database that every adapter, shared statement and query in this DAO is built on
	 * and runs against.
	 */
	private final RoomDatabase __db;
	/**
	 * Binds and runs the insert SQL held in DeviceHistoryInsertAdapter; insertAndReturnId is its
	 * only user here.
	 */
	private final DeviceHistoryInsertAdapter __insertionAdapter;
	/**
	 * Binds and runs the update SQL held in DeviceHistoryUpdate through handle(); update is its
	 * only user here.
	 */
	private final DeviceHistoryUpdate __updateAdapterOfDeviceHistoryEntity;
	
	/**
	 * Every statement helper is built once per DAO from the given database, so later calls reuse
	 * them instead of compiling SQL again.
	 */
	public DeviceHistoryDao2(HealthDataBase __db) {
		this.__db = __db;
		this.__insertionAdapter = new DeviceHistoryInsertAdapter(__db);
		new DeviceHistoryDeleteAdapter(__db);
		this.__updateAdapterOfDeviceHistoryEntity = new DeviceHistoryUpdate(__db);
		new DeviceHistoryDeleteByMac(__db);
		this.__preparedStmtOfDeleteAll = new DeviceHistoryDeleteAll(__db);
	}
	
	/**
	 * handle() returns the number of rows it changed, and that count is dropped, so an entity that
	 * matches no stored row returns normally with nothing written.
	 */
	@Override
	public void update(final DeviceHistoryEntity history) {
		// __db.endTransaction() runs from finally even if the update throws, and __db.setTransactionSuccessful() is then skipped.
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			__updateAdapterOfDeviceHistoryEntity.handle(history);
			__db.setTransactionSuccessful();
		} finally {
			__db.endTransaction();
		}
	}
	
	/**
	 * The returned value is whatever the insert adapter reports for this entity's row, passed
	 * through unchanged after the commit is marked.
	 */
	@Override
	public long insertAndReturnId(final DeviceHistoryEntity entity) {
		__db.assertNotSuspendingTransaction();
		__db.beginTransaction();
		try {
			// The result is captured before __db.setTransactionSuccessful(), so a throw in either call skips the return
			// but still reaches __db.endTransaction().
			long _result = __insertionAdapter.insertAndReturnId(entity);
			__db.setTransactionSuccessful();
			return _result;
		} finally {
			__db.endTransaction();
		}
	}
	
	/**
	 * A SharedSQLiteStatement hands out one compiled statement at a time, so each acquire() must
	 * be paired with a release() before the statement can be handed out again.
	 */
	private final DeviceHistoryDeleteAll __preparedStmtOfDeleteAll;
	
	/**
	 * Empties the whole table in one transaction; the row count that executeUpdateDelete returns
	 * is not passed back to the caller.
	 */
	@Override
	public void deleteAll() {
		__db.assertNotSuspendingTransaction();
		// The statement is acquired before __db.beginTransaction() and released with d() after __db.endTransaction() in
		// finally, so it is handed back even when the delete throws.
		final SharedSQLiteStatement _stmt = __preparedStmtOfDeleteAll;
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
	 * Returns every row, newest connectedTime first; an empty table gives an empty list, not null.
	 * SQLite ranks NULL below any value, so rows whose connectedTime is NULL come last in this
	 * descending order.
	 */
	@Override
	public ArrayList getAll() {
		final String _sql = "SELECT * FROM DeviceHistoryEntity ORDER BY connectedTime DESC";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		__db.assertNotSuspendingTransaction();
		// maybeCopy is false, so the cursor is read as it comes back, and a null cancellation
		// signal means the query cannot be cancelled.
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			// Column positions are looked up by name once before the loop; a missing column throws
			// IllegalArgumentException instead of filling a field from the wrong column.
			final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
			final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
			final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
			final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
			final int _cursorIndexOfConnectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedTime");
			final int _cursorIndexOfDisconnectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "disconnectedTime");
			final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
			// getCount() sizes the list to the row count up front, so the adds in the loop never
			// have to grow it.
			final ArrayList<DeviceHistoryEntity> _result = new ArrayList<DeviceHistoryEntity>(_cursor.getCount());
			while(_cursor.moveToNext()) {
				final DeviceHistoryEntity _item;
				final String _tmpMac;
				// Every column is checked with isNull before it is read, so an SQL NULL reaches
				// the entity as a Java null.
				if (_cursor.isNull(_cursorIndexOfMac)) {
					_tmpMac = null;
				} else {
					_tmpMac = _cursor.getString(_cursorIndexOfMac);
				}
				final String _tmpName;
				if (_cursor.isNull(_cursorIndexOfName)) {
					_tmpName = null;
				} else {
					_tmpName = _cursor.getString(_cursorIndexOfName);
				}
				final String _tmpAlias;
				if (_cursor.isNull(_cursorIndexOfAlias)) {
					_tmpAlias = null;
				} else {
					_tmpAlias = _cursor.getString(_cursorIndexOfAlias);
				}
				final String _tmpPid;
				if (_cursor.isNull(_cursorIndexOfPid)) {
					_tmpPid = null;
				} else {
					_tmpPid = _cursor.getString(_cursorIndexOfPid);
				}
				// The time is held as a boxed Long so that NULL stays null; getLong on a NULL
				// column would yield 0, which cannot be told apart from a stored zero.
				final Long _tmpConnectedTime;
				if (_cursor.isNull(_cursorIndexOfConnectedTime)) {
					_tmpConnectedTime = null;
				} else {
					_tmpConnectedTime = _cursor.getLong(_cursorIndexOfConnectedTime);
				}
				final Long _tmpDisconnectedTime;
				if (_cursor.isNull(_cursorIndexOfDisconnectedTime)) {
					_tmpDisconnectedTime = null;
				} else {
					_tmpDisconnectedTime = _cursor.getLong(_cursorIndexOfDisconnectedTime);
				}
				final String _tmpOpenId;
				if (_cursor.isNull(_cursorIndexOfOpenId)) {
					_tmpOpenId = null;
				} else {
					_tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
				}
				// Arguments follow the entity constructor's order: mac, name, alias, pid,
				// connectedTime, disconnectedTime, openId.
				_item = new DeviceHistoryEntity(_tmpMac,_tmpName,_tmpAlias,_tmpPid,_tmpConnectedTime,_tmpDisconnectedTime,_tmpOpenId);
				_result.add(_item);
			}
			return _result;
		} finally {
			// The cursor is closed before the query is released, so the query returns to Room's
			// pool only once nothing is still reading from it.
			_cursor.close();
			_statement.release();
		}
	}
	
	/**
	 * A null mac is bound as SQL NULL; because mac=NULL is never true in SQL, that call always
	 * returns null. If several rows share a mac, only the first row the cursor yields is used.
	 */
	@Override
	public DeviceHistoryEntity getByMac(final String mac) {
		final String _sql = "SELECT * FROM DeviceHistoryEntity WHERE mac=?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		if (mac == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, mac);
		}
		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
			final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
			final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
			final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
			final int _cursorIndexOfConnectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "connectedTime");
			final int _cursorIndexOfDisconnectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "disconnectedTime");
			final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
			final DeviceHistoryEntity _result;
			// moveToFirst is false when nothing matched, and that alone makes the method return
			// null.
			if(_cursor.moveToFirst()) {
				final String _tmpMac;
				if (_cursor.isNull(_cursorIndexOfMac)) {
					_tmpMac = null;
				} else {
					_tmpMac = _cursor.getString(_cursorIndexOfMac);
				}
				final String _tmpName;
				if (_cursor.isNull(_cursorIndexOfName)) {
					_tmpName = null;
				} else {
					_tmpName = _cursor.getString(_cursorIndexOfName);
				}
				final String _tmpAlias;
				if (_cursor.isNull(_cursorIndexOfAlias)) {
					_tmpAlias = null;
				} else {
					_tmpAlias = _cursor.getString(_cursorIndexOfAlias);
				}
				final String _tmpPid;
				if (_cursor.isNull(_cursorIndexOfPid)) {
					_tmpPid = null;
				} else {
					_tmpPid = _cursor.getString(_cursorIndexOfPid);
				}
				final Long _tmpConnectedTime;
				if (_cursor.isNull(_cursorIndexOfConnectedTime)) {
					_tmpConnectedTime = null;
				} else {
					_tmpConnectedTime = _cursor.getLong(_cursorIndexOfConnectedTime);
				}
				final Long _tmpDisconnectedTime;
				if (_cursor.isNull(_cursorIndexOfDisconnectedTime)) {
					_tmpDisconnectedTime = null;
				} else {
					_tmpDisconnectedTime = _cursor.getLong(_cursorIndexOfDisconnectedTime);
				}
				final String _tmpOpenId;
				if (_cursor.isNull(_cursorIndexOfOpenId)) {
					_tmpOpenId = null;
				} else {
					_tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
				}
				_result = new DeviceHistoryEntity(_tmpMac,_tmpName,_tmpAlias,_tmpPid,_tmpConnectedTime,_tmpDisconnectedTime,_tmpOpenId);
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
