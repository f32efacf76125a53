/*
 * Wraps a remote IKolunScanner binder, fetched from the "BleScanAssistor" module of the Kolun
 * system service, behind a lazily created process-wide singleton. initKolunScanner stores a weak
 * reference to the caller's Context and fetches the binder. The registration and version calls
 * invoke it on demand, and later calls reuse both. Most public operations first check that the
 * cached binder is non-null and alive, then that the stored Context still yields a package name.
 * They then forward that package name with their arguments over binder. A RemoteException is
 * logged and turned into a fallback value (false, -1, null or ""), so callers cannot tell an
 * unreachable service from a negative answer.
 */
package com.transsion.kolun.kolunscanner;

import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.net.wifi.SoftApConfiguration;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.transsion.kolun.Kolun;
import com.transsion.kolun.kolunscanner.parcelablebean.CustomWifiConfiguration;
import com.transsion.kolun.util.KolunLog;

import java.lang.ref.WeakReference;
import java.util.List;

public class KolunScannerManager {
    private final String TAG = "KolunScannerManager";
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a partly constructed instance.
     */
    private static volatile KolunScannerManager mInstance;
    /**
     * Module name passed to Kolun.getModule; the returned binder is the one wrapped as
     * IKolunScanner.
     */
    public static final String MODULE_KOLUN_SCANNER_ASSISTOR = "BleScanAssistor";

    public static final String KEY_SCAN_RESULT = "com.transsion.kolun.kolunscanner.key_scan_result";
    public static final String KEY_TOAST_BUNDLE = "com.transsion.kolun.kolunscanner.key_toast_bundle";

    /**
     * Cached remote proxy, null until initKolunScanner succeeds; it can go stale when the remote
     * process dies, which isKolunScannerAlive detects through the binder.
     */
    private IKolunScanner mKolunScanner;
    /**
     * Held weakly so the singleton does not keep an Activity alive; once it is cleared or
     * collected, getPackageName yields "" and the calls that depend on it return their fallback.
     */
    private WeakReference<Context> mContext;

    /**
     * Private so getInstance is the only way to obtain an instance.
     */
    private KolunScannerManager() {
    }

