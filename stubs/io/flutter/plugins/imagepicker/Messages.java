// Stand-in for the message types of the Flutter plugin image_picker_android (shrunk names), not served and not rebuilt:
// the picker's API (e_2) with its three option holders, as the app's message handlers name them. It picks nothing.
package io.flutter.plugins.imagepicker;

public final class Messages {
    private Messages() {
    }

    /** The picker's source of media. */
    public static final class k_2 {
    }

    /** The picker's media options. */
    public static final class f_2 {
    }

    /** The picker's general options. */
    public static final class d_2 {
    }

    /** The picker's API: picks media from a source with its options and hands the result on. */
    public interface e_2 {
        void a(k_2 source, f_2 options, d_2 generalOptions, n_2 result);
    }
}
