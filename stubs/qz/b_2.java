// Stands in for the shrunk name of RxJava 3's Schedulers: b = computation(), c = io().
package qz;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class b_2 {
    public static final Scheduler b = Schedulers.computation();
    public static final Scheduler c = Schedulers.io();

    private b_2() {
    }
}
