// Stands in for the shrunk name of the Flutter plugin shared_preferences_android's generated wrapError (not
// served): a failure as the generated code replies it, as Messages.a builds it.
package w7;

import io.flutter.plugins.sharedpreferences.Messages;
import java.util.List;

public final class a_2 {
    private a_2() {
    }

    public static List<Object> a(Throwable exception) {
        return Messages.a(exception);
    }
}
