// Stand-in for the list set-up of the phone maker's OS widget library (not served): it gives OS
// lists their over-scroll and scroll bar; here the list is left as it is.
package listview;

import android.view.View;

public final class ListViewHelper {
    public static void setupView(View list) {
    }
}
