// Stand-in for the Flutter plugin camera_android_camerax's generated channel code (io.flutter.plugins.camerax.GeneratedCameraXLibrary,
// not served and not rebuilt); only what the app calls: a_2.a_3 and m0_2.a_2 are reply callbacks, s0_2 is one host API (c takes an id and a list), a wraps a failure
// as the generated code replies it (message, class name, cause and stack trace).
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

    public static ArrayList<Object> a(Throwable exception) {
        ArrayList<Object> errorList = new ArrayList<>(3);
        errorList.add(exception.toString());
        errorList.add(exception.getClass().getSimpleName());
        errorList.add("Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
        return errorList;
    }
}
