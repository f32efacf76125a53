package network;

import com.lormeza.syncservice.ota.network.OtaVersionInfo;

/** The answer of a firmware version query: the HTTP status (or -1 with no answer) and the parsed body. */
public interface VersionResultCallback {
    void onResult(int code, OtaVersionInfo result);
}
