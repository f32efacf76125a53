package app.bluetooth.device;

/**
 * Hands a blood glucose reading to the listener: the progress byte and the value, sent in hundredths.
 */
public final class TestResultTask implements Runnable {
    public final BloodGlucoseHandler handler;
    public final int progress;
    public final int reading;

    public TestResultTask(BloodGlucoseHandler handler, int progress, int reading) {
        this.handler = handler;
        this.progress = progress;
        this.reading = reading;
    }

    @Override
    public final void run() {
        handler.listener.onBloodGlucoseDetect(progress, reading / 100.0f);
    }
}
