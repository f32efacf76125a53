// Stand-in for com.caltenex.dfu.SocialAppSwitchesSource of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.dfu;

public class SocialAppSwitchesSource {
    public static int handlePackageLength(Object p0, int p1) {
        return 0;
    }
}
