/*
 * Receives the track-point count. A positive count queues a TrackDataTask that feeds the merger.
 * Zero or less calls the merger directly with two empty lists, so the sessions are still finished
 * and passed on, just without points.
 */
package app.ble.connect;

import app.ble.request.TrackDataTask;
import device.callback.IntCallback;
import device.callback.TwoListCallback;
import java.util.ArrayList;

public final class SleepMergeCallback extends IntCallback {
    public final TwoListCallback merger;
    public SleepMergeCallback(SleepDataMerger merger) { this.merger = merger; }

    @Override
    public final void onSuccess(int trackCount) {
        TwoListCallback merger = this.merger;
        if (trackCount <= 0) {
            merger.onResult(new ArrayList(), new ArrayList());
            return;
        }

        TrackDataTask task = new TrackDataTask(trackCount, merger);
        BleConnectionHub.enqueue(task);
    }

    @Override
    public final void onFail(int errorCode) {
        merger.onFail(errorCode);
    }
}
