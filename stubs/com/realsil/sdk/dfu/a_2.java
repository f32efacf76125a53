// Stand-in for the Realtek DFU SDK's start-up entry under its shrunk name (com.realsil.sdk.dfu,
// not served): a(context, debug) sets the SDK up; with no watch there is nothing to set up.
package com.realsil.sdk.dfu;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    public static void a(Context context, boolean debug) {
    }
}
