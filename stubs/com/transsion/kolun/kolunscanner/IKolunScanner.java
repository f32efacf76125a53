// Stand-in for the Kolun OS scanner service interface (com.transsion.kolun.kolunscanner.IKolunScanner,
// an AIDL interface of the OS SDK): the service is not on this host, so Stub.asInterface finds none.
package com.transsion.kolun.kolunscanner;

import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.net.wifi.SoftApConfiguration;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.transsion.kolun.kolunscanner.parcelablebean.CustomWifiConfiguration;

import java.util.List;

public interface IKolunScanner extends IInterface {
    final class Stub {
        private Stub() {
        }

        public static IKolunScanner asInterface(IBinder binder) {
            return null;
        }
    }

    int getKolunBleScanAssistorVersion(String pkg) throws RemoteException;
    void registerScanClient(String pkg, IKolunScannerCallback client) throws RemoteException;
    void unregisterScanClient(String pkg, IKolunScannerCallback client) throws RemoteException;
    void startBleScan(String pkg, List<ScanFilter> filters, ScanSettings settings) throws RemoteException;
    void stopBleScan(String pkg) throws RemoteException;
    void refreshBleScanState(String pkg, boolean isForeground) throws RemoteException;
    boolean isScanning(String pkg) throws RemoteException;
    String[] getFactoryMacAddresses(String pkg) throws RemoteException;
    void startToastActivityInSystem(String pkg, Bundle bundle, String callerPkg, String title) throws RemoteException;
    CustomWifiConfiguration getCurrentConnectWifiConfiguration(String pkg) throws RemoteException;
    String getIpAddress(String pkg, String interfaceName) throws RemoteException;
    String getP2pIp(String pkg) throws RemoteException;
    String getP2pMac(String pkg) throws RemoteException;
    void setWifiP2pChannels(String pkg, int leftChannel, int rightChannel) throws RemoteException;
    void enableBluetooth(String pkg, boolean enable) throws RemoteException;
    String readFileUserSystemPermission(String pkg, String fileName) throws RemoteException;
    boolean is5GBand(String pkg) throws RemoteException;
    boolean setWifiEnable(String pkg, boolean enable) throws RemoteException;
    boolean connectWifi(String pkg, String ssid, String password) throws RemoteException;
    boolean setStaticIpAddressAndConnectWifi(String pkg, String ssid, String password, String ip, String gateway, String dns) throws RemoteException;
    void forgetWifiByNetworkID(String pkg, int networkId) throws RemoteException;
    SoftApConfiguration getCurrentDeviceApInfo(String pkg) throws RemoteException;
    boolean startSoftAp(String pkg, boolean open, String ssid, String key) throws RemoteException;
    boolean stopSoftAp(String pkg) throws RemoteException;
    int isWifiApOpen(String pkg) throws RemoteException;
    int getPhoneCallState(String pkg) throws RemoteException;
    boolean isBluetoothConnected(String pkg) throws RemoteException;
}
