/*
 * Promotes the location service to a foreground service, showing the given notification under the
 * fixed id 8195 and declaring the location service type.
 */
package com.transsion.module.sport.service;

import android.app.Notification;
import android.content.pm.ServiceInfo;

public final class ForegroundServiceHelper {

    public static void startForegroundNotification(LocationUpdateService service, Notification notification) {
        service.startForeground(8195, notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
    }
}
