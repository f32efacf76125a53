/*
 * Refreshes a fixed AGPS data file. When UpdateHandler receives message 1, the old copy in dataDir
 * is deleted and a new one is downloaded from a fixed server path. AgpsDownloadListener then
 * passes the result to transferService. Callers must fill the public fields application, dataDir
 * and transferService before that message is handled. The constructor only builds a
 * CommandInterceptor whose callbacks log two ids.
 */
package agps;

import android.app.Application;
import android.os.Handler;
import android.os.Message;

import com.lormeza.syncservice.utils.LogUtils;

import java.io.File;

import callback.CommandInterceptor;

import download.Downloader;

import marker.Keep2;

import transfer.TransferService;

public final class AgpsManager {

    @Keep2
    public static AgpsManager instance;

    static final String TAG = "a";

    private static final String AGPS_NAME = "f1e1G7C7J7.pgl";
    private static final String AGPS_SERVER = "https://starcourse.rx-networks.cn/YOUR_APP_ID/";

    public TransferService transferService = null;
    public Application application = null;
    public String dataDir = null;

    /**
     * This is an inner (non-static) handler, so each instance is bound to the manager whose fields
     * updateDataFile reads; message codes other than 1 are ignored.
     */
    public final class UpdateHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1 -> {
                    LogUtils.INSTANCE.printLogD(TAG, "begin updata agps data2");
                    updateDataFile();
                }
            }
        }
    }

    private void updateDataFile() {
        // If dataDir is still null, File treats the name as a path relative to the working
        // directory, so dataDir must be set first.
        File f = new File(dataDir, AGPS_NAME);
        // The stale copy is removed before downloading because the new file is written under the
        // same name; the boolean result of delete is not used, so the download goes ahead either
        // way.
        if (f.exists()) {
            try {
                f.delete();
            } catch (Exception e) {
                LogUtils.INSTANCE.printLogE(TAG, "delete file filed, e = " + e);
            }
        }

        // The server base ends with a slash, so plain concatenation with the file name yields the
        // full download URL.
        String downsrc = AGPS_SERVER + AGPS_NAME;
        Downloader.download(application, downsrc, dataDir, AGPS_NAME, new AgpsDownloadListener(this));
    }

    public AgpsManager() {
        // Only created here; no reference to the interceptor is kept.
        new CommandInterceptor() {
            @Override
            public void onCommand(int cmdId) {
                // Command id 3 is only logged, and every other id does nothing.
                switch (cmdId) {
                    case 3:
                        LogUtils.INSTANCE.printLogD(TAG, "autoMangerAGps is false, not intercept it");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onEvent(int cmdId) {
                // Event id 239 is only logged, and all other ids fall through to no action.
                switch (cmdId) {
                    case 239:
                        LogUtils.INSTANCE.printLogD(TAG, "autoMangerAGps is false, not intercept it2");
                        break;

                    default:
                        break;
                }
            }
        };
    }
}
