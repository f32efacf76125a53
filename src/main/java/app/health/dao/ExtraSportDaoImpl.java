/*
 * Implements ExtraSportDao on a RoomDatabase. Writes go through adapters and a shared delete-all
 * statement built in the constructor. Reads take a pooled RoomSQLiteQuery, bind its arguments, run
 * it and map each cursor row into a new ExtraSportEntity. Every synchronous method first checks
 * that it is not inside a suspending transaction, and writes run in their own transaction that
 * commits only once setTransactionSuccessful is reached. Reads close the cursor and then release
 * the query in a finally block, so both are freed even when mapping throws. The two observe
 * methods run no query themselves; they hand the bound query and the table name to e_2.a and
 * return the Flow it gives.
 */
package app.health.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.transsion.common.db.entity.ExtraSportEntity;

import java.util.ArrayList;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ExtraSportDaoImpl extends ExtraSportDao {
    public final RoomDatabase database;
    public final ExtraSportInsertionAdapter insertionAdapter;
    public final ExtraSportUpdateAdapter updateAdapter;
    public final ExtraSportDeleteAllStatement deleteAllStatement;

    public ExtraSportDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new ExtraSportInsertionAdapter(database);
        new ExtraSportDeletionAdapter(database);
        this.updateAdapter = new ExtraSportUpdateAdapter(database);
        this.deleteAllStatement = new ExtraSportDeleteAllStatement(database);
    }

    @Override
    public final void update(ExtraSportEntity sportEntity) {
        ExtraSportEntity extraSportEntity = (ExtraSportEntity) sportEntity;
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // update back.
            this.updateAdapter.handle(extraSportEntity);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final long insertAndReturnId(ExtraSportEntity sportEntity) {
        ExtraSportEntity extraSportEntity = (ExtraSportEntity) sportEntity;
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // The id from insertAndReturnId is returned only after setTransactionSuccessful, so a
            // failed insert throws instead of yielding an id.
            long result = this.insertionAdapter.insertAndReturnId(extraSportEntity);
            roomDatabase.setTransactionSuccessful();
            return result;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final void deleteAll() {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        // The shared DELETE is acquired before the transaction and released after endTransaction
        // in the finally block, so it is handed back even if the delete throws.
        SharedSQLiteStatement sharedSQLiteStatement = this.deleteAllStatement;
        androidx.sqlite.db.SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            sharedSQLiteStatement.release(statement);
        }
    }

    @Override
    public final ArrayList getAll() {
        // Only rows with duration above zero are returned, newest startTime first; acquire is told
        // 0 arguments because the SQL has no placeholders.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ExtraSportEntity WHERE duration>0 ORDER BY startTime DESC ", 0);
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Columns are looked up by name, so getColumnIndexOrThrow throws if the result lacks a
            // column rather than reading a wrong index.
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int caloriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calories");
            int openIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openId");
            
            // The list is sized to the row count up front; an empty result gives an empty list,
            // never null.
            ArrayList<ExtraSportEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ExtraSportEntity entity = new ExtraSportEntity();
                entity.setType(cursor.getInt(typeIndex));
                entity.setStartTime(cursor.getLong(startTimeIndex));
                entity.setEndTime(cursor.getLong(endTimeIndex));
                entity.setDuration(cursor.getInt(durationIndex));
                entity.setCalories(cursor.getInt(caloriesIndex));
                // openId is the one column checked for SQL NULL; a NULL becomes Java null instead
                // of going through getString.
                entity.setOpenId(cursor.isNull(openIdIndex) ? null : cursor.getString(openIdIndex));
                result.add(entity);
            }
            return result;
        } finally {
            // The cursor is closed before the query is released back to the pool, on both the
            // normal and the exception path.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final ArrayList getByType(int type) {
        // Unlike getAll and getByTypeSince, this query has no duration>0 filter, so zero-duration
        // rows of the type are included, newest first.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ExtraSportEntity WHERE type=? ORDER BY startTime DESC", 1);
        // Placeholder indexes start at 1; the single type argument matches the count of 1 given to
        // acquire.
        query.bindLong(1, type);
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int caloriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calories");
            int openIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openId");
            
            ArrayList<ExtraSportEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ExtraSportEntity entity = new ExtraSportEntity();
                entity.setType(cursor.getInt(typeIndex));
                entity.setStartTime(cursor.getLong(startTimeIndex));
                entity.setEndTime(cursor.getLong(endTimeIndex));
                entity.setDuration(cursor.getInt(durationIndex));
                entity.setCalories(cursor.getInt(caloriesIndex));
                entity.setOpenId(cursor.isNull(openIdIndex) ? null : cursor.getString(openIdIndex));
                result.add(entity);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final ArrayList getByTypeSince(int type, long startTime) {
        // startTime > ? is strict, so a row starting exactly at the given time is left out: with
        // the bound 1000, a row at 1000 is skipped and one at 1001 is kept if its duration is
        // above zero.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ExtraSportEntity WHERE type=? AND startTime > ? AND duration>0 ORDER BY startTime desc ", 2);
        // Arguments are bound in placeholder order: type first, then the lower startTime bound.
        query.bindLong(1, type);
        query.bindLong(2, startTime);
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int caloriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calories");
            int openIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openId");
            
            ArrayList<ExtraSportEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ExtraSportEntity entity = new ExtraSportEntity();
                entity.setType(cursor.getInt(typeIndex));
                entity.setStartTime(cursor.getLong(startTimeIndex));
                entity.setEndTime(cursor.getLong(endTimeIndex));
                entity.setDuration(cursor.getInt(durationIndex));
                entity.setCalories(cursor.getInt(caloriesIndex));
                entity.setOpenId(cursor.isNull(openIdIndex) ? null : cursor.getString(openIdIndex));
                result.add(entity);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final ArrayList getInRange(long startTime, long endTime) {
        // A row matches when its startTime lies strictly inside the window or when startTime +
        // duration*1000 does. For example, with the window 12000 to 20000, a row starting at 10000
        // with duration 5 has 10000 outside but 15000 inside, so it is returned.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ExtraSportEntity WHERE (startTime > ? AND startTime <?) or (startTime + duration *1000 > ? AND startTime + duration *1000 <?) AND duration>0 ORDER BY startTime DESC ", 4);
        // The same two bounds are bound twice, indexes 1 and 3 for startTime and 2 and 4 for
        // endTime, because each condition group has its own placeholders.
        query.bindLong(1, startTime);
        query.bindLong(2, endTime);
        query.bindLong(3, startTime);
        query.bindLong(4, endTime);
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int caloriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calories");
            int openIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openId");
            
            ArrayList<ExtraSportEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ExtraSportEntity entity = new ExtraSportEntity();
                entity.setType(cursor.getInt(typeIndex));
                entity.setStartTime(cursor.getLong(startTimeIndex));
                entity.setEndTime(cursor.getLong(endTimeIndex));
                entity.setDuration(cursor.getInt(durationIndex));
                entity.setCalories(cursor.getInt(caloriesIndex));
                entity.setOpenId(cursor.isNull(openIdIndex) ? null : cursor.getString(openIdIndex));
                result.add(entity);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final ExtraSportEntity getLatest() {
        // LIMIT 1 with ORDER BY startTime DESC yields at most the newest row, and no duration
        // filter is applied here.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ExtraSportEntity  ORDER BY startTime DESC LIMIT 1", 0);
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int caloriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calories");
            int openIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "openId");
            
            // result stays null when the table is empty, so callers get null rather than an
            // exception; moveToFirst reads the first row, which LIMIT 1 makes the only one.
            ExtraSportEntity result = null;
            if (cursor.moveToFirst()) {
                result = new ExtraSportEntity();
                result.setType(cursor.getInt(typeIndex));
                result.setStartTime(cursor.getLong(startTimeIndex));
                result.setEndTime(cursor.getLong(endTimeIndex));
                result.setDuration(cursor.getInt(durationIndex));
                result.setCalories(cursor.getInt(caloriesIndex));
                result.setOpenId(cursor.isNull(openIdIndex) ? null : cursor.getString(openIdIndex));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final kotlinx.coroutines.flow.Flow observeLatest() {
        // This query matches getLatest's: newest row, no duration filter, no arguments.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ExtraSportEntity ORDER BY startTime DESC LIMIT 1", 0);
        String[] tableNames = {"ExtraSportEntity"};
        // The query object goes to ExtraSportQuery along with this DAO instead of being run and
        // released here.
        ExtraSportQuery callable = new ExtraSportQuery(this, query);
        return androidx.room.e_2.a(this.database, tableNames, callable);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow observeLatestByType(int type) {
        // Here the newest row is limited to the given type and to duration above zero, unlike
        // observeLatest.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ExtraSportEntity WHERE type=? AND duration>0  ORDER BY startTime DESC LIMIT 1 ", 1);
        query.bindLong(1, type);
        String[] tableNames = {"ExtraSportEntity"};
        // The type is bound before the query is handed to ExtraSportQueryAlt, so it stays fixed
        // for that Flow.
        ExtraSportQueryAlt callable = new ExtraSportQueryAlt(this, query);
        return androidx.room.e_2.a(this.database, tableNames, callable);
    }

    @Override
    public final int countInRange(long startTime, long endTime) {
        // BETWEEN includes both ends, unlike the strict comparisons in getInRange, and this count
        // has no duration filter; COUNT(TYPE) counts matching rows whose type is not NULL. With
        // bounds 1000 and 2000, a row starting at exactly 1000 counts here but fails getInRange's
        // startTime test.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(TYPE) FROM ExtraSportEntity WHERE (startTime BETWEEN ? AND ?) or (startTime + duration*1000 BETWEEN ? AND ?) ", 4);
        // Each bound is bound twice, once for the startTime range and once for the derived end
        // time range.
        query.bindLong(1, startTime);
        query.bindLong(2, endTime);
        query.bindLong(3, startTime);
        query.bindLong(4, endTime);
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // An aggregate query returns one row, so moveToFirst normally succeeds; the fallback
            // gives 0 when no row comes back.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
