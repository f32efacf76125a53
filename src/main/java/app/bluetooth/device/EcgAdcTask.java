/*
 * Forwards one batch of ECG ADC samples to the measure handler's listener.
 */
package app.bluetooth.device;

public final class EcgAdcTask implements Runnable {
    public final EcgSampleTimerTask owner;
    public final int[] samples;

    public EcgAdcTask(EcgSampleTimerTask owner, int[] samples) {
        this.owner = owner;
        this.samples = samples;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Reaches the listener through the timer task's owner; the listener is not null-checked,
        // so it must be set before this runs.
        this.owner.owner.listener.onEcgADCChange(this.samples);
    }
}
