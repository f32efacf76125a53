// Stand-in for RxJava 2's Schedulers under its shrunk name (sz.b): hands on to io.reactivex.schedulers.Schedulers.
package sz;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class b_2 {
    /** The I/O scheduler. */
    public static final Scheduler b = Schedulers.io();

    private b_2() {
    }
}
