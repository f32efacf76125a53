package steplog

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter

/**
 * The step log of a workout: a text file of the step readings, opened at [path].
 */
class StepLogWriter(path: String) {
    @JvmField
    var writer: BufferedWriter? = BufferedWriter(FileWriter(File(path), true))

    /** Whether the start-time line has been written before the first reading. */
    @JvmField
    var headerWritten = false
}
