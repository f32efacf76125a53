// Stands in for the shrunk name of RxJava 3's io.reactivex.rxjava3.exceptions.Exceptions:
// a = throwIfFatal.
package hz;

import io.reactivex.rxjava3.exceptions.Exceptions;

public final class a_2 {
    private a_2() {
    }

    public static void a(Throwable t) {
        Exceptions.throwIfFatal(t);
    }
}
