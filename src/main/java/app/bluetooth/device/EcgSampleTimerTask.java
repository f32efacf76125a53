/*
 * Periodically drains queued ECG samples in fixed batches of 25 and posts each batch to the
 * listener through an EcgAdcTask.
 */
package app.bluetooth.device;

import java.util.LinkedList;
import java.util.TimerTask;

public final class EcgSampleTimerTask extends TimerTask {
    public final EcgMeasureHandler owner;

    public EcgSampleTimerTask(EcgMeasureHandler owner) {
        this.owner = owner;
    }

    @Override // java.util.TimerTask
    public final void run() {
        int[] samples;
        LinkedList<Integer> list = this.owner.pendingFirst;
        // Waits until a full batch is queued: with 24 samples nothing is taken; with 30, the first
        // 25 are removed and 5 stay for the next run.
        if (list == null || list.isEmpty() || 25 > list.size()) {
            samples = null;
        } else {
            int[] values = new int[25];
            for (int i = 0; i < 25; i++) {
                // pollFirst removes from the front, so samples leave in arrival order.
                values[i] = list.pollFirst().intValue();
            }
            samples = values;
        }
        if (samples != null && samples.length != 0) {
            this.owner.post(new EcgAdcTask(this, samples));
        }
    }
}
