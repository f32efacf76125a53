/*
 * Holds one reusable Room statement that deletes every WatchSportListEntity row, because WHERE 1=1
 * matches all.
 */
package app.health.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteAllSportsStatement(
    database: RoomDatabase,
) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM WatchSportListEntity WHERE 1=1"
}
