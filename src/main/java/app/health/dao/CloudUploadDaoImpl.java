/*
 * Implements the cloud upload DAO on one RoomDatabase. Each write runs one insert, update or
 * shared delete statement inside a transaction. Each read runs a select through DBUtil and builds
 * entities from the cursor, finding columns by name. The constructor builds every adapter and
 * statement once from the same database. Every method first asserts that it is not inside a
 * suspending transaction.
 */
package app.health.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.transsion.common.db.entity.CloudUploadEntity;

import java.util.ArrayList;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class CloudUploadDaoImpl extends CloudUploadDao {
    public final RoomDatabase database;

    public final CloudUploadInsertAdapter insertAdapter;

    public final CloudUploadDeleteAdapter deleteAdapter;

    public final CloudUploadUpdateAdapter updateAdapter;

    public final CloudUploadDeleteByIdStatement deleteByIdStatement;

    public final CloudUploadDeleteAllStatement deleteAllStatement;

    public CloudUploadDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new CloudUploadInsertAdapter(database);
        this.deleteAdapter = new CloudUploadDeleteAdapter(database);
        this.updateAdapter = new CloudUploadUpdateAdapter(database);
        this.deleteByIdStatement = new CloudUploadDeleteByIdStatement(database);
        this.deleteAllStatement = new CloudUploadDeleteAllStatement(database);
    }

    @Override
    public final void update(CloudUploadEntity cloudUploadEntity) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle binds the entity and runs the UPDATE keyed on its id, so an id with no stored
            // row changes nothing.
            this.updateAdapter.handle(cloudUploadEntity);
            // This must be reached before endTransaction; if handle throws, it is skipped and
            // endTransaction rolls the update back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final long insertAndReturnId(CloudUploadEntity cloudUploadEntity) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        // The insert and the read of its row id happen in one transaction, and the id is returned
        // only after the transaction is marked successful.
        database.beginTransaction();
        try {
            // The row id comes from insertAndReturnId(). Because the adapter uses nullif, an entity whose id is 0
            // does not insert 0 as its id.
            long rowId = this.insertAdapter.insertAndReturnId(cloudUploadEntity);
            database.setTransactionSuccessful();
            return rowId;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void deleteAll() {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement cloudUploadDeleteAllStatement = this.deleteAllStatement;
        // acquire hands out the shared compiled statement; the finally block releases it even when
        // the delete throws, so later calls can reuse it.
        androidx.sqlite.db.SupportSQLiteStatement sqlStatement = cloudUploadDeleteAllStatement.acquire();
        database.beginTransaction();
        try {
            sqlStatement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Release follows endTransaction, so the statement is returned only after the
            // transaction is closed.
            cloudUploadDeleteAllStatement.release(sqlStatement);
        }
    }

    @Override
    public final void deleteById(int id) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement cloudUploadDeleteByIdStatement = this.deleteByIdStatement;
        androidx.sqlite.db.SupportSQLiteStatement sqlStatement = cloudUploadDeleteByIdStatement.acquire();
        // The id is bound before the transaction begins. bindLong widens the int, so id 5 binds as
        // 5L. An id with no row deletes nothing.
        sqlStatement.bindLong(1, id);
        database.beginTransaction();
        try {
            sqlStatement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            cloudUploadDeleteByIdStatement.release(sqlStatement);
        }
    }

    @Override
    public final ArrayList<CloudUploadEntity> getAll() {
        // The query has no placeholders, so it is acquired with 0 arguments; the finally block
        // releases it back to the pool along with closing the cursor.
        androidx.room.RoomSQLiteQuery roomQuery = androidx.room.RoomSQLiteQuery.acquire(" select * from CloudUploadEntity ", 0);
        this.database.assertNotSuspendingTransaction();
        // The false argument leaves the cursor uncopied, and null means no cancellation signal.
        Cursor query = DBUtil.query(this.database, roomQuery, false, null);
        try {
            // If any of the three columns is missing, getColumnIndexOrThrow throws
            // IllegalArgumentException before a single row is read.
            int apiPathIndex = CursorUtil.getColumnIndexOrThrow(query, "apiPath");
            int jsonIndex = CursorUtil.getColumnIndexOrThrow(query, "json");
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            // The list is sized to the row count, so an empty table gives an empty list, never
            // null.
            ArrayList<CloudUploadEntity> entities = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // json is reset on each row, so a NULL json column never carries over the previous
                // row's text.
                String json = null;
                String apiPath = query.isNull(apiPathIndex) ? null : query.getString(apiPathIndex);
                if (!query.isNull(jsonIndex)) {
                    json = query.getString(jsonIndex);
                }
                entities.add(new CloudUploadEntity(apiPath, json, query.getInt(idIndex)));
            }
            return entities;
        } finally {
            query.close();
            roomQuery.release();
        }
    }

    @Override
    public final ArrayList<Integer> getAllIds() {
        androidx.room.RoomSQLiteQuery roomQuery = androidx.room.RoomSQLiteQuery.acquire(" select id from CloudUploadEntity", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, roomQuery, false, null);
        try {
            ArrayList<Integer> ids = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // Column 0 is the only selected column. A NULL id adds a null element rather than
                // being skipped, so the list size always equals the row count.
                ids.add(query.isNull(0) ? null : Integer.valueOf(query.getInt(0)));
            }
            return ids;
        } finally {
            query.close();
            roomQuery.release();
        }
    }

    @Override
    public final CloudUploadEntity getById(int id) {
        androidx.room.RoomSQLiteQuery roomQuery = androidx.room.RoomSQLiteQuery.acquire(" select * from CloudUploadEntity where id =?", 1);
        // The id fills the single placeholder that acquire reserved with its argument count of 1.
        roomQuery.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, roomQuery, false, null);
        try {
            int apiPathIndex = CursorUtil.getColumnIndexOrThrow(query, "apiPath");
            int jsonIndex = CursorUtil.getColumnIndexOrThrow(query, "json");
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            String json = null;
            CloudUploadEntity cloudUploadEntity = null;
            // Only the first matching row is mapped; when no row matches, the method returns null.
            if (query.moveToFirst()) {
                String apiPath = query.isNull(apiPathIndex) ? null : query.getString(apiPathIndex);
                if (!query.isNull(jsonIndex)) {
                    json = query.getString(jsonIndex);
                }
                cloudUploadEntity = new CloudUploadEntity(apiPath, json, query.getInt(idIndex));
            }
            return cloudUploadEntity;
        } finally {
            query.close();
            roomQuery.release();
        }
    }
}
