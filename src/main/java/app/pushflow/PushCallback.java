/*
 * Receives the outcome of building push information: either the built PushInfos or an SFError.
 */
package app.pushflow;

import com.lordanix.siflicore.error.SFError;

public interface PushCallback {

    void onInfos(PushInfos info);

    void onError(SFError error);
}
