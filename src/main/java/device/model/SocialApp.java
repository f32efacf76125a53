/*
 * Stores only an int type; every other value in its text form is a fixed placeholder.
 */
package device.model;

import java.util.Arrays;

public final class SocialApp
{
    public int type;

    public SocialApp(int paramInt)
    {
        this.type = paramInt;
    }

    public SocialApp() {
    }

    @Override
    public String toString() {
        // bundleId, iconBin and iconWidth always print as fixed values, and Arrays.toString on a
        // null array yields "null".
        return (new StringBuilder()).append("SocialApp{bundleId='null', type=").append(type).append(", iconBin=").append(Arrays.toString((byte[]) null)).append(", iconWidth=0}").toString();
    }
}
