package app.bluetooth.device;

import com.evmero.protocol.model.datas.OriginData;

/**
 * The program's own dispatch runnable, in no first-commit file: which packet of which day the reader has reached,
 * handed to its listener.
 */
public final class OriginPackageTask implements Runnable {
    public final OriginDataReader reader;
    public final int day;
    public final OriginData originData;
    public final int allPackage;
    public final int currentPackage;

    public OriginPackageTask(OriginDataReader reader, int day, OriginData originData, int allPackage, int currentPackage) {
        this.reader = reader;
        this.day = day;
        this.originData = originData;
        this.allPackage = allPackage;
        this.currentPackage = currentPackage;
    }

    @Override
    public final void run() {
        reader.originDataListener.onReadOriginProgressDetail(day, originData.getDate(), allPackage, currentPackage);
    }
}
