package track

import android.location.Location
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
}
