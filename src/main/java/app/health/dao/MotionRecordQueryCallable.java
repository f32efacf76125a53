/*
 * Rebuilds one MotionRecordEntity from the first row of the query it is given, as observeAll does
 * with its newest-record query. Each call runs the stored RoomSQLiteQuery through DbUtil.query
 * against the DAO's database, finds the columns by name, and decodes stored strings with the DAO's
 * two converters. The query is shared across calls. call closes only the cursor, and the query
 * goes back to Room's pool in finalize, when this object is collected.
 */
package app.health.dao;

import android.database.Cursor;

import com.transsion.common.db.entity.MotionRecordEntity;

import androidx.room.util.CursorUtil;
import dbutil.DbUtil;

import java.util.concurrent.Callable;

public final class MotionRecordQueryCallable implements Callable {
    public final androidx.room.RoomSQLiteQuery statement;
    public final MotionRecordDaoImpl dao;

    public MotionRecordQueryCallable(MotionRecordDaoImpl motionRecordDaoImpl, androidx.room.RoomSQLiteQuery statement) {
        this.statement = statement;
        this.dao = motionRecordDaoImpl;
    }

    @Override
    public final void finalize() {
        // Releasing here, at collection, rather than in call keeps the query valid for every later
        // call.
        this.statement.release();
    }

    @Override
    public final Object call() throws Exception {
        MotionRecordDaoImpl dao = this.dao;
        // Runs on whichever thread invokes call, and opens no transaction.
        Cursor cursor = DbUtil.query(dao.database, this.statement);
        Object result;
        try {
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
            boolean moveToFirst = cursor.moveToFirst();
            String openId = null;
            // With no row, result stays null and the caller gets null instead of an entity.
            result = null;
            if (moveToFirst) {
                int type = cursor.getInt(typeIndex);
                MotionRecordEntity entity = new MotionRecordEntity(type);
                entity.setMStartTime(cursor.getLong(startTimeIndex));
                entity.setMDurationInSecond(cursor.getInt(durationIndex));
                entity.setMTotalDistance(cursor.getInt(distanceIndex));
                String gpsTrackers = cursor.isNull(gpsTrackersIndex) ? null : cursor.getString(gpsTrackersIndex);
                // The converters are the DAO's own instances, so decoding matches the encoding
                // used when the row was written.
                entity.setMGpsTrackers(dao.gpsConverter.stringToObject(gpsTrackers));
                entity.setMTrackerFilePath(cursor.isNull(trackerFilePathIndex) ? null : cursor.getString(trackerFilePathIndex));
                entity.setMRemoteTrackerUrl(cursor.isNull(remoteTrackerUrlIndex) ? null : cursor.getString(remoteTrackerUrlIndex));
                entity.setMRemotePerRecordsUrl(cursor.isNull(remotePerRecordsUrlIndex) ? null : cursor.getString(remotePerRecordsUrlIndex));
                entity.setMCalories(cursor.getInt(caloriesIndex));
                entity.setMStepCount(cursor.getInt(stepCountIndex));
                entity.setMEndTime(cursor.getLong(endTimeIndex));
                String oneKmRecords = cursor.isNull(oneKmRecordsIndex) ? null : cursor.getString(oneKmRecordsIndex);
                entity.setOneKmRecords(dao.oneKmConverter.stringToObject(oneKmRecords));
                // result holds the openId string only briefly. The assignment after setOpenId
                // replaces it with the entity, so the callable returns a MotionRecordEntity or
                // null, never a string.
                if (!cursor.isNull(openIdIndex)) {
                    openId = cursor.getString(openIdIndex);
                    result = openId;
                }
                entity.setOpenId(openId);
                result = entity;
            }
        } finally {
            // Only the cursor is closed here. The query stays acquired until finalize.
            cursor.close();
        }
        return result;
    }
}
