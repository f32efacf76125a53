package dao

import androidx.room.Dao

/** AppDatabase's heart-rate table `Hr`; no caller reads or writes it yet. */
@Dao
interface HeartRateStore
