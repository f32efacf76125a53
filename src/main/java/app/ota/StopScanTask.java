/*
 * Runnable that UpgradeCallback posts with a 15-second delay to stop the LeScanner scan.
 */
package app.ota;

public final class StopScanTask implements Runnable
{
    public final LeScanner scanner;

    public StopScanTask(LeScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void run() {
        scanner.stopScan();
    }
}
