/*
 * Runnable that stops the shared BleScanManager's scan.
 */
package bluetooth.scan;

public final class StopScanTask implements Runnable {

    @Override
    public void run() {
        BleScanManager.BleScannerHolder.INSTANCE.stopScan();
    }
}