    /**
     * The outer null check skips locking once the instance exists; the inner check stops two
     * threads that both saw null from each creating one.
     */
    public static KolunScannerManager getInstance() {
        if (null == mInstance) {
            synchronized (KolunScannerManager.class) {
                if (null == mInstance) {
                    mInstance = new KolunScannerManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns "" when no Context was ever stored, the reference was cleared by unregistering, or
     * the referent was collected; callers treat "" as "no caller identity".
     */
    private String getPackageName() {
        return mContext != null && mContext.get() != null ? mContext.get().getPackageName() : "";
    }

    /**
     * Checks null before liveness so that asBinder is never called on a missing proxy, and logs
     * which of the two conditions failed.
     */
    private boolean isKolunScannerAlive() {
        if (null == mKolunScanner) {
            KolunLog.w(TAG, "mKolunScanner is null");
            return false;
        }
        if (!mKolunScanner.asBinder().isBinderAlive()) {
            KolunLog.w(TAG, "mKolunScanner is binder dead");
            return false;
        }
        return null != mKolunScanner && mKolunScanner.asBinder().isBinderAlive();
    }


    /**
     * The Context is stored before the service check, so getPackageName has a value even when the
     * service is absent. An existing live proxy is kept rather than refetched.
     */
    public void initKolunScanner(Context context) {
        mContext = new WeakReference<Context>(context);
        if (!isKolunExists()) {
            KolunLog.w(TAG, "Kolun System Service not exists");
            return;
        }
        if (!isKolunScannerAlive()) {
            try {
                // For an AIDL stub, asInterface of a null binder yields null, so a missing module
                // leaves mKolunScanner null and later liveness checks report it dead; exceptions
                // leave the previous value in place.
                mKolunScanner = IKolunScanner.Stub.asInterface(new Kolun(context).getModule(MODULE_KOLUN_SCANNER_ASSISTOR));
                KolunLog.w(TAG, "initKolunScanner init IKolunScanner ");
            } catch (Exception e) {
                KolunLog.w(TAG, "initKolunScanner,err:" + e.toString());
            }
        } else {
            KolunLog.w(TAG, "IKolunScanner already init");
        }
    }

    /**
     * Static check on the Kolun system service, independent of this instance's cached proxy.
     */
    public boolean isKolunExists() {
        return Kolun.isSystemServiceExists();
    }

    /**
     * Returns false unless a live proxy was already obtained, even if the module itself exists;
     * only then does it query the module again with the given context.
     */
    public boolean isBleAssistorExist(Context context) {
        if (!isKolunExists() || !isKolunScannerAlive()) {
            KolunLog.w(TAG, "mKolunScanner is dead");
            return false;
        }
        IBinder ibinder = new Kolun(context).getModule(MODULE_KOLUN_SCANNER_ASSISTOR);
        return null != ibinder;
    }

    /**
     * Returns -1 in three cases: the service is missing, initialisation leaves no live proxy, or
     * any exception is thrown, since this method catches Exception rather than only
     * RemoteException.
     */
    public int getBleAssistorVersion(Context context) {
        if (!isKolunExists()) {
            KolunLog.w(TAG, "kolun is not exists");
            return -1;
        }
        // Stored here as well because initKolunScanner is skipped when the proxy is already alive,
        // and the remote call below needs the package name.
        mContext = new WeakReference<Context>(context);
        try {
            if (!isKolunScannerAlive()) {
                initKolunScanner(context);
                KolunLog.w(TAG, "getBleAssistorVersion init IKolunScanner ");
            }
            // Checked again because initKolunScanner signals failure only through the log.
            if (isKolunScannerAlive()) {
                return mKolunScanner.getKolunBleScanAssistorVersion(getPackageName());
            }
        } catch (Exception e) {
            KolunLog.w(TAG, "getBleAssistorVersion,err:", e);
        }
        return -1;
    }

    /**
     * when other app init KolunScannerManager be sure to call it to register your client
     *
     * @param register true:register  ,false: unregister
     * @param client   Callback
     */
    public void registerKolunCallback(Context context, String packageName, boolean register, IKolunScannerCallback client) {
        // Lazy init, then a second liveness check because initKolunScanner can fail silently.
        if (!isKolunScannerAlive()) {
            initKolunScanner(context);
        }
        if (!isKolunScannerAlive()) {
            KolunLog.w(TAG, "mKolunScanner is dead");
            return;
        }
        // A caller whose own package name lacks this prefix is redirected to the three-argument
        // overload, which ignores the packageName argument and registers under the caller's own
        // package.
        if (!context.getPackageName().startsWith("com.transsion.iotservice")) {
            KolunLog.w(TAG, "only ObrevoService can call this method,current is :" + context.getPackageName() + ",now call default registerKolunCallback method.");
            registerKolunCallback(context, register, client);
            return;
        }
        try {
            KolunLog.i(TAG, "registerKolunCallback ObrevoService package name :" + packageName + ",register:" + register);
            if (register) {//register callback
                // Registration also replaces the stored Context; later calls then send this
                // context's package name, not the packageName registered here.
                mContext = new WeakReference<>(context);
                mKolunScanner.registerScanClient(packageName, client);
            } else {//unregister callback
                // Clearing the weak reference makes getPackageName return "" afterwards. Calls
                // that need it then return their fallback until a later register or init stores a
                // Context again.
                mContext.clear();
                mKolunScanner.unregisterScanClient(packageName, client);
            }
        } catch (RemoteException e) {
            KolunLog.w(TAG, "registerKolunCallback,err:", e);
        }
    }

    /**
     * when other app init KolunScannerManager be sure to call it to register your client
     *
     * @param register true:register  ,false: unregister
     * @param client   Callback
     */
    public void registerKolunCallback(Context context, boolean register, IKolunScannerCallback client) {
        // Same lazy init and re-check as the other overload.
        if (!isKolunScannerAlive()) {
            initKolunScanner(context);
        }
        if (!isKolunScannerAlive()) {
            KolunLog.w(TAG, "mKolunScanner is dead");
            return;
        }
        try {
            KolunLog.i(TAG, "registerKolunCallback,package name :" + context.getPackageName() + ",register:" + register);
            // Both branches identify the client by the context's own package name, so the same
            // context should be used to unregister as was used to register.
            if (register) {//register callback
                mContext = new WeakReference<>(context);
                mKolunScanner.registerScanClient(context.getPackageName(), client);
            } else {//unregister callback
                mContext.clear();
                mKolunScanner.unregisterScanClient(context.getPackageName(), client);
            }
        } catch (RemoteException e) {
            KolunLog.w(TAG, "registerKolunCallback,err:", e);
        }
    }


    /**
     * Does not initialise lazily, so initKolunScanner or a registration must have produced a live
     * proxy first.
     */
    public void startKolunBleScan(List<ScanFilter> filters, ScanSettings settings) {
        if (!isKolunScannerAlive()) {
            KolunLog.w(TAG, "mKolunScanner is dead");
            return;
        }
        if (getPackageName().isEmpty()) {
            KolunLog.w(TAG, "mContext is null");
            return;
        }
        try {
            mKolunScanner.startBleScan(getPackageName(), filters, settings);
        } catch (RemoteException e) {
            KolunLog.w(TAG, "startKolunBleScan,err:", e);
        }
    }

    /**
     * Uses the passed context's package rather than the stored one, so it still works after
     * unregistering has cleared the stored Context.
     */
    public void stopKolunBleScan(Context context) {
        if (!isKolunScannerAlive()) {
            KolunLog.w(TAG, "mKolunScanner is dead");
            return;
        }
        try {
            mKolunScanner.stopBleScan(context.getPackageName());
        } catch (RemoteException e) {
            KolunLog.w(TAG, "stopKolunBleScan,err:", e);
        }
    }

    /**
     * Like stopKolunBleScan, takes the package name from the argument; isForeground is forwarded
     * unchanged.
     */
    public void refreshBleScanState(Context context, boolean isForeground) {
        if (!isKolunScannerAlive()) {
            KolunLog.w(TAG, "mKolunScanner is dead");
            return;
        }
        try {
            mKolunScanner.refreshBleScanState(context.getPackageName(), isForeground);
        } catch (RemoteException e) {
            KolunLog.w(TAG, "stopKolunBleScan,err:", e);
        }
    }

    /**
     * False covers "not scanning", a dead proxy, a missing Context and a failed remote call alike.
     */
    public boolean isKolunBleScanning() {
        if (!isKolunScannerAlive()) {
            KolunLog.w(TAG, "mKolunScanner is dead");
            return false;
        }
        if (getPackageName().isEmpty()) {
            KolunLog.w(TAG, "mContext is null");
            return false;
        }
        try {
            return mKolunScanner.isScanning(getPackageName());
        } catch (RemoteException e) {
            KolunLog.w(TAG, "isKolunBleScanning,err:", e);
        }
        return false;

    }

    /**
     * Null means the proxy is dead, no Context is stored or the call failed; otherwise it is
     * whatever array the remote side returns.
     */
    public String[] getFactoryMacAddresses() {
        if (!isKolunScannerAlive()) {
            KolunLog.w(TAG, "mKolunScanner is dead");
            return null;
        }
        if (getPackageName().isEmpty()) {
            KolunLog.w(TAG, "mContext is null");
            return null;
        }
        try {
            return mKolunScanner.getFactoryMacAddresses(getPackageName());
        } catch (RemoteException e) {
            KolunLog.w(TAG, "getFactoryMacAddresses,err:", e);
        }
        return null;
    }

    /**
     * Asks the system side to show a toast activity on behalf of the given context's package.
     *
     * @param bundle  toast data
     * @param context caller whose package name is passed on
     * @param title
     */
    public void startToastActivity(Bundle bundle, Context context, String title) {
        // Needs both a live proxy and a stored Context, because the stored package name is sent as
        // the caller.
        if (!isKolunScannerAlive()) {
            KolunLog.w(TAG, "mKolunScanner is dead");
            return;
        }
        if (getPackageName().isEmpty()) {
            KolunLog.w(TAG, "mContext is null");
            return;
        }
        try {
            // Sends two package names, the stored one first and the passed context's second; they
            // differ when the two Contexts belong to different packages.
            mKolunScanner.startToastActivityInSystem(getPackageName(), bundle, context.getPackageName(), title);
        } catch (RemoteException e) {
            KolunLog.w(TAG, "startToastActivity,err:", e);
        }
    }

    /**
     * Returns the parcelable configuration built by the remote side, or null on any of the usual
     * failures.
     */
    public CustomWifiConfiguration getCurrentConnectWifiConfiguration() {
        if (!isKolunScannerAlive()) {
            KolunLog.w(TAG, "mKolunScanner is dead");
            return null;
        }
        if (getPackageName().isEmpty()) {
            KolunLog.w(TAG, "mContext is null");
            return null;
        }
        try {
            return mKolunScanner.getCurrentConnectWifiConfiguration(getPackageName());
        } catch (RemoteException e) {
            KolunLog.w(TAG, "getCurrentConnectWifiConfiguration,err:", e);
        }
        return null;
    }

    /**
     * The interface name is forwarded as is; null is returned when the remote side is unreachable.
     */
    public String getIpAddress(String interfaceName) {
        if (!isKolunScannerAlive()) {
            KolunLog.w(TAG, "mKolunScanner is dead");
            return null;
        }
        if (getPackageName().isEmpty()) {
            KolunLog.w(TAG, "mContext is null");
            return null;
        }
        try {
            return mKolunScanner.getIpAddress(getPackageName(), interfaceName);
        } catch (RemoteException e) {
            KolunLog.w(TAG, "getIpAddress,err:", e);
        }
        return null;
    }

    /**
     * Same guard pattern; null signals failure rather than an empty address.
     */
    public String getP2pIp() {
        if (!isKolunScannerAlive()) {
            KolunLog.w(TAG, "mKolunScanner is dead");
            return null;
        }
        if (getPackageName().isEmpty()) {
            KolunLog.w(TAG, "mContext is null");
            return null;
        }
        try {
            return mKolunScanner.getP2pIp(getPackageName());
        } catch (RemoteException e) {
            KolunLog.w(TAG, "getP2pIp,err:", e);
        }
        return null;
    }

    /**
     * Null is the failure value, as in getP2pIp.
     */
    public String getP2pMac() {
        if (!isKolunScannerAlive()) {
            KolunLog.w(TAG, "mKolunScanner is dead");
            return null;
        }
        if (getPackageName().isEmpty()) {
            KolunLog.w(TAG, "mContext is null");
            return null;
        }
        try {
            return mKolunScanner.getP2pMac(getPackageName());
        } catch (RemoteException e) {
            KolunLog.w(TAG, "getP2pMac,err:", e);
        }
        return null;
    }

    /**
     * Both channel numbers are forwarded without any range check on this side.
     */
    public void setWifiP2pChannels(int leftChannel, int rightChannel) {
        if (!isKolunScannerAlive()) {
            KolunLog.w(TAG, "mKolunScanner is dead");
            return;
        }
        if (getPackageName().isEmpty()) {
            KolunLog.w(TAG, "mContext is null");
            return;
        }
        try {
            mKolunScanner.setWifiP2pChannels(getPackageName(), leftChannel, rightChannel);
        } catch (RemoteException e) {
            KolunLog.w(TAG, "getPhoneCallState,err:", e);
        }
    }

    /**
     * Fire-and-forget; no result reports whether the state actually changed.
     */
    public void enableBluetooth(boolean enable) {
        if (!isKolunScannerAlive()) {
            KolunLog.w(TAG, "mKolunScanner is dead");
            return;
        }
        if (getPackageName().isEmpty()) {
            KolunLog.w(TAG, "mContext is null");
            return;
        }
        try {
            mKolunScanner.enableBluetooth(getPackageName(), enable);
        } catch (RemoteException e) {
            KolunLog.w(TAG, "enableBluetooth,err:", e);
        }
    }

    /**
     * Unlike the other getters, failure yields "" rather than null, so callers cannot tell a
     * failure from an empty result.
     */
    public String readFileUserSystemPermission(String fileName) {
        if (!isKolunScannerAlive()) {
            KolunLog.w(TAG, "mKolunScanner is dead");
            return "";
        }
        if (getPackageName().isEmpty()) {
            KolunLog.w(TAG, "mContext is null");
            return "";
        }
        try {
            return mKolunScanner.readFileUserSystemPermission(getPackageName(), fileName);
        } catch (RemoteException e) {
            KolunLog.w(TAG, "readFileUserSystemPermission,err:", e);
        }
        return "";
    }

    /**
     * False is both the "not 5 GHz" answer and the failure value.
     */
    public boolean is5GBand() {
        if (!isKolunScannerAlive()) {
            KolunLog.w(TAG, "mKolunScanner is dead");
            return false;
        }
        if (getPackageName().isEmpty()) {
            KolunLog.w(TAG, "mContext is null");
            return false;
        }
        try {
            return mKolunScanner.is5GBand(getPackageName());
        } catch (RemoteException e) {
            KolunLog.w(TAG, "is5GBand,err:", e);
        }
        return false;
    }

    /**
     * Returns the remote side's result, or false if the call never reached it.
     */
    public boolean setWifiEnable(boolean enable) {
        if (!isKolunScannerAlive()) {
            KolunLog.w(TAG, "mKolunScanner is dead");
            return false;
        }
        if (getPackageName().isEmpty()) {
            KolunLog.w(TAG, "mContext is null");
            return false;
        }
        try {
            return mKolunScanner.setWifiEnable(getPackageName(), enable);
        } catch (RemoteException e) {
            KolunLog.w(TAG, "setWifiEnable,err:", e);
        }
        return false;
    }

    /**
     * Returns the remote result, or false when the proxy is dead, no Context is stored or the call
     * fails.
     */
    public boolean connectWifi(String ssid, String password, String optimizeChannel, String ipAddress, String netmask) {
        if (!isKolunScannerAlive()) {
            KolunLog.w(TAG, "mKolunScanner is dead");
            return false;
        }
        if (getPackageName().isEmpty()) {
            KolunLog.w(TAG, "mContext is null");
            return false;
        }
        try {
            return mKolunScanner.connectWifi(getPackageName(), ssid, password);
        } catch (RemoteException e) {
            KolunLog.w(TAG, "connectWifi,err:", e);
        }
        return false;
    }

    /**
     * All five connection parameters are forwarded together, with the stored package name first.
     */
    public boolean setStaticIpAddressAndConnectWifi(String ssid, String password, String ip, String gateway, String dns) {
        if (!isKolunScannerAlive()) {
            KolunLog.w(TAG, "mKolunScanner is dead");
            return false;
        }
        if (getPackageName().isEmpty()) {
            KolunLog.w(TAG, "mContext is null");
            return false;
        }
        try {
            return mKolunScanner.setStaticIpAddressAndConnectWifi(getPackageName(), ssid, password, ip, gateway, dns);
        } catch (RemoteException e) {
            KolunLog.w(TAG, "setStaticIpAddressAndConnectWifi,err:", e);
        }
        return false;
    }

    /**
     * Passes the network ID through unchanged; no result is returned.
     */
    public void forgetWifiByNetworkID(int networkId) {
        if (!isKolunScannerAlive()) {
            KolunLog.w(TAG, "mKolunScanner is dead");
            return;
        }
        if (getPackageName().isEmpty()) {
            KolunLog.w(TAG, "mContext is null");
            return;
        }
        try {
            mKolunScanner.forgetWifiByNetworkID(getPackageName(), networkId);
        } catch (RemoteException e) {
            KolunLog.w(TAG, "forgetWifiByNetworkID,err:", e);
        }
    }

    /**
     * Null when unavailable; otherwise the remote side's SoftApConfiguration.
     */
    public SoftApConfiguration getCurrentDeviceApInfo() {
        if (!isKolunScannerAlive()) {
            KolunLog.w(TAG, "mKolunScanner is dead");
            return null;
        }
        if (getPackageName().isEmpty()) {
            KolunLog.w(TAG, "mContext is null");
            return null;
        }
        try {
            return mKolunScanner.getCurrentDeviceApInfo(getPackageName());
        } catch (RemoteException e) {
            KolunLog.w(TAG, "getCurrentDeviceApInfo,err:", e);
        }
        return null;
    }


    /**
     * The open flag, SSID and key are forwarded in that order after the package name.
     */
    public boolean startSoftAp(boolean open, String ssid, String key) {
        if (!isKolunScannerAlive()) {
            KolunLog.w(TAG, "mKolunScanner is dead");
            return false;
        }
        if (getPackageName().isEmpty()) {
            KolunLog.w(TAG, "mContext is null");
            return false;
        }
        try {
            return mKolunScanner.startSoftAp(getPackageName(), open, ssid, key);
        } catch (RemoteException e) {
            KolunLog.w(TAG, "startSoftAp,err:", e);
        }
        return false;
    }

    /**
     * Returns the remote result, or false on any failure.
     */
    public boolean stopSoftAp() {
        if (!isKolunScannerAlive()) {
            KolunLog.w(TAG, "mKolunScanner is dead");
            return false;
        }
        if (getPackageName().isEmpty()) {
            KolunLog.w(TAG, "mContext is null");
            return false;
        }
        try {
            return mKolunScanner.stopSoftAp(getPackageName());
        } catch (RemoteException e) {
            KolunLog.w(TAG, "stopSoftAp,err:", e);
        }
        return false;
    }

    /**
     * Returns an int rather than a boolean, with -1 reserved here for failure; other values come
     * from the remote side.
     */
    public int isWifiApOpen() {
        if (!isKolunScannerAlive()) {
            KolunLog.w(TAG, "mKolunScanner is dead");
            return -1;
        }
        if (getPackageName().isEmpty()) {
            KolunLog.w(TAG, "mContext is null");
            return -1;
        }
        try {
            return mKolunScanner.isWifiApOpen(getPackageName());
        } catch (RemoteException e) {
            KolunLog.w(TAG, "isWifiApOpen,err:", e);
        }
        return -1;
    }

    /**
     * -1 marks failure; any other value is the remote side's answer.
     */
    public int getPhoneCallState() {
        if (!isKolunScannerAlive()) {
            KolunLog.w(TAG, "mKolunScanner is dead");
            return -1;
        }
        if (getPackageName().isEmpty()) {
            KolunLog.w(TAG, "mContext is null");
            return -1;
        }
        try {
            return mKolunScanner.getPhoneCallState(getPackageName());
        } catch (RemoteException e) {
            KolunLog.w(TAG, "getPhoneCallState,err:", e);
        }
        return -1;
    }

    /**
     * The last guarded forwarder; false again doubles as the failure value.
     */
    public boolean isBluetoothConnected() {
        if (!isKolunScannerAlive()) {
            KolunLog.w(TAG, "mKolunScanner is dead");
            return false;
        }
        if (getPackageName().isEmpty()) {
            KolunLog.w(TAG, "mContext is null");
            return false;
        }
        try {
            return mKolunScanner.isBluetoothConnected(getPackageName());
        } catch (RemoteException e) {
            KolunLog.w(TAG, "isBluetoothConnected,err:", e);
        }
        return false;
    }
}
