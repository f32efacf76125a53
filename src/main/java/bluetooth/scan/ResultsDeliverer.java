/*
 * Runnable that hands its scanner's collected list to onScanResults.
 */
package bluetooth.scan;

public final class ResultsDeliverer implements Runnable {

    public final BaseBleScanner owner;

    public ResultsDeliverer(BaseBleScanner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.onScanResults(owner.devices);
    }
}
