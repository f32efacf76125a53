package dao

import androidx.room.Dao

/** The blood-oxygen table's DAO of FcDatabase; no caller queries it yet. */
@Dao
abstract class OxygenDao
