/*
 * Implements the Room DAO for WatchSleepListEntity rows, which hold a time, a sleepList turned
 * into text by SleepBeanListConvert, a mac, a complete flag stored as 1 or 0, an openId and a did.
 * Writes go through an INSERT OR REPLACE adapter, an UPDATE adapter keyed by time and a shared
 * delete-all statement, each run in its own transaction. Reads acquire a pooled RoomSQLiteQuery,
 * map rows by column name, and close the cursor and release the query in finally. upsert wraps
 * EntityInserter.InserterUtil.insertIfAbsent in one transaction.
 */
package app.health.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import com.transsion.common.db.entity.SleepBeanListConvert;
import com.transsion.common.db.entity.WatchSleepListEntity;

import java.util.ArrayList;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class WatchSleepDao extends WatchSleepListDao {
    public final RoomDatabase __db;
    public final WatchSleepDeleteAllStatement __deleteAllStatement;
    public final EntityInsertionAdapter __insertionAdapterOfWatchSleepListEntity;
    /**
     * Shared by both anonymous adapters and every read, so sleepList text is produced and parsed
     * by one converter.
     */
    public final SleepBeanListConvert __sleepBeanListConvert = new SleepBeanListConvert();
    public final EntityDeletionOrUpdateAdapter __updateAdapterOfWatchSleepListEntity;

    public WatchSleepDao(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfWatchSleepListEntity = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public final String createQuery() {
                // OR REPLACE means a row that breaks a uniqueness constraint is deleted and this
                // one inserted in its place, so inserting an existing key overwrites it instead of
                // failing.
                return "INSERT OR REPLACE INTO `WatchSleepListEntity` (`time`,`sleepList`,`mac`,`complete`,`openId`,`did`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
                WatchSleepListEntity watchSleepListEntity = (WatchSleepListEntity) item;
                statement.bindLong(1, watchSleepListEntity.getTime());
                String objectToString = WatchSleepDao.this.__sleepBeanListConvert.objectToString(watchSleepListEntity.getSleepList());
                if (objectToString == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, objectToString);
                }
                if (watchSleepListEntity.getMac() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, watchSleepListEntity.getMac());
                }
                // SQLite has no boolean type; complete is stored as 1 for true and 0 for false,
                // which getAllSince relies on when it binds 0.
                statement.bindLong(4, (long) (watchSleepListEntity.getComplete() ? 1 : 0));
                if (watchSleepListEntity.getOpenId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, watchSleepListEntity.getOpenId());
                }
                if (watchSleepListEntity.getDid() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, watchSleepListEntity.getDid());
                }
            }
        };
        new WatchSleepDeleteAdapter(roomDatabase);
        this.__updateAdapterOfWatchSleepListEntity = new EntityDeletionOrUpdateAdapter(roomDatabase) {
            @Override
            public final String createQuery() {
                // Seven placeholders: six SET values and a seventh for the WHERE on time. Because
                // time is set to the same value it is matched by, the row keeps its time; if no
                // row has that time nothing changes.
                return "UPDATE OR ABORT `WatchSleepListEntity` SET `time` = ?,`sleepList` = ?,`mac` = ?,`complete` = ?,`openId` = ?,`did` = ? WHERE `time` = ?";
            }

            @Override
            public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
                WatchSleepListEntity watchSleepListEntity = (WatchSleepListEntity) item;
                statement.bindLong(1, watchSleepListEntity.getTime());
                String objectToString = WatchSleepDao.this.__sleepBeanListConvert.objectToString(watchSleepListEntity.getSleepList());
                if (objectToString == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, objectToString);
                }
                if (watchSleepListEntity.getMac() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, watchSleepListEntity.getMac());
                }
                statement.bindLong(4, (long) (watchSleepListEntity.getComplete() ? 1 : 0));
                if (watchSleepListEntity.getOpenId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, watchSleepListEntity.getOpenId());
                }
                if (watchSleepListEntity.getDid() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, watchSleepListEntity.getDid());
                }
                // Binds the WHERE parameter; it carries the same time as parameter 1, so the
                // statement targets the row it rewrites.
                statement.bindLong(7, watchSleepListEntity.getTime());
            }
        };
        this.__deleteAllStatement = new WatchSleepDeleteAllStatement(roomDatabase);
    }

    /**
     * insertAndReturnId() and setTransactionSuccessful() sit inside try and endTransaction() in finally, so endTransaction() runs on every path. setTransactionSuccessful() is skipped if
     * insertAndReturnId() throws.
     */
    @Override
    public final long insertAndReturnId(WatchSleepListEntity item) {
        WatchSleepListEntity watchSleepListEntity = (WatchSleepListEntity) item;
        // Room throws here when this blocking call is made from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The adapter returns the row ID SQLite reports for the inserted row, or -1 if the
            // insert did not succeed.
            long id = this.__insertionAdapterOfWatchSleepListEntity.insertAndReturnId(watchSleepListEntity);
            this.__db.setTransactionSuccessful();
            return id;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void update(WatchSleepListEntity item) {
        WatchSleepListEntity watchSleepListEntity = (WatchSleepListEntity) item;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle binds the entity and runs the UPDATE; if it throws, the transaction ends
            // unmarked and the change is rolled back.
            this.__updateAdapterOfWatchSleepListEntity.handle(watchSleepListEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction starts and handed back in
        // finally after endTransaction, so it returns for reuse even when the delete fails.
        androidx.sqlite.db.SupportSQLiteStatement statement = this.__deleteAllStatement.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__deleteAllStatement.release(statement);
        }
    }

    @Override
    public final Boolean hasRecord(long time, String mac) {
        Boolean result;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT complete FROM WatchSleepListEntity WHERE mac=? AND time=?", 2);
        if (mac == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, mac);
        }
        query.bindLong(2, time);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            if (cursor.moveToFirst()) {
                Integer completeValue = null;
                if (!cursor.isNull(0)) {
                    completeValue = Integer.valueOf(cursor.getInt(0));
                }
                if (completeValue != null) {
                    result = Boolean.valueOf(completeValue.intValue() != 0);
                    return result;
                }
            }
            result = null;
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final WatchSleepListEntity getByDate(long time) {
        // Rows whose sleepList text is exactly '[]' are skipped, and a NULL sleepList also fails
        // the != test in SQL and is skipped. With several rows at this time only the first is
        // returned; with none, null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM WatchSleepListEntity WHERE time=? AND sleepList!='[]'", 1);
        query.bindLong(1, time);
        this.__db.assertNotSuspendingTransaction();
        WatchSleepListEntity watchSleepListEntity = null;
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int sleepListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepList");
            int macIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mac");
            int completeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "complete");
            int openIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openId");
            int didIndex = CursorUtil.getColumnIndexOrThrow(cursor, "did");
            if (cursor.moveToFirst()) {
                // complete is read as an int and turned back into a boolean with != 0; NULL text
                // columns become null, and a NULL sleepList reaches stringToObject as null.
                watchSleepListEntity = new WatchSleepListEntity(cursor.getLong(timeIndex), this.__sleepBeanListConvert.stringToObject(cursor.isNull(sleepListIndex) ? null : cursor.getString(sleepListIndex)), cursor.isNull(macIndex) ? null : cursor.getString(macIndex), cursor.getInt(completeIndex) != 0, cursor.isNull(openIdIndex) ? null : cursor.getString(openIdIndex), cursor.isNull(didIndex) ? null : cursor.getString(didIndex));
            }
            return watchSleepListEntity;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final WatchSleepListEntity getLatestBefore(long time) {
        // Picks the newest non-'[]' record at or before time: with rows at 100, 200 and 300 and
        // time 250, DESC ordering plus LIMIT 1 yields the row at 200, while time 300 would yield
        // the row at 300 itself.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM WatchSleepListEntity WHERE time <= ? AND sleepList!='[]' ORDER BY time DESC LIMIT 1", 1);
        query.bindLong(1, time);
        this.__db.assertNotSuspendingTransaction();
        WatchSleepListEntity watchSleepListEntity = null;
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int sleepListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepList");
            int macIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mac");
            int completeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "complete");
            int openIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openId");
            int didIndex = CursorUtil.getColumnIndexOrThrow(cursor, "did");
            if (cursor.moveToFirst()) {
                watchSleepListEntity = new WatchSleepListEntity(cursor.getLong(timeIndex), this.__sleepBeanListConvert.stringToObject(cursor.isNull(sleepListIndex) ? null : cursor.getString(sleepListIndex)), cursor.isNull(macIndex) ? null : cursor.getString(macIndex), cursor.getInt(completeIndex) != 0, cursor.isNull(openIdIndex) ? null : cursor.getString(openIdIndex), cursor.isNull(didIndex) ? null : cursor.getString(didIndex));
            }
            return watchSleepListEntity;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final ArrayList getAllSince(long time) {
        // Selects rows strictly earlier than time whose complete flag is 0, newest first; the
        // second parameter is fixed at 0, not taken from the caller. With rows at 100 (complete
        // 0), 200 (complete 1) and 300 (complete 0) and time 300, only the row at 100 is returned.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM WatchSleepListEntity WHERE time < ? AND complete = ? ORDER BY time DESC", 2);
        query.bindLong(1, time);
        query.bindLong(2, 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int sleepListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepList");
            int macIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mac");
            int completeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "complete");
            int openIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openId");
            int didIndex = CursorUtil.getColumnIndexOrThrow(cursor, "did");
            ArrayList<WatchSleepListEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new WatchSleepListEntity(cursor.getLong(timeIndex), this.__sleepBeanListConvert.stringToObject(cursor.isNull(sleepListIndex) ? null : cursor.getString(sleepListIndex)), cursor.isNull(macIndex) ? null : cursor.getString(macIndex), cursor.getInt(completeIndex) != 0, cursor.isNull(openIdIndex) ? null : cursor.getString(openIdIndex), cursor.isNull(didIndex) ? null : cursor.getString(didIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final WatchSleepListEntity getInRange(long startTime, long endTime) {
        // BETWEEN includes both ends, so startTime 100 and endTime 200 match rows at 100 and at
        // 200. The query has no ORDER BY, so when several rows fall in the range SQLite decides
        // which one comes first and is returned.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM WatchSleepListEntity WHERE time BETWEEN ? AND ?", 2);
        query.bindLong(1, startTime);
        query.bindLong(2, endTime);
        this.__db.assertNotSuspendingTransaction();
        WatchSleepListEntity watchSleepListEntity = null;
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int sleepListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepList");
            int macIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mac");
            int completeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "complete");
            int openIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openId");
            int didIndex = CursorUtil.getColumnIndexOrThrow(cursor, "did");
            if (cursor.moveToFirst()) {
                watchSleepListEntity = new WatchSleepListEntity(cursor.getLong(timeIndex), this.__sleepBeanListConvert.stringToObject(cursor.isNull(sleepListIndex) ? null : cursor.getString(sleepListIndex)), cursor.isNull(macIndex) ? null : cursor.getString(macIndex), cursor.getInt(completeIndex) != 0, cursor.isNull(openIdIndex) ? null : cursor.getString(openIdIndex), cursor.isNull(didIndex) ? null : cursor.getString(didIndex));
            }
            return watchSleepListEntity;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void upsert(WatchSleepListEntity watchSleepListEntity) {
        // The insertIfAbsent call is wrapped in a transaction marked successful only if it returns
        // without throwing; endTransaction in finally then commits or rolls back.
        this.__db.beginTransaction();
        try {
            EntityInserter.InserterUtil.insertIfAbsent(this, watchSleepListEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
