/*
 * Implements the motion-record DAO on Room. Writes go through an INSERT OR REPLACE adapter or an
 * UPDATE adapter keyed on mStartTime, each wrapped in a transaction, and bulk delete uses a shared
 * statement. Reads acquire a pooled RoomSQLiteQuery, bind its arguments, run it through
 * DbUtil.query and release both cursor and query in finally blocks. The list and summary queries
 * copy seven columns by position into MetricCounters, while getByTime and
 * MotionRecordQueryCallable rebuild full MotionRecordEntity objects by column name. The two
 * converters turn the mGpsTrackers and oneKmRecords values to and from strings on both paths, and
 * the callable reaches them through this instance.
 */
package app.health.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.transsion.common.db.entity.MotionRecordEntity;
import com.transsion.common.db.entity.MotionTrackerPartConvert;
import com.transsion.common.db.entity.OneKmRecordConvert;

import androidx.room.util.CursorUtil;
import dbutil.DbUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

public final class MotionRecordDaoImpl extends MotionRecordDao {
    /**
     * Shared with MotionRecordQueryCallable, which queries through dao.database.
     */
    public final RoomDatabase database;
    public final androidx.room.EntityInsertionAdapter insertAdapter;
    /**
     * Both converters are used in pairs: objectToString in the bind methods and stringToObject in
     * getByTime and MotionRecordQueryCallable. A value written by one must therefore be readable
     * by the other.
     */
    public final MotionTrackerPartConvert gpsConverter = new MotionTrackerPartConvert();
    public final OneKmRecordConvert oneKmConverter = new OneKmRecordConvert();
    /**
     * Writes a whole row matched on mStartTime. An entity whose start time is not in the table
     * changes nothing.
     */
    public final androidx.room.EntityDeletionOrUpdateAdapter updateAdapter;
    /**
     * Acquired and released on each call in deleteAll.
     */
    public final DeleteAllStatement.MotionRecord deleteAllStatement;

