/*
 * Declares a callback that receives a snapshot Bitmap, which may be null.
 */
package app.map.view

import android.graphics.Bitmap

interface SnapshotListener {
    fun onSnapshotReady(bitmap: Bitmap?)
}
