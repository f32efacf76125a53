/*
 * Writes tagged log lines through LogUtils. Also restores a SleepDayBean that was stored in shared
 * preferences as a Base64 string of Java-serialized bytes.
 */
package app.wiz.log;

import app.wiz.sleep.SleepDayBean;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.lormeza.syncservice.utils.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;

public final class SleepDataStore {
    /**
     * Each log helper prefixes the message with logLevel and a fixed marker string, then logs it
     * under the tag WizProvider. logWarn goes through printLogE, the same as logError.
     */
    public static void logInfo(String logLevel, String message) {
        String logMsg = logLevel + " 1.0.46 " + message;
        LogUtils.INSTANCE.printLog("WizProvider", logMsg);
    }

    public static void logError(String logLevel, String message) {
        String logMsg = logLevel + " 1.0.46 " + message;
        LogUtils.INSTANCE.printLogE("WizProvider", logMsg);
    }

    public static void logWarn(String logLevel, String message) {
        String logMsg = logLevel + " 1.0.46 " + message;
        LogUtils.INSTANCE.printLogE("WizProvider", logMsg);
    }

    public static void logDebug(String logLevel, String message) {
        String logMsg = logLevel + " 1.0.46 " + message;
        LogUtils.INSTANCE.printLogD("WizProvider", logMsg);
    }

    public static SleepDayBean loadSleepData(Context context) {
        SleepDayBean sleepDayBean = null;
        ByteArrayInputStream bis;
        bis = null;
        ObjectInputStream ois = null;
        try {
            String b64EncodedStr = context.getSharedPreferences("sleep_preference",
                    0).getString("sleep_data", "");
            // An absent or empty preference returns null before any stream is opened. The finally
            // block still runs, with both streams still null.
            if (TextUtils.isEmpty(b64EncodedStr)) {
                return null;
            }
            bis = new ByteArrayInputStream(Base64.decode(b64EncodedStr.getBytes(),
                    0));
            ois = new ObjectInputStream(bis);
            sleepDayBean =
                    (SleepDayBean) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (bis != null) {
                    bis.close();
                }
                if (ois != null) {
                    ois.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return sleepDayBean;
    }
}