    public MotionRecordDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new androidx.room.EntityInsertionAdapter(roomDatabase) {
            @Override
            public final String createQuery() {
                // With INSERT OR REPLACE, a row that clashes with an existing key replaces it
                // instead of failing. The placeholder order fixes the bind indexes in bind(), from 1
                // for type to 13 for openId.
                return "INSERT OR REPLACE INTO `MotionRecordEntity` (`type`,`mStartTime`,`mDurationInSecond`,`mTotalDistance`,`mGpsTrackers`,`mTrackerFilePath`,`mRemoteTrackerUrl`,`mRemotePerRecordsUrl`,`mCalories`,`mStepCount`,`mEndTime`,`oneKmRecords`,`openId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object obj) {
                // Bind indexes must follow the column list in createQuery(). A null string or null converter
                // result is bound as SQL NULL, and the readers turn it back into null through
                // isNull.
                MotionRecordEntity entity = (MotionRecordEntity) obj;
                statement.bindLong(1, entity.getType());
                statement.bindLong(2, entity.getMStartTime());
                statement.bindLong(3, entity.getMDurationInSecond());
                statement.bindLong(4, entity.getMTotalDistance());
                MotionRecordDaoImpl dao = MotionRecordDaoImpl.this;
                String gpsTrackers = dao.gpsConverter.objectToString(entity.getMGpsTrackers());
                if (gpsTrackers == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, gpsTrackers);
                }
                if (entity.getMTrackerFilePath() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getMTrackerFilePath());
                }
                if (entity.getMRemoteTrackerUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getMRemoteTrackerUrl());
                }
                if (entity.getMRemotePerRecordsUrl() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getMRemotePerRecordsUrl());
                }
                statement.bindLong(9, entity.getMCalories());
                statement.bindLong(10, entity.getMStepCount());
                statement.bindLong(11, entity.getMEndTime());
                String oneKmRecords = dao.oneKmConverter.objectToString(entity.getOneKmRecords());
                if (oneKmRecords == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, oneKmRecords);
                }
                if (entity.getOpenId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getOpenId());
                }
            }
        };
        // Created but not kept.
        new DeleteAdapter(roomDatabase);
        this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter(roomDatabase) {
            @Override
            public final String createQuery() {
                // UPDATE OR ABORT makes a constraint clash abort the statement instead of
                // replacing rows. The WHERE placeholder is bind index 14.
                return "UPDATE OR ABORT `MotionRecordEntity` SET `type` = ?,`mStartTime` = ?,`mDurationInSecond` = ?,`mTotalDistance` = ?,`mGpsTrackers` = ?,`mTrackerFilePath` = ?,`mRemoteTrackerUrl` = ?,`mRemotePerRecordsUrl` = ?,`mCalories` = ?,`mStepCount` = ?,`mEndTime` = ?,`oneKmRecords` = ?,`openId` = ? WHERE `mStartTime` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object obj) {
                // Indexes 1 to 13 mirror the insert binding, so the SET list keeps the same column
                // order.
                MotionRecordEntity entity = (MotionRecordEntity) obj;
                statement.bindLong(1, entity.getType());
                statement.bindLong(2, entity.getMStartTime());
                statement.bindLong(3, entity.getMDurationInSecond());
                statement.bindLong(4, entity.getMTotalDistance());
                MotionRecordDaoImpl dao = MotionRecordDaoImpl.this;
                String gpsTrackers = dao.gpsConverter.objectToString(entity.getMGpsTrackers());
                if (gpsTrackers == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, gpsTrackers);
                }
                if (entity.getMTrackerFilePath() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getMTrackerFilePath());
                }
                if (entity.getMRemoteTrackerUrl() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getMRemoteTrackerUrl());
                }
                if (entity.getMRemotePerRecordsUrl() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getMRemotePerRecordsUrl());
                }
                statement.bindLong(9, entity.getMCalories());
                statement.bindLong(10, entity.getMStepCount());
                statement.bindLong(11, entity.getMEndTime());
                String oneKmRecords = dao.oneKmConverter.objectToString(entity.getOneKmRecords());
                if (oneKmRecords == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, oneKmRecords);
                }
                if (entity.getOpenId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getOpenId());
                }
                // Index 14 feeds the WHERE clause with the same start time bound at index 2, so a
                // record is matched by the start time it carries now. An entity whose mStartTime
                // has been changed targets a different row, or none.
                statement.bindLong(14, entity.getMStartTime());
            }
        };
        this.deleteAllStatement = new DeleteAllStatement.MotionRecord(roomDatabase);
        // Created but not kept.
        new DeleteInvalidStatement(roomDatabase);
    }

    @Override
    public final long insertAndReturnId(MotionRecordEntity obj) {
        MotionRecordEntity item = (MotionRecordEntity) obj;
        // Room's guard runs before the transaction begins. A transaction not marked by
        // setTransactionSuccessful is rolled back in endTransaction, so an exception from the
        // adapter leaves no partial write.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the row id SQLite reports for the insert.
            long id = this.insertAdapter.insertAndReturnId(item);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void update(MotionRecordEntity obj) {
        MotionRecordEntity item = (MotionRecordEntity) obj;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle binds the entity and runs the UPDATE. Because it matches on mStartTime,
            // finding no row with that time raises no error.
            this.updateAdapter.handle(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = this.deleteAllStatement;
        // The shared statement is acquired before the transaction and released after
        // endTransaction in the finally block, so it goes back to Room even when the delete
        // throws.
        SupportSQLiteStatement sqlStatement = sharedSQLiteStatement.acquire();
        this.database.beginTransaction();
        try {
            // Runs the SQL that DeleteAllStatement.MotionRecord builds. The affected-row count it
            // returns is dropped.
            sqlStatement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            sharedSQLiteStatement.release(sqlStatement);
        }
    }

    @Override
    public final ArrayList getAll() {
        // The inner query sorts by mStartTime descending and the outer one picks seven columns,
        // whose order fixes the indexes read below. The 0 is the number of bind arguments.
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT `type`, `mStartTime`, `mDurationInSecond`, `mTotalDistance`, `mCalories`, `mStepCount`, `mEndTime` FROM (SELECT * FROM MotionRecordEntity ORDER BY mStartTime desc)", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(this.database, statement);
        ArrayList arrayList;
        try {
            // getCount presizes the list. An empty table yields an empty list, not null.
            arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                MetricCounters metricCounters = new MetricCounters();
                // Fields are filled by position: type goes to sportCount, mStartTime to timestamp,
                // mDurationInSecond to stepCount, mTotalDistance to sleepCount, mCalories to
                // bloodOxygenCount, mStepCount to heartRateCount and mEndTime to duration.
                // Reordering the select list shifts every one of them.
                metricCounters.sportCount = cursor.getInt(0);
                metricCounters.timestamp = cursor.getLong(1);
                metricCounters.stepCount = cursor.getInt(2);
                metricCounters.sleepCount = cursor.getInt(3);
                metricCounters.bloodOxygenCount = cursor.getInt(4);
                metricCounters.heartRateCount = cursor.getInt(5);
                metricCounters.duration = cursor.getLong(6);
                arrayList.add(metricCounters);
            }
        } finally {
            // Both the close and the release run in finally, so an exception while reading still
            // returns the query to Room's pool.
            cursor.close();
            statement.release();
        }
        return arrayList;
    }

    @Override
    public final ArrayList getByType(int type) {
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT `type`, `mStartTime`, `mDurationInSecond`, `mTotalDistance`, `mCalories`, `mStepCount`, `mEndTime` FROM (SELECT * FROM MotionRecordEntity WHERE type=? ORDER BY mStartTime desc)", 1);
        // type is the single argument. Rows come back newest first, in the same seven-column
        // layout as getAll.
        statement.bindLong(1, type);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(this.database, statement);
        ArrayList arrayList;
        try {
            arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                MetricCounters metricCounters = new MetricCounters();
                metricCounters.sportCount = cursor.getInt(0);
                metricCounters.timestamp = cursor.getLong(1);
                metricCounters.stepCount = cursor.getInt(2);
                metricCounters.sleepCount = cursor.getInt(3);
                metricCounters.bloodOxygenCount = cursor.getInt(4);
                metricCounters.heartRateCount = cursor.getInt(5);
                metricCounters.duration = cursor.getLong(6);
                arrayList.add(metricCounters);
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return arrayList;
    }

    @Override
    public final ArrayList getByTypeSince(int type, long startTime) {
        // mStartTime > ? is strict. With startTime 5000, a record starting at 5000 is left out and
        // one starting at 5001 is kept.
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT `type`, `mStartTime`, `mDurationInSecond`, `mTotalDistance`, `mCalories`, `mStepCount`, `mEndTime` FROM (SELECT * FROM MotionRecordEntity WHERE type=? AND mStartTime > ? ORDER BY mStartTime DESC)", 2);
        statement.bindLong(1, type);
        statement.bindLong(2, startTime);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(this.database, statement);
        ArrayList arrayList;
        try {
            arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                MetricCounters metricCounters = new MetricCounters();
                metricCounters.sportCount = cursor.getInt(0);
                metricCounters.timestamp = cursor.getLong(1);
                metricCounters.stepCount = cursor.getInt(2);
                metricCounters.sleepCount = cursor.getInt(3);
                metricCounters.bloodOxygenCount = cursor.getInt(4);
                metricCounters.heartRateCount = cursor.getInt(5);
                metricCounters.duration = cursor.getLong(6);
                arrayList.add(metricCounters);
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return arrayList;
    }

    @Override
    public final ArrayList getByTimeRange(long startTime, long endTime) {
        // BETWEEN includes both ends, and each bound is bound twice, once per clause. With the
        // range 1000 to 2000, records from 500 to 1500 and from 1800 to 2500 match, but one from
        // 500 to 2500 does not, since neither of its ends lies inside the range.
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT `type`, `mStartTime`, `mDurationInSecond`, `mTotalDistance`, `mCalories`, `mStepCount`, `mEndTime` FROM (SELECT * FROM MotionRecordEntity WHERE ((mStartTime BETWEEN ? AND ?) or (mEndTime BETWEEN ? AND ?) ) ORDER BY mStartTime DESC)", 4);
        statement.bindLong(1, startTime);
        statement.bindLong(2, endTime);
        statement.bindLong(3, startTime);
        statement.bindLong(4, endTime);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(this.database, statement);
        ArrayList arrayList;
        try {
            arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                MetricCounters metricCounters = new MetricCounters();
                metricCounters.sportCount = cursor.getInt(0);
                metricCounters.timestamp = cursor.getLong(1);
                metricCounters.stepCount = cursor.getInt(2);
                metricCounters.sleepCount = cursor.getInt(3);
                metricCounters.bloodOxygenCount = cursor.getInt(4);
                metricCounters.heartRateCount = cursor.getInt(5);
                metricCounters.duration = cursor.getLong(6);
                arrayList.add(metricCounters);
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return arrayList;
    }

    @Override
    public final MetricCounters getSummary() {
        // limit 1 keeps only the newest record by mStartTime.
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT `type`, `mStartTime`, `mDurationInSecond`, `mTotalDistance`, `mCalories`, `mStepCount`, `mEndTime` FROM (SELECT * FROM MotionRecordEntity ORDER BY mStartTime desc limit 1  )", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(this.database, statement);
        MetricCounters metricCounters;
        try {
            // On an empty table moveToFirst is false, and the method returns null.
            if (cursor.moveToFirst()) {
                metricCounters = new MetricCounters();
                metricCounters.sportCount = cursor.getInt(0);
                metricCounters.timestamp = cursor.getLong(1);
                metricCounters.stepCount = cursor.getInt(2);
                metricCounters.sleepCount = cursor.getInt(3);
                metricCounters.bloodOxygenCount = cursor.getInt(4);
                metricCounters.heartRateCount = cursor.getInt(5);
                metricCounters.duration = cursor.getLong(6);
            } else {
                metricCounters = null;
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return metricCounters;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow observeAll() {
        // This query is not released here. MotionRecordQueryCallable owns it and releases it in
        // finalize, so it stays usable across repeated calls.
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM MotionRecordEntity ORDER BY mStartTime desc limit 1", 0);
        String[] tableNames = {"MotionRecordEntity"};
        MotionRecordQueryCallable callable = new MotionRecordQueryCallable(this, statement);
        return androidx.room.e_2.a(this.database, tableNames, callable);
    }

    @Override
    public final MotionRecordEntity getByTime(long startTime) {
        // Matches records whose start time falls in the same second.
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT *  FROM MotionRecordEntity WHERE (mStartTime-mStartTime % 1000) =(? -? % 1000)", 2);
        // Both placeholders take the same value. With startTime 12345, the right side is 12345 -
        // 345 = 12000, so stored times from 12000 to 12999 match and 13000 does not.
        statement.bindLong(1, startTime);
        statement.bindLong(2, startTime);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(this.database, statement);
        MotionRecordEntity motionRecordEntity;
        try {
            // Indexes are looked up by name because the query is SELECT *, so they don't depend on
            // the table's column order.
            int typeIndex = CursorUtil.getColumnIndex(cursor, "type");
            int startTimeIndex = CursorUtil.getColumnIndex(cursor, "mStartTime");
            int durationIndex = CursorUtil.getColumnIndex(cursor, "mDurationInSecond");
            int distanceIndex = CursorUtil.getColumnIndex(cursor, "mTotalDistance");
            int gpsTrackersIndex = CursorUtil.getColumnIndex(cursor, "mGpsTrackers");
            int trackerFilePathIndex = CursorUtil.getColumnIndex(cursor, "mTrackerFilePath");
            int remoteTrackerUrlIndex = CursorUtil.getColumnIndex(cursor, "mRemoteTrackerUrl");
            int remotePerRecordsUrlIndex = CursorUtil.getColumnIndex(cursor, "mRemotePerRecordsUrl");
            int caloriesIndex = CursorUtil.getColumnIndex(cursor, "mCalories");
            int stepCountIndex = CursorUtil.getColumnIndex(cursor, "mStepCount");
            int endTimeIndex = CursorUtil.getColumnIndex(cursor, "mEndTime");
            int oneKmRecordsIndex = CursorUtil.getColumnIndex(cursor, "oneKmRecords");
            int openIdIndex = CursorUtil.getColumnIndex(cursor, "openId");
            // Only the first matching row is read. If several records fall in the same second, the
            // rest are ignored, and no match returns null.
            if (cursor.moveToFirst()) {
                MotionRecordEntity motionRecordEntity2 = new MotionRecordEntity(cursor.getInt(typeIndex));
                motionRecordEntity2.setMStartTime(cursor.getLong(startTimeIndex));
                motionRecordEntity2.setMDurationInSecond(cursor.getInt(durationIndex));
                motionRecordEntity2.setMTotalDistance(cursor.getInt(distanceIndex));
                // A NULL column becomes a null string before the converter sees it, which mirrors
                // bindNull in the adapters.
                String string = cursor.isNull(gpsTrackersIndex) ? null : cursor.getString(gpsTrackersIndex);
                motionRecordEntity2.setMGpsTrackers(this.gpsConverter.stringToObject(string));
                motionRecordEntity2.setMTrackerFilePath(cursor.isNull(trackerFilePathIndex) ? null : cursor.getString(trackerFilePathIndex));
                motionRecordEntity2.setMRemoteTrackerUrl(cursor.isNull(remoteTrackerUrlIndex) ? null : cursor.getString(remoteTrackerUrlIndex));
                motionRecordEntity2.setMRemotePerRecordsUrl(cursor.isNull(remotePerRecordsUrlIndex) ? null : cursor.getString(remotePerRecordsUrlIndex));
                motionRecordEntity2.setMCalories(cursor.getInt(caloriesIndex));
                motionRecordEntity2.setMStepCount(cursor.getInt(stepCountIndex));
                motionRecordEntity2.setMEndTime(cursor.getLong(endTimeIndex));
                String string2 = cursor.isNull(oneKmRecordsIndex) ? null : cursor.getString(oneKmRecordsIndex);
                motionRecordEntity2.setOneKmRecords(this.oneKmConverter.stringToObject(string2));
                MotionRecordEntity motionRecordEntity3 = motionRecordEntity2;
                motionRecordEntity3.setOpenId(cursor.isNull(openIdIndex) ? null : cursor.getString(openIdIndex));
                motionRecordEntity = motionRecordEntity3;
            } else {
                motionRecordEntity = null;
            }
            // Returning inside try still runs the finally block, so the cursor and query are
            // released on every path.
            return motionRecordEntity;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final int countInTimeRange(long startTime, long endTime) {
        // Uses the same inclusive overlap test as getByTimeRange. Count(type) counts only rows
        // whose type is not NULL.
        androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT Count(type) FROM MotionRecordEntity WHERE ((mStartTime BETWEEN ? AND ?) or (mEndTime BETWEEN ? AND ?)) ", 4);
        statement.bindLong(1, startTime);
        statement.bindLong(2, endTime);
        statement.bindLong(3, startTime);
        statement.bindLong(4, endTime);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(this.database, statement);
        try {
            // An aggregate query yields one row, and the 0 covers a cursor that has none.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final void insert(MotionRecordEntity entity) {
        // Runs the interface's default implementation inside a transaction.
        this.database.beginTransaction();
        try {
            EntityInserter.InserterUtil.insertIfAbsent(this, entity);
            // Reached only if insertIfAbsent returns normally. An exception skips this line, and
            // endTransaction rolls back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
