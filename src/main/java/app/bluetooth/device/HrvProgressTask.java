package app.bluetooth.device;

import com.evmero.protocol.model.datas.HRVOriginData;

/**
 * Tells the HRV listener which packet of which day has arrived.
 */
public final class HrvProgressTask implements Runnable {
    public final HrvOriginReader reader;
    public final int day;
    public final HRVOriginData data;
    public final int allPackage;
    public final int currentPackage;

    public HrvProgressTask(HrvOriginReader reader, int day, HRVOriginData data, int allPackage, int currentPackage) {
        this.reader = reader;
        this.day = day;
        this.data = data;
        this.allPackage = allPackage;
        this.currentPackage = currentPackage;
    }

    @Override
    public final void run() {
        reader.listener.onReadOriginProgressDetail(day, data.getDate(), allPackage, currentPackage);
    }
}
