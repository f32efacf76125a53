/*
 * Runs one prepared Room query and maps its first row to a WatchSportListEntity, so the read can
 * be handed around as a Callable. The caller supplies the query with its bindings, and the
 * database and the heart-rate list converter come from the WatchSportDao2 passed in. call closes
 * its cursor each time but leaves the query in place, so the same query can run again; the query
 * is released only in finalize.
 */
package app.health.dao;

import android.database.Cursor;

import com.transsion.common.db.entity.WatchSportListEntity;

import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class WatchSportListCallable implements Callable<WatchSportListEntity> {
    public final androidx.room.RoomSQLiteQuery statement;
    public final WatchSportDao2 dao;

    public WatchSportListCallable(WatchSportDao2 watchSportDao2, androidx.room.RoomSQLiteQuery statement) {
        this.dao = watchSportDao2;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        // The query is released when this object is finalized rather than after call, so repeated
        // calls reuse the same bound query.
        this.statement.release();
    }

    @Override
    public final WatchSportListEntity call() throws Exception {
        // The false argument leaves the cursor uncopied, and null means no cancellation signal;
        // the finally block always closes the cursor.
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // All thirteen columns are found by name before any row is read, and a missing column
            // makes getColumnIndexOrThrow throw IllegalArgumentException.
            int startTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "startTime");
            int endTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "endTime");
            int validTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "validTime");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "type");
            int stepsIndex = CursorUtil.getColumnIndexOrThrow(query, "steps");
            int distanceIndex = CursorUtil.getColumnIndexOrThrow(query, "distance");
            int caloriesIndex = CursorUtil.getColumnIndexOrThrow(query, "calories");
            int heartRateListIndex = CursorUtil.getColumnIndexOrThrow(query, "heartRateList");
            int macIndex = CursorUtil.getColumnIndexOrThrow(query, "mac");
            int deviceNameIndex = CursorUtil.getColumnIndexOrThrow(query, "deviceName");
            int gapIndex = CursorUtil.getColumnIndexOrThrow(query, "gap");
            int openIdIndex = CursorUtil.getColumnIndexOrThrow(query, "openId");
            int didIndex = CursorUtil.getColumnIndexOrThrow(query, "did");
            WatchSportListEntity watchSportListEntity = null;
            String did = null;
            // Only the first row is mapped; an empty result returns null.
            if (query.moveToFirst()) {
                long startTime = query.getLong(startTimeIndex);
                long endTime = query.getLong(endTimeIndex);
                int validTime = query.getInt(validTimeIndex);
                int type = query.getInt(typeIndex);
                int steps = query.getInt(stepsIndex);
                int distance = query.getInt(distanceIndex);
                int calories = query.getInt(caloriesIndex);
                // heartRateList is stored as text and turned into a List of Integer by the DAO's
                // converter; a NULL column passes null to the converter.
                String heartRateJson = query.isNull(heartRateListIndex) ? null : query.getString(heartRateListIndex);
                List<Integer> heartRateList = this.dao.intListConverter.stringToObject(heartRateJson);

                String mac = query.isNull(macIndex) ? null : query.getString(macIndex);
                String deviceName = query.isNull(deviceNameIndex) ? null : query.getString(deviceNameIndex);
                int gap = query.getInt(gapIndex);
                String openId = query.isNull(openIdIndex) ? null : query.getString(openIdIndex);
                if (!query.isNull(didIndex)) {
                    did = query.getString(didIndex);
                }
                // The constructor takes its arguments in the same order the columns were located
                // above.
                watchSportListEntity = new WatchSportListEntity(startTime, endTime, validTime, type, steps, distance, calories, heartRateList, mac, deviceName, gap, openId, did);
            }
            return watchSportListEntity;
        } finally {
            query.close();
        }
    }
}
