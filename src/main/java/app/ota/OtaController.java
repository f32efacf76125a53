/*
 * Drives a firmware upgrade from a zip archive. startOta unpacks the zip next to itself, finds the
 * first .ufw file and starts the OTA manager with an UpgradeCallback. When the device must be
 * reached under a new address, UpgradeCallback and TargetScanListener reconnect through bleClient,
 * using the UUIDs defined here and recording progress in targetMac, newMacAddress and deviceFound.
 * The static otaInProgress and connecting flags are shared by these callbacks, and reset clears
 * them along with the per-run fields.
 */
package app.ota;

import android.util.Log;

import com.inuker.bluetooth.library.BluetoothClient;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.jieli.jl_bt_ota.util.FileUtil;
import com.jieli.jl_fatfs.utils.ZipUtil;

import java.io.File;
import java.util.UUID;

public final class OtaController
{
    public static final UUID serviceUuid;
    public static final UUID writeCharUuid;
    public static boolean otaInProgress;
    public static boolean connecting;
    public BluetoothClient bleClient;
    public String newMacAddress;
    public boolean deviceFound;
    public String targetMac;
    public OtaListener listener;

    static {
        // GattServiceCallback passes these service and write-characteristic UUIDs to the client
        // after connecting.
        serviceUuid = UUID.fromString("0000ae00-0000-1000-8000-00805F9B34FB");
        // the ae01 characteristic is parsed but not kept
        UUID.fromString("0000ae01-0000-1000-8000-00805F9B34FB");
        writeCharUuid = UUID.fromString("0000ae02-0000-1000-8000-00805F9B34FB");
        OtaController.otaInProgress = false;
        OtaController.connecting = false;
    }

    public OtaController() {
        newMacAddress = "";
        deviceFound = false;
    }

    /**
     * Depth-first search: returns pathname if it is an existing file ending in ".ufw", otherwise
     * recurses into directory entries in listFiles order and returns the first match. It returns
     * null for a null or missing path, an unlistable directory or no match. Example: "/x/fw"
     * holding "a.txt" and "sub/b.ufw" yields "/x/fw/sub/b.ufw".
     */
    public static String findFirmware(final String pathname) {
        if (pathname == null) {
            return null;
        }
        final File file = new File(pathname);
        if (!file.exists()) {
            return null;
        }
        if (file.isFile()) {
            if (pathname.endsWith(".ufw")) {
                return pathname;
            }
        }
        else if (file.isDirectory()) {
            final File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (final File file2 : listFiles) {
                    final String found = findFirmware(file2.getPath());
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    public final void reset() {
        // Called on cancel, error and stop. newMacAddress becomes null here, not the "" set by the
        // constructor.
        OtaController.otaInProgress = false;
        OtaController.connecting = false;
        deviceFound = false;
        targetMac = null;
        newMacAddress = null;
    }

    public final void startOta(final String s, final OtaListener listener2) {
        final String s2 = HBandOtaManager.LOG_TAG;
        final HBandOtaManager instance = HBandOtaManager.InstanceHolder.instance;
        // Ignored while the manager reports an upgrade already running.
        if (instance.isOTA()) {
            return;
        }
        final String join = s;
        // Only paths ending in ".zip" are accepted; anything else returns without calling the
        // listener.
        if (!join.endsWith(".zip")) {
            return;
        }
        // Splits at the last '/': "/data/ota/fw.zip" gives "/data/ota" and "fw.zip". A path with
        // no '/' makes lastIndexOf return -1, so substring throws before the try block.
        final String substring = join.substring(0, join.lastIndexOf("/"));
        final String trim = join.replace(substring + File.separator, "").trim();
        Log.d("i", "startOTA==================dirPath : " + substring);
        Log.d("i", "startOTA==================fileName : " + trim);
        try {
            // Extraction goes into the zip's own folder, so findFirmware searches that whole
            // folder, including files that were already there.
            ZipUtil.unZipFolder(join, substring);
            final String findFirmware = findFirmware(substring);
            Log.d("i", "==================unZipFolder : " + findFirmware);
            // A res.ori file in that folder is deleted before the upgrade starts.
            final File file = new File(substring + "/res.ori");
            if (file.exists()) {
                FileUtil.deleteFile(file);
            }
            // When no .ufw is found, nothing starts and the listener is never called. Exceptions
            // from unzipping are only printed.
            if (findFirmware != null) {
                listener = listener2;
                // The found path replaces the one chosen by HBandOtaManager's constructor. The
                // listener kept here is the one GattServiceCallback reports to.
                instance.getBluetoothOption().setFirmwareFilePath(findFirmware);
                instance.registerBluetoothCallback(new ConnectionEventCallback());
                instance.startOTA(new UpgradeCallback(listener2, this, findFirmware));
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static final class InstanceHolder
    {
        public static final OtaController instance;

        static {
            instance = new OtaController();
        }
    }

    /**
     * onReconnect receives the old address and the address derived for the reconnect.
     */
    public interface OtaListener
    {
        public void onReconnect(String targetMac, String newMacAddress);

        public void onOtaStopped();

        public void onOtaStarted();

        public void onOtaError(BaseError error);

        public void onDeviceReady();

        public void onDeviceConnectFailed();

        public void onProgress(float progress);
    }
}
