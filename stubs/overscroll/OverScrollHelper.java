// Stand-in for the over-scroll helper of the phone maker's OS widget library (not served): the
// bounce decoration is switched on only where the OS scroll class it checks for is present, which
// this host has not, so login screens scroll plainly.
package overscroll;

import android.view.View;

public final class OverScrollHelper {
    public static boolean enabled = false;
    public static Class<?> scrollViewClass = null;

    public static boolean isSupported(View view, Class<?> viewClass) {
        return view != null && viewClass != null && viewClass.isInstance(view);
    }
}
