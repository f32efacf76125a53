/*
 * A mutable result holder pairing a success flag with a StatusDetail and an SFError. The
 * no-argument constructor leaves success false and both references null.
 */
package app.status;

import com.lordanix.siflicore.error.SFError;

import app.device.StatusDetail;

public final class StatusResult {
    public boolean success;
    public StatusDetail detail;
    public SFError error;

    public StatusResult(boolean success, StatusDetail detail, SFError error) {
        this.success = success;
        this.detail = detail;
        this.error = error;
    }

    public StatusResult() {
    }
}
