/*
 * Base dial listener that logs each dial change's message at error level, tagged with the runtime
 * subclass's simple name, then passes the change to next if set.
 */
package app.watch;

import com.jieli.jl_rcsp.util.JL_Log;

public abstract class LoggingListener implements ExtendedDialListener {
    public final String tag;
    public DialChangeListener next;

    public LoggingListener() {
        this.tag = this.getClass().getSimpleName();
    }

    @Override
    public final void onDialChanged(DialError error) {
        this.log(error.message);
        if (next != null) {
            next.onDialChanged(error);
        }

    }

    public final void log(String message) {
        message = "onTestLog------>" + message;
        JL_Log.e(this.tag, message);
    }
}
