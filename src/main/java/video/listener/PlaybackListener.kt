/*
 * Three playback callbacks with no defaults, so implementers must define all three.
 */
package video.listener

interface PlaybackListener {
    fun onStart()
    fun onPause()
    fun onStop()
}
