/*
 * Reads and writes ThreeCircleGoalEntity rows through Room, adding insert-or-update helpers on top
 * of the abstract queries. A single entity goes through EntityInserter's helper. A list is first
 * inserted in one transaction through ThreeCircleGoalDao2's insertion adapter. Entities whose
 * returned id is -1 are then passed to updateAll in a second step.
 */
package app.health.dao

import androidx.room.Dao
import androidx.room.k0_2 as Query
import androidx.room.RoomDatabase
import androidx.room.Transaction
import com.transsion.common.db.entity.ThreeCircleGoalEntity

@Dao
abstract class ThreeCircleGoalDao : EntityInserter<ThreeCircleGoalEntity> {
    @Query
    abstract fun findGoal(time: Long): ThreeCircleGoalEntity?

    @Query
    abstract fun findLatestGoal(time: Long): ThreeCircleGoalEntity?

    @Query
    abstract fun deleteAll()

    @Transaction
    open fun insertIfAbsent(entity: ThreeCircleGoalEntity) =
        EntityInserter.InserterUtil.insertIfAbsent(
            this,
            entity
        )

    /**
     * Overload for callers holding an untyped value; an argument that is not a
     * ThreeCircleGoalEntity throws ClassCastException at the cast.
     */
    open fun insertIfAbsent(o: Any) {
        insertIfAbsent(o as ThreeCircleGoalEntity)
    }

    // Inserts all entities and updates those whose insert was ignored.
    @Transaction
    open fun insertListIfAbsent(objList: List<ThreeCircleGoalEntity>) {
        // Works only on ThreeCircleGoalDao2. Any other subclass throws ClassCastException here.
        val dao = this as ThreeCircleGoalDao2
        val database: RoomDatabase = dao.__db
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        var results: List<Long>
        try {
            // Ids come back in the same order as objList, so results[i] belongs to objList[i]; for
            // example, results [5, -1, 7] queues only the second entity for update.
            results = dao.__insertionAdapter.insertAndReturnIdsList(objList)
            database.setTransactionSuccessful()
        } finally {
            // Runs even when the insert throws; setTransactionSuccessful is then skipped, so the
            // batch is rolled back and the exception reaches the caller before any update.
            database.endTransaction()
        }
        val needUpdateList = arrayListOf<ThreeCircleGoalEntity>()
        for (index in results.indices) {
            val id = results[index]
            if (id == -1L) {
                needUpdateList.add(objList[index])
            }
        }
        // The update call is skipped when every insert produced a real id.
        if (needUpdateList.isNotEmpty()) {
            dao.updateAll(
                needUpdateList
            )
        }
    }

    /**
     * Same behaviour as insertListIfAbsent, including the cast that works only on
     * ThreeCircleGoalDao2.
     */
    fun insert(objList: List<ThreeCircleGoalEntity>) = insertListIfAbsent(objList)

    /** The goal in force on the day of time. */
    fun queryByDate(time: Long): ThreeCircleGoalEntity? = findGoal(time)
}
