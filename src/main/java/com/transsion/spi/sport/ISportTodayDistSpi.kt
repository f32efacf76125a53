/*
 * Contract for daily sport totals, voice and vibration settings, and for saving, uploading and
 * downloading records. SportCommonEntity is a Parcelable record tagged with a SportSource of
 * mobile, watch or extra.
 */
package com.transsion.spi.sport

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import kotlinx.coroutines.flow.Flow

interface ISportTodayDistSpi {
    suspend fun isVoiceOpen(context: Context): Boolean?
    suspend fun isVibrateOpen(context: Context): Boolean?
    suspend fun getDaySportCalories(beginTime: Long): Int?
    suspend fun getDaySportTime(beginTime: Long): Int?
    suspend fun getDaySportTimeAndCaloriesAndSteps(beginTime: Long): SportResultBean?
    fun getAthenaMotionTypeTag(type: Int): String
    fun getTodaySportDataChangeFlow(): Flow<Int>
    fun getTodayStepDistCal(todayBaseTime: Long, now: Long): Triple<Int, Float, Int>?
    val recentRecord: SportCommonEntity?

    fun isInMotion(): Boolean
    suspend fun saveExtraRecord(duration: Long, steps: Int, cals: Int)
    fun onUploadWatchSport(startTime: Long, dataId: Int)
    suspend fun hasRepeatRecord(startTime: Long, endTime: Long): Boolean
    suspend fun downloadOneMonthSport(localDateBeginTime: Long, source: SportSource): Boolean

    /**
     * As a data class, its equals and hashCode compare the IntArrays by reference, so two beans
     * with equal contents are unequal.
     */
    data class SportResultBean(
        val time: IntArray,
        val calories: IntArray,
        val steps: IntArray
    )

    class SportCommonEntity(
        var source: SportSource = SportSource.EXTRA,
        var startTime: Long = 0L,
        var endTime: Long = 0L,
        var duration: Int = 0,
        var type: Int = 0,
        var steps: Int = 0,
        var distance: Int = 0,
        var calories: Int = 0,
        var did: String = ""
    ) : Parcelable {

        /**
         * The field order here must match the read order in createFromParcel exactly, or values
         * land in the wrong fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Stored as the enum name and read back with valueOf, which throws for a name that
            // matches no constant.
            parcel.writeString(source.name)
            parcel.writeLong(startTime)
            parcel.writeLong(endTime)
            parcel.writeInt(duration)
            parcel.writeInt(type)
            parcel.writeInt(steps)
            parcel.writeInt(distance)
            parcel.writeInt(calories)
            parcel.writeString(did)
        }

        override fun describeContents(): Int {
            return 0
        }

        object SportCommonEntityCreator : Parcelable.Creator<SportCommonEntity> {
            override fun createFromParcel(parcel: Parcel): SportCommonEntity {
                // Both readString results are forced non-null, so a parcel holding null there
                // throws instead of yielding defaults.
                return SportCommonEntity(
                    source = SportSource.valueOf(parcel.readString()!!),
                    startTime = parcel.readLong(),
                    endTime = parcel.readLong(),
                    duration = parcel.readInt(),
                    type = parcel.readInt(),
                    steps = parcel.readInt(),
                    distance = parcel.readInt(),
                    calories = parcel.readInt(),
                    did = parcel.readString()!!
                )
            }

            /**
             * Returns an array of nulls of the requested size for the framework to fill.
             */
            override fun newArray(size: Int): Array<SportCommonEntity?> {
                return arrayOfNulls(size)
            }

        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SportCommonEntity> = SportCommonEntityCreator
        }
    }

    enum class SportSource {
        MOBILE, WATCH, EXTRA
    }
}
