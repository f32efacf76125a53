/*
 * Holds the UploadListener that SocialOtaStarter installs as the OTA manager's listener.
 */
package app.ble.connect;

import device.callback.UploadListener;
import otacallback.OtaCallbackBase;

public final class OtaFailRelay extends OtaCallbackBase {
    public final UploadListener callback;
    public OtaFailRelay(UploadListener callback) { this.callback = callback; }
}
