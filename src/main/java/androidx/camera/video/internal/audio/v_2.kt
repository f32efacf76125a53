/*
 * Runs one of three deferred actions chosen by kind: 0 shuts down a y_2 stream, 1 calls
 * FileBrowseManager.a, and any other value requests a new layout pass for a section seekbar.
 */
package androidx.camera.video.internal.audio

import com.jieli.jl_filebrowse.FileBrowseManager
import com.transsion.widgetslib.widget.seekbar.OSSectionSeekbar

public class v_2 public constructor(target: Any?, kind: Int) : Runnable {

    public val target: Any?
    public val kind: Int
    public override fun run() {
        when (kind) {
            0 -> {
                val stream: y_2 =
                    target as y_2
                // Only f and c are reset under the lock on e, so code synchronizing on e sees both
                // change together.
                stream.k.set(false)
                stream.g.stop()
                synchronized(stream.e) {
                    stream.f = null
                    stream.c.clear()
                }
            }
            1 -> {
                val manager: FileBrowseManager =
                    target as FileBrowseManager
                FileBrowseManager.a(manager)
            }
            else -> {
                val seekbar: OSSectionSeekbar =
                    target as OSSectionSeekbar
                seekbar.requestLayout()
            }
        }
    }

    init {
        this.target = target
        this.kind = kind
    }
}
