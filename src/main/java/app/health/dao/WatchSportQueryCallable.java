package app.health.dao;

import android.database.Cursor;

import com.transsion.common.db.entity.WatchSportListEntity;

import androidx.room.util.CursorUtil;
import dbutil.DbUtil;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads at most one WatchSportListEntity from the statement it was given and returns null when the
 * cursor is empty. The statement outlives each call and is released only from finalize, so call()
 * can run again.
 */
public final class WatchSportQueryCallable implements Callable {
    public final androidx.room.RoomSQLiteQuery statement;
    public final WatchSportDao2 dao;

    public WatchSportQueryCallable(WatchSportDao2 watchSportDao2, androidx.room.RoomSQLiteQuery statement) {
        this.statement = statement;
        this.dao = watchSportDao2;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final Object call() throws Exception {
        WatchSportDao2 dao = this.dao;
        Cursor cursor = DbUtil.query(dao.database, this.statement);
        Object result;
        try {
            // Indexes are looked up by name, so the column order of the select does not matter.
            int startTimeIndex = CursorUtil.getColumnIndex(cursor, "startTime");
            int endTimeIndex = CursorUtil.getColumnIndex(cursor, "endTime");
            int validTimeIndex = CursorUtil.getColumnIndex(cursor, "validTime");
            int typeIndex = CursorUtil.getColumnIndex(cursor, "type");
            int stepsIndex = CursorUtil.getColumnIndex(cursor, "steps");
            int distanceIndex = CursorUtil.getColumnIndex(cursor, "distance");
            int caloriesIndex = CursorUtil.getColumnIndex(cursor, "calories");
            int heartRateListIndex = CursorUtil.getColumnIndex(cursor, "heartRateList");
            int macIndex = CursorUtil.getColumnIndex(cursor, "mac");
            int deviceNameIndex = CursorUtil.getColumnIndex(cursor, "deviceName");
            int gapIndex = CursorUtil.getColumnIndex(cursor, "gap");
            int openIdIndex = CursorUtil.getColumnIndex(cursor, "openId");
            int didIndex = CursorUtil.getColumnIndex(cursor, "did");
            boolean moveToFirst = cursor.moveToFirst();
            String did = null;
            result = null;
            if (moveToFirst) {
                long startTime = cursor.getLong(startTimeIndex);
                long endTime = cursor.getLong(endTimeIndex);
                int validTime = cursor.getInt(validTimeIndex);
                int type = cursor.getInt(typeIndex);
                int steps = cursor.getInt(stepsIndex);
                int distance = cursor.getInt(distanceIndex);
                int calories = cursor.getInt(caloriesIndex);
                // Null text columns become null, and heartRateList goes through the converter even
                // when its text is null.
                String heartRateJson = cursor.isNull(heartRateListIndex) ? null : cursor.getString(heartRateListIndex);
                List<Integer> heartRateList = dao.heartRateConverter.stringToObject(heartRateJson);
                String mac = cursor.isNull(macIndex) ? null : cursor.getString(macIndex);
                String deviceName = cursor.isNull(deviceNameIndex) ? null : cursor.getString(deviceNameIndex);
                int gap = cursor.getInt(gapIndex);
                String openId = cursor.isNull(openIdIndex) ? null : cursor.getString(openIdIndex);
                if (!cursor.isNull(didIndex)) {
                    did = cursor.getString(didIndex);
                    result = did;
                }
                result = new WatchSportListEntity(startTime, endTime, validTime, type, steps, distance, calories, heartRateList, mac, deviceName, gap, openId, did);
            }
        } finally {
            // Only the cursor is closed here; the statement stays open for the next call.
            cursor.close();
        }
        return result;
    }
}
