package app.health.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Transaction
import androidx.room.Update

/**
 * Implementers supply update and insertAndReturnId. insertIfAbsent relies on insertAndReturnId
 * returning -1 when nothing was inserted.
 */
@Dao
interface EntityInserter<T : Any> {
    @Update
    fun update(entity: T)

    @Insert
    fun insertAndReturnId(entity: T): Long

    object InserterUtil {
        // Inserts the entity; when the insert is ignored (-1), the entity is updated instead.
        @Transaction
        @JvmStatic
        fun <T : Any> insertIfAbsent(inserter: EntityInserter<T>, entity: T) {
            if (inserter.insertAndReturnId(entity) == -1L) {
                inserter.update(entity)
            }
        }
    }
}
