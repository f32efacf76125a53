// Stand-in for the Flutter plugin camera_android_camerax's generated channel code (io.flutter.plugins.camerax.GeneratedCameraXLibrary,
// not served and not rebuilt); only what the app calls: a_2.a_3 and m0_2.a_2 are reply callbacks, s0_2 is one host API (c takes an id and a list), a wraps a failure
// as the generated code replies it (message, class name, cause and stack trace), wrapError is the same under the name
// other handlers call; the reply callbacks f1_2.a_2, k_2.a_2, w0_2.a_2, d0_2.a_2, l1_2.a_2, z_2.a_2 and the host APIs
// y_2, b_2, g1_2, q0_2, a0_2, l0_2, t0_2 (with VideoQuality, in the plugin's order) that the app's merged handlers call.
package io.flutter.plugins.camerax;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public class GeneratedCameraXLibrary {

    /** The reply callback of one host API call (a_2.a_3, m0_2.a_2). */
    public interface a_2 {
        interface a_3<T> {
            void reply(T reply);
        }
    }

    public interface m0_2 {
        interface a_2<T> {
            void reply(T reply);
        }
    }

    public interface s0_2 {
        void c(Long identifier, List<?> values);

        Object f(Long identifier, Long cameraIdentifier, List<?> values);
    }

    public interface f1_2 {
        interface a_2<T> {
            void reply(T reply);
        }
    }

    public interface k_2 {
        interface a_2<T> {
            void reply(T reply);
        }
    }

    public interface w0_2 {
        interface a_2<T> {
            void reply(T reply);
        }
    }

    public interface d0_2 {
        interface a_2<T> {
            void reply(T reply);
        }
    }

    public interface l1_2 {
        interface a_2<T> {
            void reply(T reply);
        }
    }

    public interface z_2 {
        interface a_2<T> {
            void reply(T reply);
        }
    }

    public interface y_2 {
        void a(Long identifier, Long value);
    }

    public interface b_2 {
        void a(Long identifier);
    }

    public interface g1_2 {
        void b(Boolean value, y0_2 result);
    }

    public interface q0_2 {
        void a(Long identifier, Long value);
    }

    public interface a0_2 {
        void a(Long identifier);
    }

    public interface l0_2 {
        void a(Long identifier);
    }

    public interface t0_2 {
        Object b(Long identifier, VideoQuality quality);
    }

    public enum VideoQuality { SD, HD, FHD, UHD, LOWEST, HIGHEST }

    public static ArrayList<Object> wrapError(Throwable exception) {
        return a(exception);
    }

    public static ArrayList<Object> a(Throwable exception) {
        ArrayList<Object> errorList = new ArrayList<>(3);
        errorList.add(exception.toString());
        errorList.add(exception.getClass().getSimpleName());
        errorList.add("Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
        return errorList;
    }
}
