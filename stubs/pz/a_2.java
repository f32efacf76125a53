// Stands in for the shrunk name of RxJava 3's io.reactivex.rxjava3.internal.util.ExceptionHelper:
// a = wrapOrThrow.
package pz;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

public final class a_2 {
    private a_2() {
    }

    public static RuntimeException a(Throwable error) {
        return ExceptionHelper.wrapOrThrow(error);
    }
}
