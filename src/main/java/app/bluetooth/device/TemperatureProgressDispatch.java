package app.bluetooth.device;

import app.ble.codec.DateUtil;

/**
 * Tells the temperature listener which packet of which day has arrived, and the progress of the whole read.
 */
public final class TemperatureProgressDispatch implements Runnable {
    public final TemperatureDataReader reader;
    public final byte[] data;
    public final int allPackage;
    public final int currentPackage;
    public final float progress;

    public TemperatureProgressDispatch(TemperatureDataReader reader, byte[] data, int allPackage, int currentPackage, float progress) {
        this.reader = reader;
        this.data = data;
        this.allPackage = allPackage;
        this.currentPackage = currentPackage;
        this.progress = progress;
    }

    @Override
    public final void run() {
        // Byte 2 counts days before today.
        int day = data[2];
        reader.temperatureListener.onReadOriginProgressDetail(day, DateUtil.getDate(-day), allPackage, currentPackage);
        reader.temperatureListener.onReadOriginProgress(progress);
    }
}
