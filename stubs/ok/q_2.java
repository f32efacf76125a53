// Stands in for the shrunk name of RxAndroidBle 3's RxBleLog (not served): c is the log setup in
// force; a(...) writes a message through Timber.
package ok;

import qk.a_2;
import timber.log.Timber;

public final class q_2 {
    public static a_2 c = new a_2(Integer.MAX_VALUE, 3, 3, false, true, null);

    private q_2() {
    }

    public static void a(String message, Object... args) {
        Timber.Forest.tag("RxBle#Log").d(message, args);
    }
}
