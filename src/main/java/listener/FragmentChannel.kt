package listener

/** A tab that follows the pull progress that its channel reports. */
interface FragmentChannel {
    fun onProgressChanged(destProgress: Float)
}
