/*
 * Holds a SpaceBinFlag together with a binary file as one immutable value.
 */
package melritec

import java.io.File

data class FcDialCustomParams(
    val spaceBinFlag: SpaceBinFlag,
    val binFile: File
)
