// Stand-in for the Wi-Fi connector of the Bluetooth connection SDK (shrunk name av.WifiConnector),
// which links a phone or TV found by the scan: no such device is on this host, so connect does
// nothing.
package av;

import android.content.Context;

import app.wifi3.ConnectStateListener;

public class WifiConnector {
    private final String address;
    private ConnectStateListener conProcessListener;
    private boolean connectAfterScan;

    public WifiConnector(String address, Context context) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public ConnectStateListener getConProcessListener() {
        return conProcessListener;
    }

    public void setConProcessListener(ConnectStateListener listener) {
        conProcessListener = listener;
    }

    public boolean getConnectAfterScan() {
        return connectAfterScan;
    }

    public void setConnectAfterScan(boolean connectAfterScan) {
        this.connectAfterScan = connectAfterScan;
    }

    public void connect() {
    }
}
