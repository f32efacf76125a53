package track

import android.location.Location
import android.location.LocationManager
import java.io.File
import java.io.FileWriter

/**
 * Writes the locations of a workout to a text file, one line a location (tag, time, latitude,
 * longitude, accuracy, speed and satellites in fix); a new segment writes a marker line.
 */
class TrackRecorder(path: String, private val tag: String) {
    private val writer = FileWriter(File(path), true)

    @Synchronized
    fun record(location: Location, satellites: Int) {
        writer.write(
            "$tag,${location.time},${location.latitude},${location.longitude}," +
                "${location.accuracy},${location.speed},$satellites\n"
        )
    }

    @Synchronized
    fun startSegment() {
        writer.write("$tag,segment\n")
    }

    @Synchronized
    fun flush() {
        writer.flush()
    }

    @Synchronized
    fun close() {
        writer.close()
    }

    companion object {
        /**
         * The segments of a track file as [record] and [startSegment] wrote them (lines of other
         * tags aside); empty segments are left out, and a missing file reads as no segment.
         */
        fun readSegments(path: String?, tag: String = "filter"): List<List<Location>> {
            val file = path?.let(::File)?.takeIf { it.isFile } ?: return emptyList()
            val segments = mutableListOf(mutableListOf<Location>())
            file.forEachLine { line ->
                val fields = line.split(',')
                if (fields[0] != tag) return@forEachLine
                if (fields.getOrNull(1) == "segment") {
                    segments.add(mutableListOf())
                } else if (fields.size >= 6) {
                    segments.last().add(Location(LocationManager.GPS_PROVIDER).apply {
                        time = fields[1].toLong()
                        latitude = fields[2].toDouble()
                        longitude = fields[3].toDouble()
                        accuracy = fields[4].toFloat()
                        speed = fields[5].toFloat()
                    })
                }
            }
            return segments.filter { it.isNotEmpty() }
        }
    }
}
