/*
 * Notifies an LrcReadObserver that a lyrics read has started. Also provides a helper that appends
 * a message to a builder and logs the builder's full accumulated text under a tag.
 */
package app.camera;

import android.util.Log;

import com.jieli.jl_filebrowse.interfaces.lrc.LrcReadObserver;
import com.jieli.jl_filebrowse.tool.CallbackImpl;

public final class LrcCallback implements CallbackImpl {
    @Override
    public void onCallback(Object obj) {
        ((LrcReadObserver) obj).onLrcReadStart();
    }

    public static void appendAndLog(StringBuilder builder, String message, String tag) {
        builder.append(message);
        // Logs everything the builder holds, not just this message.
        Log.d(tag, builder.toString());
    }
}
