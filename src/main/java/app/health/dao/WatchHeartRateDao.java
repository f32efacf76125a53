/*
 * Implements Room data access by hand for the WatchHeartRateListEntity table. The constructor
 * builds an insert adapter, an update adapter and two shared delete statements around one
 * RoomDatabase. Both adapters and every reader use intListConverter to turn the heart-rate list
 * into a stored string and back. Writes run their statement in a transaction that is marked
 * successful only after the statement returns, so an exception rolls it back. Readers acquire a
 * pooled RoomSQLiteQuery, bind it, read through DBUtil.query, map rows column by column, then
 * close the cursor and release the query in finally.
 */
package app.health.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import com.transsion.common.db.entity.IntListConvert;
import com.transsion.common.db.entity.WatchHeartRateListEntity;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WatchHeartRateDao extends WatchHeartRateListDao {
    public final RoomDatabase database;
    /**
     * Inserts use INSERT OR REPLACE, so a row that clashes with a unique constraint is replaced
     * instead of failing the insert.
     */
    public final EntityInsertionAdapter insertAdapter;
    /**
     * Updates match on time, so the entity's time selects which row is rewritten.
     */
    public final EntityDeletionOrUpdateAdapter updateAdapter;
    public final SharedSQLiteStatement deleteAllStatement;
    public final SharedSQLiteStatement deleteByTimeStatement;
    /**
     * The insert and update adapters and all readers share this converter, so the stored text
     * format of heartRateList is set in one place.
     */
    public final IntListConvert intListConverter = new IntListConvert();

    /**
     * Each adapter and shared statement is tied to the given database; Room compiles their SQL
     * later, on first acquire.
     */
    public WatchHeartRateDao(RoomDatabase database) {
        this.database = database;
        // Room calls bind for each entity given to the adapter; parameter indexes 1 to 7 must
        // follow the column order in createQuery.
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `WatchHeartRateListEntity` (`time`,`heartRateList`,`mac`,`complete`,`interval`,`openId`,`did`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object value) {
                WatchHeartRateListEntity entity = (WatchHeartRateListEntity) value;
                statement.bindLong(1, entity.getTime());
                String heartRateList = WatchHeartRateDao.this.intListConverter.objectToString(entity.getHeartRateList());
                // A null from the converter is stored as SQL NULL, and the readers pass a NULL
                // column back to stringToObject as null.
                if (heartRateList == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, heartRateList);
                }
                if (entity.getMac() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMac());
                }
                // SQLite has no boolean type, so complete is stored as 1 for true and 0 for false;
                // readers treat any nonzero value as true.
                statement.bindLong(4, (long) (entity.getComplete() ? 1 : 0));
                statement.bindLong(5, entity.getInterval());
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
        new WatchHeartRateDeletionAdapter(database);
        // The update statement has eight slots; the eighth is the WHERE key.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public final String createQuery() {
                return "UPDATE OR ABORT `WatchHeartRateListEntity` SET `time` = ?,`heartRateList` = ?,`mac` = ?,`complete` = ?,`interval` = ?,`openId` = ?,`did` = ? WHERE `time` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object value) {
                WatchHeartRateListEntity entity = (WatchHeartRateListEntity) value;
                statement.bindLong(1, entity.getTime());
                String heartRateList = WatchHeartRateDao.this.intListConverter.objectToString(entity.getHeartRateList());
                if (heartRateList == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, heartRateList);
                }
                if (entity.getMac() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getMac());
                }
                statement.bindLong(4, (long) (entity.getComplete() ? 1 : 0));
                statement.bindLong(5, entity.getInterval());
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
                // time is bound twice, as the new value at 1 and as the match key at 8, so the row
                // keeps its time: for an entity with time 1000 the statement sets time = 1000
                // WHERE time = 1000.
                statement.bindLong(8, entity.getTime());
            }
        };
        // Room compiles each shared statement when it is first acquired and hands the same
        // compiled statement back on later acquires while it is free.
        this.deleteAllStatement = new DeleteAllStatement(database);
        this.deleteByTimeStatement = new DeleteByTimeStatement(database);
    }

    /**
     * Unlike the other writes, save skips assertNotSuspendingTransaction and calls insertIfAbsent
     * instead of insertAdapter; whatever database work that helper does runs in this transaction
     * and commits only if it returns normally.
     */
    @Override
    public final void save(WatchHeartRateListEntity entity) {
        this.database.beginTransaction();

        try {
            EntityInserter.InserterUtil.insertIfAbsent(this, entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    /**
     * If no row has the entity's time, the UPDATE changes nothing and raises no error; the
     * affected-row count from handle is discarded.
     */
    @Override
    public final void update(WatchHeartRateListEntity value) {
        WatchHeartRateListEntity entity = (WatchHeartRateListEntity)value;
        // Room's guard against blocking database access from a coroutine context inherited from a
        // suspending transaction; in that case it throws IllegalStateException.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            this.updateAdapter.handle(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    /**
     * Returns the SQLite row id of the inserted row as reported by the insert adapter; with INSERT
     * OR REPLACE a clashing row is deleted and a new one inserted, so the id is that of the new
     * row.
     */
    @Override
    public final long insertAndReturnId(WatchHeartRateListEntity value) {
        WatchHeartRateListEntity entity = (WatchHeartRateListEntity)value;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        Object result;
        try {
            long id = this.insertAdapter.insertAndReturnId(entity);
            // The id is returned only after endTransaction commits; an exception skips
            // setTransactionSuccessful and the insert rolls back.
            this.database.setTransactionSuccessful();
            result = (long) id;
        } finally {
            this.database.endTransaction();
        }
        return (long)result;
    }

    /**
     * The SQL has where 1=1, so every row of the table is removed.
     */
    @Override
    public final void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the outer finally. Once
        // execution starts, it goes back to the shared holder whether the delete succeeds or
        // throws, and only after endTransaction has run.
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();

        try {
            try {
                // executeUpdateDelete returns the number of rows removed, which is discarded.
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAllStatement.release(statement);
        }
    }

    /**
     * Deletes every row whose time equals the argument; with no match nothing changes and no error
     * is raised.
     */
    @Override
    public final void deleteById(long time) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteByTimeStatement.acquire();
        // Binding index 1 on each call overwrites any value left on the reused statement by an
        // earlier call.
        statement.bindLong(1, time);
        this.database.beginTransaction();

        try {
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteByTimeStatement.release(statement);
        }
    }

    /**
     * Gives a three-way answer for the row that matches both mac and time: true when its complete
     * column is nonzero, false when it is 0, and null when no row matches or complete is NULL. For
     * a row stored with complete 1 the result is Boolean.TRUE.
     */
    @Override
    public final Boolean exists(long time, String mac) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select complete from WatchHeartRateListEntity where mac=? and time=?", 2);
        // A null mac binds SQL NULL, and mac=NULL is never true in SQL, so a null mac always
        // yields null.
        if (mac == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, mac);
        }

        query.bindLong(2, time);
        this.database.assertNotSuspendingTransaction();
        Object noResult = null;
        Cursor cursor = DBUtil.query(this.database, query, false, null);

        Boolean result;
        try {
            Boolean complete;
            found: {
                if(cursor.moveToFirst()) {
                    Integer value;
                    // Column 0 is complete, the only column selected, and a NULL there is kept as
                    // null instead of being read as a number.
                    if(cursor.isNull(0)) {
                        value = null;
                    } else {
                        value = cursor.getInt(0);
                    }

                    if(value != null) {
                        if(value.intValue() != 0) {
                            complete = true;
                        } else {
                            complete = false;
                        }
                        break found;
                    }
                }

                // Both the no-row case and the NULL-column case reach this assignment; the labeled
                // block lets them share it.
                complete = (Boolean) noResult;
            }

            result = complete;
        } finally {
            cursor.close();
            // Releasing returns the query to Room's shared pool, so it must not be used after
            // this.
            query.release();
        }

        return result;
    }

    /**
     * BETWEEN includes both ends, so start 100 and end 200 match rows with time 100 and 200. Only
     * the first row of the result is mapped, and the query has no ORDER BY, so SQLite decides
     * which matching row comes first.
     */
    @Override
    public final WatchHeartRateListEntity getInRange(long start, long end) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM WatchHeartRateListEntity WHERE time BETWEEN ? AND ?", 2);
        query.bindLong(1, start);
        query.bindLong(2, end);
        this.database.assertNotSuspendingTransaction();
        WatchHeartRateListEntity entity = null;
        Cursor cursor = DBUtil.query(this.database, query, false, null);

        try {
            // Columns are looked up by name because the query selects *; a missing column makes
            // getColumnIndexOrThrow throw IllegalArgumentException before any row is read.
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int heartRateListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "heartRateList");
            int macIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mac");
            int completeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "complete");
            int intervalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "interval");
            int openIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openId");
            int didIndex = CursorUtil.getColumnIndexOrThrow(cursor, "did");
            // With no matching row the cursor is empty, moveToFirst returns false and the method
            // returns null.
            if(cursor.moveToFirst()) {
                long time = cursor.getLong(timeIndex);
                String text;
                if(cursor.isNull(heartRateListIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(heartRateListIndex);
                }

                List<Integer> heartRateList = this.intListConverter.stringToObject(text);
                // From here text is reused to hold mac, which the constructor receives as its
                // third argument.
                if(cursor.isNull(macIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(macIndex);
                }

                boolean complete;
                if(cursor.getInt(completeIndex) != 0) {
                    complete = true;
                } else {
                    complete = false;
                }

                int interval = cursor.getInt(intervalIndex);
                String openId;
                if(cursor.isNull(openIdIndex)) {
                    openId = null;
                } else {
                    openId = cursor.getString(openIdIndex);
                }

                String did;
                if(cursor.isNull(didIndex)) {
                    did = null;
                } else {
                    did = cursor.getString(didIndex);
                }

                entity = new WatchHeartRateListEntity(time, heartRateList, text, complete, interval, openId, did);
            }
        } finally {
            cursor.close();
            query.release();
        }

        return entity;
    }

    /**
     * Maps the row whose time equals the argument, or returns null when there is none.
     */
    @Override
    public final WatchHeartRateListEntity getById(long time) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from WatchHeartRateListEntity where time=?", 1);
        query.bindLong(1, time);
        this.database.assertNotSuspendingTransaction();
        WatchHeartRateListEntity entity = null;
        Cursor cursor = DBUtil.query(this.database, query, false, null);

        try {
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int heartRateListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "heartRateList");
            int macIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mac");
            int completeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "complete");
            int intervalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "interval");
            int openIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openId");
            int didIndex = CursorUtil.getColumnIndexOrThrow(cursor, "did");
            if(cursor.moveToFirst()) {
                // The parameter is overwritten with the cursor's time, which equals the bound
                // value because the WHERE clause required it.
                time = cursor.getLong(timeIndex);
                String text;
                if(cursor.isNull(heartRateListIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(heartRateListIndex);
                }

                List<Integer> heartRateList = this.intListConverter.stringToObject(text);
                if(cursor.isNull(macIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(macIndex);
                }

                boolean complete;
                if(cursor.getInt(completeIndex) != 0) {
                    complete = true;
                } else {
                    complete = false;
                }

                int interval = cursor.getInt(intervalIndex);
                String openId;
                if(cursor.isNull(openIdIndex)) {
                    openId = null;
                } else {
                    openId = cursor.getString(openIdIndex);
                }

                String did;
                if(cursor.isNull(didIndex)) {
                    did = null;
                } else {
                    did = cursor.getString(didIndex);
                }

                entity = new WatchHeartRateListEntity(time, heartRateList, text, complete, interval, openId, did);
            }
        } finally {
            cursor.close();
            query.release();
        }

        return entity;
    }

    /**
     * Returns the latest row at or before time: with rows at 100, 200 and 300 and time 250,
     * descending order with limit 1 yields the row at 200, while time 50 yields null.
     */
    @Override
    public final WatchHeartRateListEntity getNearest(long time) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from WatchHeartRateListEntity where time <= ? order by time DESC limit 1", 1);
        query.bindLong(1, time);
        this.database.assertNotSuspendingTransaction();
        WatchHeartRateListEntity entity = null;
        Cursor cursor = DBUtil.query(this.database, query, false, null);

        try {
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int heartRateListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "heartRateList");
            int macIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mac");
            int completeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "complete");
            int intervalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "interval");
            int openIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openId");
            int didIndex = CursorUtil.getColumnIndexOrThrow(cursor, "did");
            if(cursor.moveToFirst()) {
                time = cursor.getLong(timeIndex);
                String text;
                if(cursor.isNull(heartRateListIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(heartRateListIndex);
                }

                List<Integer> heartRateList = this.intListConverter.stringToObject(text);
                if(cursor.isNull(macIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(macIndex);
                }

                boolean complete;
                if(cursor.getInt(completeIndex) != 0) {
                    complete = true;
                } else {
                    complete = false;
                }

                int interval = cursor.getInt(intervalIndex);
                String openId;
                if(cursor.isNull(openIdIndex)) {
                    openId = null;
                } else {
                    openId = cursor.getString(openIdIndex);
                }

                String did;
                if(cursor.isNull(didIndex)) {
                    did = null;
                } else {
                    did = cursor.getString(didIndex);
                }

                entity = new WatchHeartRateListEntity(time, heartRateList, text, complete, interval, openId, did);
            }
        } finally {
            cursor.close();
            query.release();
        }

        return entity;
    }

    /**
     * Collects incomplete rows strictly earlier than time, newest first. With rows at 100
     * incomplete, 200 complete and 300 incomplete, time 300 gives only the row at 100, since 300
     * is not below 300 and 200 is complete. An empty result gives an empty list, not null.
     */
    @Override
    public final ArrayList getSince(long time) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from WatchHeartRateListEntity where time < ? and complete = ? order by time DESC", 2);
        query.bindLong(1, time);
        boolean incomplete = false;
        // Binding 0 to complete limits the result to rows stored with complete false.
        query.bindLong(2, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);

        try {
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int heartRateListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "heartRateList");
            int macIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mac");
            int completeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "complete");
            int intervalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "interval");
            int openIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openId");
            int didIndex = CursorUtil.getColumnIndexOrThrow(cursor, "did");
            // Sizing the list to the cursor's count avoids regrowth while rows are added.
            ArrayList<WatchHeartRateListEntity> entities = new ArrayList(cursor.getCount());

            // moveToNext starts before the first row, so each row of the result is visited once,
            // in the query's order.
            while(cursor.moveToNext()) {
                long rowTime = cursor.getLong(timeIndex);
                String text;
                if(cursor.isNull(heartRateListIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(heartRateListIndex);
                }

                List<Integer> heartRateList = this.intListConverter.stringToObject(text);
                if(cursor.isNull(macIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(macIndex);
                }

                boolean complete;
                if(cursor.getInt(completeIndex) != 0) {
                    complete = true;
                } else {
                    // The WHERE clause keeps only rows with complete 0, so this branch runs and
                    // each entity gets false, the value held in incomplete.
                    complete = incomplete;
                }

                int interval = cursor.getInt(intervalIndex);
                String openId;
                if(cursor.isNull(openIdIndex)) {
                    openId = null;
                } else {
                    openId = cursor.getString(openIdIndex);
                }

                String did;
                if(cursor.isNull(didIndex)) {
                    did = null;
                } else {
                    did = cursor.getString(didIndex);
                }

                entities.add(new WatchHeartRateListEntity(rowTime, heartRateList, text, complete, interval, openId, did));
                incomplete = false;
            }

            // The list is returned from inside try, so finally still closes the cursor and
            // releases the query before the caller receives it.
            return entities;
        } finally {
            cursor.close();
            query.release();
        }

    }

}
