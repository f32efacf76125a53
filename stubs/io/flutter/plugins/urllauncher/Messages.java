// Stand-in for the Flutter plugin url_launcher_android's generated channel code
// (io.flutter.plugins.urllauncher.Messages, not served and not rebuilt); only what the app calls: d_2 is the host API
// (a asks whether a URL can be launched), a wraps a failure as the generated code replies it.
package io.flutter.plugins.urllauncher;

import android.util.Log;
import java.util.ArrayList;

public class Messages {

    public interface d_2 {
        Boolean a(String url);
    }

    public static ArrayList<Object> a(Throwable exception) {
        ArrayList<Object> errorList = new ArrayList<>(3);
        errorList.add(exception.toString());
        errorList.add(exception.getClass().getSimpleName());
        errorList.add("Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
        return errorList;
    }
}
