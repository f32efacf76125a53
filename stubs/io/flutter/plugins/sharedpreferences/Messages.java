// Stand-in for the Flutter plugin shared_preferences_android's generated channel code
// (io.flutter.plugins.sharedpreferences.Messages, not served and not rebuilt); only what the app calls: b_2 is the
// host API (f stores a string, i a long, under a key; b removes a key), a wraps a failure as the generated code replies it.
package io.flutter.plugins.sharedpreferences;

import android.util.Log;
import java.util.ArrayList;

public class Messages {

    public interface b_2 {
        Boolean f(String key, String value);

        Boolean i(Long value, String key);

        Boolean b(String key);
    }

    public static ArrayList<Object> a(Throwable exception) {
        ArrayList<Object> errorList = new ArrayList<>(3);
        errorList.add(exception.toString());
        errorList.add(exception.getClass().getSimpleName());
        errorList.add("Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
        return errorList;
    }
}
