/*
 * Watches scan results for the one device whose address matches the session, then stops scanning
 * and connects to it with a ConnectStateHandler bound to the same session.
 */
package app.bluetooth.device;

import android.content.Context;

import com.inuker.bluetooth.library.search.SearchResult;
import com.evmero.protocol.VPOperateManager;

import search.DeviceSearchListener;

public final class DeviceScanCallback implements DeviceSearchListener {
    public final DeviceSession session;

    public DeviceScanCallback(DeviceSession session) {
        this.session = session;
    }

    public final void onDeviceFounded(SearchResult searchResult) {
        // String.equals is case-sensitive, so an address differing only in letter case is not
        // treated as a match; non-matching results are ignored.
        if (searchResult.getAddress().equals(this.session.address)) {
            Context context = this.session.context;
            // Scanning stops before the connect call, so later results for the same address do not
            // start a second connection.
            VPOperateManager.getMangerInstance(context).stopScanDevice();
            String address = this.session.address;
            VPOperateManager.getMangerInstance(context).connectDevice(address, "deviceName", new ConnectStateHandler(this.session), new com.caltenex.u0.OadNotifyResponse());
        }
    }

    /**
     * Scan start, stop and cancel need no action; only a found device matters here.
     */
    public final void onSearchCanceled() {
    }

    public final void onSearchStarted() {
    }

    public final void onSearchStopped() {
    }
}
