package app.device

/**
 * The connector's log and data-sync side; the block and chunk syncs report through its listener.
 */
interface DeviceLogApi {

    /** Told the size in bytes of each block or chunk a sync receives. */
    interface ProgressListener {
        fun onProgress(size: Int)
    }
}
