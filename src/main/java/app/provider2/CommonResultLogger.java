/*
 * Logs an SDK result code at debug level, appended to a message, under a tag.
 */
package app.provider2;

import app.wiz.log.SleepDataStore;

import com.lormeza.syncservice.sdk.property.WizCommonResultCode;

public final class CommonResultLogger {
    public static void logResult(String message, WizCommonResultCode code, String tag) {
        SleepDataStore.logDebug(tag, message + code);
    }
}
