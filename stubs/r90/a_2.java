// Stands in for the shrunk name of timber.log.Timber: a = Timber.Forest; its b_2 methods hand on to
// Timber (o = tag, b = v, e = d, l = i, m = e(throwable), n = e(throwable, message)).
package r90;

import timber.log.Timber;

public final class a_2 {
    public static final b_2 a = new b_2();

    private a_2() {
    }

    public static final class b_2 {
        public void o(String tag) {
            Timber.Forest.tag(tag);
        }

        public void b(String message, Object... args) {
            Timber.Forest.v(message, args);
        }

        public void e(String message, Object... args) {
            Timber.Forest.d(message, args);
        }

        public void l(String message, Object... args) {
            Timber.Forest.i(message, args);
        }

        public void m(Throwable t) {
            Timber.Forest.e(t);
        }

        public void n(Throwable t, String message, Object... args) {
            Timber.Forest.e(t, message, args);
        }
    }
}
