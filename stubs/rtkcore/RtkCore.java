// Stand-in for the Realtek SDK's core (under the package the code names; not served): there is no
// watch link to set up.
package rtkcore;

import android.content.Context;

public final class RtkCore {
    private RtkCore() {
    }

    public static void initialize(Context context, RtkConfig rtkConfig) {
    }
}
