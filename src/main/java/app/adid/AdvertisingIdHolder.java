/*
 * Keeps the advertising id in a static field that starts empty. When the field is null or empty,
 * getAdvertisingId starts a background thread that fetches the id through AdvertisingIdClient and
 * logs it, and the caller still gets the current value at once. Every call made while the field is
 * still empty starts another thread.
 */
package app.adid;

import app.annotation.KeepClass;

import et.AppContextHolder;

import logging.ResultLogger;

@KeepClass
public final class AdvertisingIdHolder {
    public static String advertisingId = "";

    public static String getAdvertisingId() {
        String currentId = advertisingId;
        if (currentId == null || currentId.length() == 0) {
            // Fetched in the background; this call still returns the current value
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    try {
                        advertisingId = AdvertisingIdClient.getInfo(AppContextHolder.get()).id;
                        ResultLogger.log(4, "TAG", "advertisingId is " + advertisingId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
        // Reads the field again rather than currentId, so a fetch that has already finished is
        // picked up.
        return advertisingId;
    }
}
