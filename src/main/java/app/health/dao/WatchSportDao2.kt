/*
 * Provides the WatchSportDao operations by hand against Room's low-level API. It binds
 * WatchSportListEntity fields to SQL, runs reads through pooled RoomSQLiteQuery objects and maps
 * cursor rows back into entities or StepRecord summaries. Every write follows one pattern: it
 * asserts it is not inside a suspending transaction, begins a transaction, runs a statement, marks
 * success and ends the transaction in finally, so a thrown error rolls the write back. The insert
 * and update adapters bind the same thirteen columns in the same order. Blocking reads close their
 * cursor and release their statement in finally, while the two observe methods return Flows that
 * Room re-runs when the table changes.
 */
package app.health.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import android.database.Cursor
import com.transsion.common.db.entity.IntListConvert
import com.transsion.common.db.entity.WatchSportListEntity
import kotlinx.coroutines.flow.Flow

/**
 * Every adapter, shared statement and query below is created against this one database, so the
 * transactions begun on it cover the adapter writes.
 */
class WatchSportDao2(
    @JvmField val database: RoomDatabase,
) : WatchSportDao() {
    /**
     * One converter instance serves both write adapters and all row readers: heartRateList is
     * written with objectToString and read with stringToObject from the same object.
     */
    @JvmField val intListConverter: IntListConvert = IntListConvert()

    /**
     * Compiled once per DAO and reused by insertAndReturnId; as a SharedSQLiteStatement, it
     * acquires and releases its compiled statement around each insert.
     */
    val insertAdapter = object : EntityInsertionAdapter<WatchSportListEntity>(database) {
        override fun createQuery(): String {
            // With OR REPLACE, SQLite deletes any row that conflicts on a primary key or unique
            // constraint and inserts this one in its place, so a duplicate key does not make the
            // statement fail.
            return "INSERT OR REPLACE INTO `WatchSportListEntity` (`startTime`,`endTime`,`validTime`,`type`,`steps`,`distance`,`calories`,`heartRateList`,`mac`,`deviceName`,`gap`,`openId`,`did`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }

        // Placeholder numbers follow the column list in the query, from 1 for startTime to 13 for
        // did; reordering one side without the other writes values into the wrong columns.
        override fun bind(statement: SupportSQLiteStatement, entity: WatchSportListEntity) {
            statement.bindLong(1, entity.startTime)
            statement.bindLong(2, entity.endTime)
            // Int fields are widened with toLong because the statement binds integers only as
            // long.
            statement.bindLong(3, entity.validTime.toLong())
            statement.bindLong(4, entity.type.toLong())
            statement.bindLong(5, entity.steps.toLong())
            statement.bindLong(6, entity.distance.toLong())
            statement.bindLong(7, entity.calories.toLong())
            // When the converter returns null, the column gets SQL NULL, because bindString does
            // not accept a null value.
            val _tmp: String? = intListConverter.objectToString(entity.heartRateList)
            if (_tmp == null) {
                statement.bindNull(8)
            } else {
                statement.bindString(8, _tmp)
            }
            // mac, deviceName, openId and did are each copied to a local first, so the null check
            // and the bind see the same value.
            val _tmpMac: String? = entity.mac
            if (_tmpMac == null) {
                statement.bindNull(9)
            } else {
                statement.bindString(9, _tmpMac)
            }
            val _tmpDeviceName: String? = entity.deviceName
            if (_tmpDeviceName == null) {
                statement.bindNull(10)
            } else {
                statement.bindString(10, _tmpDeviceName)
            }
            statement.bindLong(11, entity.gap.toLong())
            val _tmpOpenId: String? = entity.openId
            if (_tmpOpenId == null) {
                statement.bindNull(12)
            } else {
                statement.bindString(12, _tmpOpenId)
            }
            val _tmpDid: String? = entity.did
            if (_tmpDid == null) {
                statement.bindNull(13)
            } else {
                statement.bindString(13, _tmpDid)
            }
        }
    }

    init {
        // The delete adapter is created but never kept.
        WatchSportDeleteAdapter(database)
    }

    /**
     * Used only by update(); handle() returns the number of rows changed, and update() discards
     * that number.
     */
    val updateAdapter = object : EntityDeletionOrUpdateAdapter<WatchSportListEntity>(database) {
        override fun createQuery(): String {
            // With OR ABORT, a constraint violation backs out this statement and throws, while
            // earlier changes in the same transaction stay pending until the transaction ends.
            return "UPDATE OR ABORT `WatchSportListEntity` SET `startTime` = ?,`endTime` = ?,`validTime` = ?,`type` = ?,`steps` = ?,`distance` = ?,`calories` = ?,`heartRateList` = ?,`mac` = ?,`deviceName` = ?,`gap` = ?,`openId` = ?,`did` = ? WHERE `startTime` = ?"
        }

        override fun bind(statement: SupportSQLiteStatement, entity: WatchSportListEntity) {
            statement.bindLong(1, entity.startTime)
            statement.bindLong(2, entity.endTime)
            statement.bindLong(3, entity.validTime.toLong())
            statement.bindLong(4, entity.type.toLong())
            statement.bindLong(5, entity.steps.toLong())
            statement.bindLong(6, entity.distance.toLong())
            statement.bindLong(7, entity.calories.toLong())
            val _tmp: String? = intListConverter.objectToString(entity.heartRateList)
            if (_tmp == null) {
                statement.bindNull(8)
            } else {
                statement.bindString(8, _tmp)
            }
            val _tmpMac: String? = entity.mac
            if (_tmpMac == null) {
                statement.bindNull(9)
            } else {
                statement.bindString(9, _tmpMac)
            }
            val _tmpDeviceName: String? = entity.deviceName
            if (_tmpDeviceName == null) {
                statement.bindNull(10)
            } else {
                statement.bindString(10, _tmpDeviceName)
            }
            statement.bindLong(11, entity.gap.toLong())
            val _tmpOpenId: String? = entity.openId
            if (_tmpOpenId == null) {
                statement.bindNull(12)
            } else {
                statement.bindString(12, _tmpOpenId)
            }
            val _tmpDid: String? = entity.did
            if (_tmpDid == null) {
                statement.bindNull(13)
            } else {
                statement.bindString(13, _tmpDid)
            }
            // The fourteenth value feeds WHERE startTime = ? and equals value 1. An update
            // therefore rewrites every other column of the matching row but never gives it a new
            // startTime, and an entity whose startTime has no row changes nothing.
            statement.bindLong(14, entity.startTime)
        }
    }

    /**
     * One compiled DELETE shared across calls; every acquire() must be paired with release(), as
     * deleteAll does in its finally block.
     */
    val deleteAllStatement = DeleteAllSportsStatement(database)

    /**
     * A constraint violation from UPDATE OR ABORT throws out of handle(); setTransactionSuccessful
     * is then never reached, so endTransaction rolls the update back and the exception propagates.
     */
    override fun update(o: WatchSportListEntity) {
        // The cast repeats the declared parameter type.
        val _entity: WatchSportListEntity = o as WatchSportListEntity
        // Room's guard against running this blocking write from within a coroutine-based
        // transaction; in that case it throws instead of running.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            updateAdapter.handle(_entity)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Returns the SQLite row id from the insert adapter; EntityInserter.InserterUtil treats -1 as
     * an ignored insert and follows it with update().
     */
    override fun insertAndReturnId(o: WatchSportListEntity): Long {
        var _result: Long
        val _entity: WatchSportListEntity = o as WatchSportListEntity
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            _result = insertAdapter.insertAndReturnId(_entity)
            database.setTransactionSuccessful()
        } finally {
            // Runs even when the insert throws; without setTransactionSuccessful the insert is
            // rolled back and the exception reaches the caller, so the return statement is never
            // reached.
            database.endTransaction()
        }
        return _result
    }

    /**
     * Removes every row in one statement; nothing is returned, so callers cannot learn how many
     * rows were removed.
     */
    override fun deleteAll() {
        database.assertNotSuspendingTransaction()
        // The shared statement is acquired before the transaction begins and released only after
        // it ends, so it is held for the whole write and handed back even when executeUpdateDelete
        // throws.
        val stmt = deleteAllStatement.acquire()
        database.beginTransaction()
        try {
            stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            deleteAllStatement.release(stmt)
        }
    }

    /**
     * Picks the row with the largest startTime among rows whose validTime is above 0, or returns
     * null when there is none. For rows (startTime 100, validTime 0) and (startTime 90, validTime
     * 5), it returns the row at 90.
     */
    override fun getLatest(): WatchSportListEntity? {
        val _sql: String = "SELECT * FROM WatchSportListEntity WHERE validTime>0 ORDER BY startTime DESC LIMIT 1 "
        // Taken from Room's shared query pool with zero arguments; the finally block releases it,
        // so the pool gets it back on every path.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        database.assertNotSuspendingTransaction()
        // A blocking read on the caller's thread; the false flag reads the cursor directly instead
        // of copying it first.
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
            // Indices are looked up by name because SELECT * fixes no column order in this code; a
            // missing column throws IllegalArgumentException.
            val _cursorIndexOfStartTime: Int = getColumnIndexOrThrow(_cursor,
                "startTime")
            val _cursorIndexOfEndTime: Int = getColumnIndexOrThrow(_cursor, "endTime")
            val _cursorIndexOfValidTime: Int = getColumnIndexOrThrow(_cursor,
                "validTime")
            val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfSteps: Int = getColumnIndexOrThrow(_cursor, "steps")
            val _cursorIndexOfDistance: Int = getColumnIndexOrThrow(_cursor, "distance")
            val _cursorIndexOfCalories: Int = getColumnIndexOrThrow(_cursor, "calories")
            val _cursorIndexOfHeartRateList: Int = getColumnIndexOrThrow(_cursor,
                "heartRateList")
            val _cursorIndexOfMac: Int = getColumnIndexOrThrow(_cursor, "mac")
            val _cursorIndexOfDeviceName: Int = getColumnIndexOrThrow(_cursor,
                "deviceName")
            val _cursorIndexOfGap: Int = getColumnIndexOrThrow(_cursor, "gap")
            val _cursorIndexOfOpenId: Int = getColumnIndexOrThrow(_cursor, "openId")
            val _cursorIndexOfDid: Int = getColumnIndexOrThrow(_cursor, "did")
            val _result: WatchSportListEntity?
            if (_cursor.moveToFirst()) {
                val _tmpStartTime: Long
                _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime)
                val _tmpEndTime: Long
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime)
                val _tmpValidTime: Int
                _tmpValidTime = _cursor.getInt(_cursorIndexOfValidTime)
                val _tmpType: Int
                _tmpType = _cursor.getInt(_cursorIndexOfType)
                val _tmpSteps: Int
                _tmpSteps = _cursor.getInt(_cursorIndexOfSteps)
                val _tmpDistance: Int
                _tmpDistance = _cursor.getInt(_cursorIndexOfDistance)
                val _tmpCalories: Int
                _tmpCalories = _cursor.getInt(_cursorIndexOfCalories)
                val _tmpHeartRateList: String?
                if (_cursor.isNull(_cursorIndexOfHeartRateList)) {
                    _tmpHeartRateList = null
                } else {
                    _tmpHeartRateList = _cursor.getString(_cursorIndexOfHeartRateList)
                }
                // A NULL heartRateList reaches the converter as null, and IntListConvert decides
                // what comes back.
                val _tmp: List<Int>?
                _tmp = intListConverter.stringToObject(_tmpHeartRateList)
                val _tmpMac: String?
                if (_cursor.isNull(_cursorIndexOfMac)) {
                    _tmpMac = null
                } else {
                    _tmpMac = _cursor.getString(_cursorIndexOfMac)
                }
                val _tmpDeviceName: String?
                if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                    _tmpDeviceName = null
                } else {
                    _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName)
                }
                val _tmpGap: Int
                _tmpGap = _cursor.getInt(_cursorIndexOfGap)
                val _tmpOpenId: String?
                if (_cursor.isNull(_cursorIndexOfOpenId)) {
                    _tmpOpenId = null
                } else {
                    _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId)
                }
                val _tmpDid: String?
                if (_cursor.isNull(_cursorIndexOfDid)) {
                    _tmpDid = null
                } else {
                    _tmpDid = _cursor.getString(_cursorIndexOfDid)
                }
                // mac, openId and did must be non-null in the stored row, because a NULL in any of
                // them makes !! throw NullPointerException; deviceName may stay null.
                _result =
                    WatchSportListEntity(_tmpStartTime,_tmpEndTime,_tmpValidTime,_tmpType,_tmpSteps,_tmpDistance,_tmpCalories,_tmp,_tmpMac!!,_tmpDeviceName,_tmpGap,_tmpOpenId!!,_tmpDid!!)
            } else {
                _result = null
            }
            return _result
        } finally {
            // The cursor is closed and the statement released even when mapping throws, such as on
            // the !! checks.
            _cursor.close()
            // release hands the query object back to Room's pool, so _statement must not be used
            // after this point.
            _statement.release()
        }
    }

    /**
     * Same query as getLatest, but returned as a Flow; Room re-runs it through
     * WatchSportListCallable whenever the WatchSportListEntity table is reported changed.
     */
    override fun observeAll(): Flow<WatchSportListEntity?> {
        val _sql: String = "SELECT * FROM WatchSportListEntity WHERE validTime>0 ORDER BY startTime DESC LIMIT 1 "
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // The false argument runs the query outside a transaction; the table-name array lists the
        // tables whose changes trigger a re-run.
        return CoroutinesRoom.createFlow(database, false, arrayOf("WatchSportListEntity"), WatchSportListCallable(this,
                _statement))
    }

    /**
     * Despite its name, this method matches startTime exactly. For time 1000, only a row with
     * startTime 1000 is returned, and rows at 999 or 1001 give null. Unlike getLatest, it does not
     * filter out rows with validTime 0.
     */
    override fun findNearest(time: Long): WatchSportListEntity? {
        val _sql: String = "SELECT * FROM WatchSportListEntity WHERE startTime=?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // Argument indices start at 1, matching the single ? in the SQL.
        _statement.bindLong(_argIndex, time)
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
            val _cursorIndexOfStartTime: Int = getColumnIndexOrThrow(_cursor,
                "startTime")
            val _cursorIndexOfEndTime: Int = getColumnIndexOrThrow(_cursor, "endTime")
            val _cursorIndexOfValidTime: Int = getColumnIndexOrThrow(_cursor,
                "validTime")
            val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfSteps: Int = getColumnIndexOrThrow(_cursor, "steps")
            val _cursorIndexOfDistance: Int = getColumnIndexOrThrow(_cursor, "distance")
            val _cursorIndexOfCalories: Int = getColumnIndexOrThrow(_cursor, "calories")
            val _cursorIndexOfHeartRateList: Int = getColumnIndexOrThrow(_cursor,
                "heartRateList")
            val _cursorIndexOfMac: Int = getColumnIndexOrThrow(_cursor, "mac")
            val _cursorIndexOfDeviceName: Int = getColumnIndexOrThrow(_cursor,
                "deviceName")
            val _cursorIndexOfGap: Int = getColumnIndexOrThrow(_cursor, "gap")
            val _cursorIndexOfOpenId: Int = getColumnIndexOrThrow(_cursor, "openId")
            val _cursorIndexOfDid: Int = getColumnIndexOrThrow(_cursor, "did")
            val _result: WatchSportListEntity?
            if (_cursor.moveToFirst()) {
                val _tmpStartTime: Long
                _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime)
                val _tmpEndTime: Long
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime)
                val _tmpValidTime: Int
                _tmpValidTime = _cursor.getInt(_cursorIndexOfValidTime)
                val _tmpType: Int
                _tmpType = _cursor.getInt(_cursorIndexOfType)
                val _tmpSteps: Int
                _tmpSteps = _cursor.getInt(_cursorIndexOfSteps)
                val _tmpDistance: Int
                _tmpDistance = _cursor.getInt(_cursorIndexOfDistance)
                val _tmpCalories: Int
                _tmpCalories = _cursor.getInt(_cursorIndexOfCalories)
                val _tmpHeartRateList: String?
                if (_cursor.isNull(_cursorIndexOfHeartRateList)) {
                    _tmpHeartRateList = null
                } else {
                    _tmpHeartRateList = _cursor.getString(_cursorIndexOfHeartRateList)
                }
                val _tmp: List<Int>?
                _tmp = intListConverter.stringToObject(_tmpHeartRateList)
                val _tmpMac: String?
                if (_cursor.isNull(_cursorIndexOfMac)) {
                    _tmpMac = null
                } else {
                    _tmpMac = _cursor.getString(_cursorIndexOfMac)
                }
                val _tmpDeviceName: String?
                if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                    _tmpDeviceName = null
                } else {
                    _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName)
                }
                val _tmpGap: Int
                _tmpGap = _cursor.getInt(_cursorIndexOfGap)
                val _tmpOpenId: String?
                if (_cursor.isNull(_cursorIndexOfOpenId)) {
                    _tmpOpenId = null
                } else {
                    _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId)
                }
                val _tmpDid: String?
                if (_cursor.isNull(_cursorIndexOfDid)) {
                    _tmpDid = null
                } else {
                    _tmpDid = _cursor.getString(_cursorIndexOfDid)
                }
                _result =
                    WatchSportListEntity(_tmpStartTime,_tmpEndTime,_tmpValidTime,_tmpType,_tmpSteps,_tmpDistance,_tmpCalories,_tmp,_tmpMac!!,_tmpDeviceName,_tmpGap,_tmpOpenId!!,_tmpDid!!)
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Counts rows whose startTime or endTime lies in [start, end], with both ends inclusive. With
     * start 150 and end 300, a row from 100 to 200 counts because its endTime is inside, and a row
     * from 250 to 400 counts because its startTime is inside. A row from 50 to 400 spans the whole
     * window but does not count, since neither endpoint falls inside. validTime is not checked,
     * and Count(type) skips rows whose type is NULL.
     */
    override fun countBetween(start: Long, end: Long): Int {
        val _sql: String = "SELECT Count(type) FROM WatchSportListEntity WHERE (startTime BETWEEN ? AND ?) or (endTime BETWEEN ? AND ?)"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
        var _argIndex: Int = 1
        // Placeholders 1–2 and 3–4 both take start and then end, one pair for each BETWEEN.
        _statement.bindLong(_argIndex, start)
        _argIndex = 2
        _statement.bindLong(_argIndex, end)
        _argIndex = 3
        _statement.bindLong(_argIndex, start)
        _argIndex = 4
        _statement.bindLong(_argIndex, end)
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
            val _result: Int
            // An aggregate query yields one row even when nothing matches, so the 0 fallback
            // applies only to a cursor with no rows.
            if (_cursor.moveToFirst()) {
                val _tmp: Int
                _tmp = _cursor.getInt(0)
                _result = _tmp
            } else {
                _result = 0
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Despite its name, this method returns the total distance of valid rows of the given type,
     * not a row count. Rows of that type with distances 300 and 500 and validTime above 0 give
     * 800.
     */
    override fun countByType(type: Int): Int {
        val _sql: String = "SELECT SUM(distance) FROM WatchSportListEntity WHERE type=? AND validTime>0 "
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, type.toLong())
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
            val _result: Int
            if (_cursor.moveToFirst()) {
                val _tmp: Int
                // SUM yields NULL when no row matches, and the Cursor implementation decides what
                // getInt returns for that NULL.
                _tmp = _cursor.getInt(0)
                _result = _tmp
            } else {
                _result = 0
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Returns one StepRecord per row whose validTime is above 0, with no ORDER BY; an empty table
     * or no valid rows gives an empty list.
     */
    override fun getAll(): ArrayList<StepRecord> {
        // The outer SELECT fixes eight columns in a set order, because the loop reads them by
        // position 0 to 7; the inner SELECT does the filtering.
        val _sql: String = "SELECT `startTime`, `endTime`, `validTime`, `type`, `steps`, `distance`, `calories`, `did` FROM (SELECT * FROM WatchSportListEntity WHERE validTime > 0)"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
            // The list is sized from the cursor's row count, so it does not grow while filling.
            val _result: ArrayList<StepRecord> = ArrayList(_cursor.count)
            // moveToNext starts before the first row, so every row is visited once, and the loop
            // ends at the last row.
            while (_cursor.moveToNext()) {
                val _item: StepRecord
                _item = StepRecord()
                val _tmpStartTime: Long
                _tmpStartTime = _cursor.getLong(0)
                _item.startTime = _tmpStartTime
                val _tmpEndTime: Long
                _tmpEndTime = _cursor.getLong(1)
                _item.endTime = _tmpEndTime
                val _tmpType: Int
                _tmpType = _cursor.getInt(2)
                _item.type = _tmpType
                val _tmpSteps: Int
                _tmpSteps = _cursor.getInt(3)
                _item.count = _tmpSteps
                val _tmpSteps_1: Int
                _tmpSteps_1 = _cursor.getInt(4)
                _item.steps = _tmpSteps_1
                val _tmpDistance: Int
                _tmpDistance = _cursor.getInt(5)
                _item.distance = _tmpDistance
                val _tmpCalories: Int
                _tmpCalories = _cursor.getInt(6)
                _item.calories = _tmpCalories
                val _tmpLabel: String?
                if (_cursor.isNull(7)) {
                    _tmpLabel = null
                } else {
                    _tmpLabel = _cursor.getString(7)
                }
                // The label comes from did; a row with a NULL did makes !! throw, and the whole
                // call fails, not just that row.
                _item.label = _tmpLabel!!
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Returns valid rows of one type that started strictly after time, ordered by the inner ORDER
     * BY on startTime descending; a row starting exactly at time is left out.
     */
    override fun getByTypeSince(type: Int, time: Long): ArrayList<StepRecord> {
        val _sql: String = "SELECT `startTime`, `endTime`, `validTime`, `type`, `steps`, `distance`, `calories`, `did` FROM (SELECT * FROM WatchSportListEntity WHERE type=? AND startTime > ? AND validTime>0 ORDER BY startTime desc )"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
        var _argIndex: Int = 1
        // Bound in SQL order: type for the first ? and time for the second.
        _statement.bindLong(_argIndex, type.toLong())
        _argIndex = 2
        _statement.bindLong(_argIndex, time)
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
            // An empty match gives an empty list, not null.
            val _result: ArrayList<StepRecord> = ArrayList(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: StepRecord
                _item = StepRecord()
                val _tmpStartTime: Long
                _tmpStartTime = _cursor.getLong(0)
                _item.startTime = _tmpStartTime
                val _tmpEndTime: Long
                _tmpEndTime = _cursor.getLong(1)
                _item.endTime = _tmpEndTime
                val _tmpType: Int
                _tmpType = _cursor.getInt(2)
                _item.type = _tmpType
                val _tmpSteps: Int
                _tmpSteps = _cursor.getInt(3)
                _item.count = _tmpSteps
                val _tmpSteps_1: Int
                _tmpSteps_1 = _cursor.getInt(4)
                _item.steps = _tmpSteps_1
                val _tmpDistance: Int
                _tmpDistance = _cursor.getInt(5)
                _item.distance = _tmpDistance
                val _tmpCalories: Int
                _tmpCalories = _cursor.getInt(6)
                _item.calories = _tmpCalories
                val _tmpLabel: String?
                if (_cursor.isNull(7)) {
                    _tmpLabel = null
                } else {
                    _tmpLabel = _cursor.getString(7)
                }
                // Same did requirement as getAll: a NULL did makes the whole call throw.
                _item.label = _tmpLabel!!
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Uses the same endpoint overlap test as countBetween but keeps only rows whose validTime is
     * above 0. For the same window, this list can hold fewer rows than countBetween reports.
     */
    override fun getBetween(
        start: Long,
        end: Long,
    ): ArrayList<StepRecord> {
        val _sql: String = "SELECT `startTime`, `endTime`, `validTime`, `type`, `steps`, `distance`, `calories`, `did` FROM (SELECT * FROM WatchSportListEntity WHERE ((startTime BETWEEN ? AND ?)  or (endTime BETWEEN ? AND ?)) AND validTime>0 ORDER BY startTime desc )"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, start)
        _argIndex = 2
        _statement.bindLong(_argIndex, end)
        _argIndex = 3
        _statement.bindLong(_argIndex, start)
        _argIndex = 4
        // Start and end are each bound twice, once for each BETWEEN.
        _statement.bindLong(_argIndex, end)
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
            // Rows are appended in cursor order, as given by the inner ORDER BY on startTime
            // descending.
            val _result: ArrayList<StepRecord> = ArrayList(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: StepRecord
                _item = StepRecord()
                val _tmpStartTime: Long
                _tmpStartTime = _cursor.getLong(0)
                _item.startTime = _tmpStartTime
                val _tmpEndTime: Long
                _tmpEndTime = _cursor.getLong(1)
                _item.endTime = _tmpEndTime
                val _tmpType: Int
                _tmpType = _cursor.getInt(2)
                _item.type = _tmpType
                val _tmpSteps: Int
                _tmpSteps = _cursor.getInt(3)
                _item.count = _tmpSteps
                val _tmpSteps_1: Int
                _tmpSteps_1 = _cursor.getInt(4)
                _item.steps = _tmpSteps_1
                val _tmpDistance: Int
                _tmpDistance = _cursor.getInt(5)
                _item.distance = _tmpDistance
                val _tmpCalories: Int
                _tmpCalories = _cursor.getInt(6)
                _item.calories = _tmpCalories
                val _tmpLabel: String?
                if (_cursor.isNull(7)) {
                    _tmpLabel = null
                } else {
                    _tmpLabel = _cursor.getString(7)
                }
                // Same did requirement as the other StepRecord readers.
                _item.label = _tmpLabel!!
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Flow of the latest valid row of one type. The type is bound once here, so the flow keeps
     * that type for its whole life, and a different type needs a new call.
     */
    override fun observeByType(type: Int): Flow<WatchSportListEntity?> {
        val _sql: String = "SELECT * FROM WatchSportListEntity WHERE type=? AND validTime>0  ORDER BY startTime DESC LIMIT 1 "
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, type.toLong())
        return CoroutinesRoom.createFlow(database, false, arrayOf("WatchSportListEntity"), WatchSportQueryCallable(this,
                _statement))
    }

    /**
     * Same SQL and mapping as findNearest: an exact startTime match with no validTime filter,
     * returning null when no row matches.
     */
    override fun findByTime(time: Long): WatchSportListEntity? {
        val _sql: String = "SELECT * FROM WatchSportListEntity WHERE startTime=?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, time)
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
            val _cursorIndexOfStartTime: Int = getColumnIndexOrThrow(_cursor,
                "startTime")
            val _cursorIndexOfEndTime: Int = getColumnIndexOrThrow(_cursor, "endTime")
            val _cursorIndexOfValidTime: Int = getColumnIndexOrThrow(_cursor,
                "validTime")
            val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfSteps: Int = getColumnIndexOrThrow(_cursor, "steps")
            val _cursorIndexOfDistance: Int = getColumnIndexOrThrow(_cursor, "distance")
            val _cursorIndexOfCalories: Int = getColumnIndexOrThrow(_cursor, "calories")
            val _cursorIndexOfHeartRateList: Int = getColumnIndexOrThrow(_cursor,
                "heartRateList")
            val _cursorIndexOfMac: Int = getColumnIndexOrThrow(_cursor, "mac")
            val _cursorIndexOfDeviceName: Int = getColumnIndexOrThrow(_cursor,
                "deviceName")
            val _cursorIndexOfGap: Int = getColumnIndexOrThrow(_cursor, "gap")
            val _cursorIndexOfOpenId: Int = getColumnIndexOrThrow(_cursor, "openId")
            val _cursorIndexOfDid: Int = getColumnIndexOrThrow(_cursor, "did")
            val _result: WatchSportListEntity?
            if (_cursor.moveToFirst()) {
                val _tmpStartTime: Long
                _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime)
                val _tmpEndTime: Long
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime)
                val _tmpValidTime: Int
                _tmpValidTime = _cursor.getInt(_cursorIndexOfValidTime)
                val _tmpType: Int
                _tmpType = _cursor.getInt(_cursorIndexOfType)
                val _tmpSteps: Int
                _tmpSteps = _cursor.getInt(_cursorIndexOfSteps)
                val _tmpDistance: Int
                _tmpDistance = _cursor.getInt(_cursorIndexOfDistance)
                val _tmpCalories: Int
                _tmpCalories = _cursor.getInt(_cursorIndexOfCalories)
                val _tmpHeartRateList: String?
                if (_cursor.isNull(_cursorIndexOfHeartRateList)) {
                    _tmpHeartRateList = null
                } else {
                    _tmpHeartRateList = _cursor.getString(_cursorIndexOfHeartRateList)
                }
                val _tmp: List<Int>?
                _tmp = intListConverter.stringToObject(_tmpHeartRateList)
                val _tmpMac: String?
                if (_cursor.isNull(_cursorIndexOfMac)) {
                    _tmpMac = null
                } else {
                    _tmpMac = _cursor.getString(_cursorIndexOfMac)
                }
                val _tmpDeviceName: String?
                if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                    _tmpDeviceName = null
                } else {
                    _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName)
                }
                val _tmpGap: Int
                _tmpGap = _cursor.getInt(_cursorIndexOfGap)
                val _tmpOpenId: String?
                if (_cursor.isNull(_cursorIndexOfOpenId)) {
                    _tmpOpenId = null
                } else {
                    _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId)
                }
                val _tmpDid: String?
                if (_cursor.isNull(_cursorIndexOfDid)) {
                    _tmpDid = null
                } else {
                    _tmpDid = _cursor.getString(_cursorIndexOfDid)
                }
                _result =
                    WatchSportListEntity(_tmpStartTime,_tmpEndTime,_tmpValidTime,_tmpType,_tmpSteps,_tmpDistance,_tmpCalories,_tmp,_tmpMac!!,_tmpDeviceName,_tmpGap,_tmpOpenId!!,_tmpDid!!)
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Wraps the insert-then-update sequence in one outer transaction. insertAndReturnId and update
     * each begin their own transaction inside it; on Android these nest, so nothing commits until
     * the outer endTransaction, and a failure in either inner step rolls back both.
     */
    override fun upsert(entity: WatchSportListEntity) {
        database.beginTransaction()
        try {
            EntityInserter.InserterUtil.insertIfAbsent(this, entity)
            // Reached only if both inner steps return normally; an exception skips this call, and
            // the finally block rolls everything back.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
