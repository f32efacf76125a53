/*
 * Exposes five scheduler singletons as public static fields. For four of them, the static
 * initializer reads the instance from a nested holder, rejects null with "Scheduler Supplier
 * result can't be null", and passes any throwable to ExceptionHelper.d before throwing. The fifth,
 * d, is copied from k_2.c with no check. Every field is therefore set once, when Schedulers is
 * first initialized.
 */
package app.schedulers;

import io.reactivex.rxjava3.internal.schedulers.e_2;
import io.reactivex.rxjava3.internal.schedulers.j_2;
import io.reactivex.rxjava3.internal.schedulers.k_2;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.Objects;

public final class Schedulers {

    @markers.NonNull
    public static final j_2 a;
    @markers.NonNull
    public static final io.reactivex.rxjava3.internal.schedulers.a_2 b;
    @markers.NonNull
    public static final io.reactivex.rxjava3.internal.schedulers.d_2 c;
    @markers.NonNull
    public static final k_2 d;
    @markers.NonNull
    public static final e_2 e;

    static {
        // Reading d_2.a triggers the holder's initialization, which creates its only j_2.
        j_2 firstResult;
        try {
            firstResult = d_2.a;
            Objects.requireNonNull(firstResult, "Scheduler Supplier result can't be null");
        } catch (Throwable error) {
            // The result of ExceptionHelper.d is thrown from the static initializer, so a failure
            // here stops Schedulers from being initialized.
            throw ExceptionHelper.d(error);
        }
        a = firstResult;

        io.reactivex.rxjava3.internal.schedulers.a_2 secondResult;
        try {
            secondResult = a_2.a;
            Objects.requireNonNull(secondResult, "Scheduler Supplier result can't be null");
        } catch (Throwable error) {
            throw ExceptionHelper.d(error);
        }
        b = secondResult;

        io.reactivex.rxjava3.internal.schedulers.d_2 thirdResult;
        try {
            thirdResult = b_3.a;
            Objects.requireNonNull(thirdResult, "Scheduler Supplier result can't be null");
        } catch (Throwable error) {
            throw ExceptionHelper.d(error);
        }
        c = thirdResult;

        // This field is copied from k_2.c without the null check that the other four fields get.
        d = k_2.c;

        e_2 lastResult;
        try {
            lastResult = c_2.a;
            Objects.requireNonNull(lastResult, "Scheduler Supplier result can't be null");
        } catch (Throwable error) {
            throw ExceptionHelper.d(error);
        }
        e = lastResult;
    }

    /**
     * Each holder creates its one instance when the holder class is first read, which happens
     * inside the static block above.
     */
    public static final class c_2 {
        public static final e_2 a = new e_2();
    }

    public static final class b_3 {
        public static final io.reactivex.rxjava3.internal.schedulers.d_2 a = new io.reactivex.rxjava3.internal.schedulers.d_2();
    }

    public static final class a_2 {
        public static final io.reactivex.rxjava3.internal.schedulers.a_2 a = new io.reactivex.rxjava3.internal.schedulers.a_2();
    }

    public static final class d_2 {
        public static final j_2 a = new j_2();
    }
}
