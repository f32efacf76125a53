/*
 * Builds a Room delete adapter for WatchSportListEntity that removes the row whose startTime
 * equals the given entity's startTime. It binds only that one value, so the entity's other fields
 * play no part in which row is removed.
 */
package app.health.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.transsion.common.db.entity.WatchSportListEntity

class WatchSportDeleteAdapter(
    database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<WatchSportListEntity>(database) {
    override fun createQuery(): String = "DELETE FROM `WatchSportListEntity` WHERE `startTime` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: WatchSportListEntity) {
        statement.bindLong(1, entity.startTime)
    }
}
