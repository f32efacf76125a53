// Stand-in for the Palm ID sign-in SDK's JavaScript bridge (shrunk name jsbridge.PalmJsBridge), an
// outside sign-in service not available here: the authorise page's scripts find no methods on it.
package jsbridge;

import android.content.Context;

public class PalmJsBridge {
    public final Context context;

    public PalmJsBridge(Context context) {
        this.context = context;
    }
}
