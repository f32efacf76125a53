/*
 * Gathers static helpers that turn a Throwable into a three-item error list, start a background
 * request thread, drain a queue into an observer until it terminates, write a big-endian int and
 * compare objects with null allowed. drainLoop polls and emits items. After each poll it asks
 * checkTerminated whether to stop, and checkTerminated clears the queue and disposes the resource
 * when it does.
 */
package app.net;

import android.util.Log;

import io.flutter.plugins.sharedpreferences.SharedPreferencesError;

import java.util.HashMap;
import java.util.List;

import callback.ActivityResultListener;

import disposables.ResultLogger;

import observers.StreamObserver;

import queues.MassDataTransfer;
import queues.TransferService;

import streams.ByteSink;

public final class FlowUtils {

/**
 * A SharedPreferencesError keeps its own code and details; any other error becomes its simple
 * class name, its toString, and a text joining the cause with the full stack trace.
 */
public static List<Object> toErrorList(Throwable error) {
    List<Object> errorList;
    if (error instanceof SharedPreferencesError) {
        String code = ((SharedPreferencesError)error).getCode();
        String message = error.getMessage();
        Object details = ((SharedPreferencesError)error).getDetails();
        errorList = kotlin.collections.n_2.g(new Object[]{code, message, details});
    } else {
        errorList = kotlin.collections.n_2.g(new String[]{error.getClass().getSimpleName(), error.toString(), "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)});
    }

    return errorList;
}



public static void runInBackground(String name, HashMap params, ActivityResultListener callback) {
    Thread thread = new BackgroundWorker(callback, name, params).thread;
    if (thread != null) {
        thread.start();
    }

}




public static void drainLoop(final MassDataTransfer queue, final StreamObserver observer, final ResultLogger disposable, final io.reactivex.internal.util.c_2 state) {
    int missed = 1;

    while(true) {
        while(!checkTerminated(state.c(), queue.isEmpty(), observer, queue, disposable, state)) {
            while(true) {
                boolean done = state.c();
                Object v = queue.poll();

                boolean empty = v == null;

                // The done value is read before the poll, so a done flag with a non-null item
                // still emits that item; completion waits for a poll that returns null.
                if (checkTerminated(done, empty, observer, queue, disposable, state)) {
                    return;
                }

                if (empty) {
                    break;
                }

                state.b(observer, v);
            }

            // A nonzero result repeats the check and drain; zero ends the loop and returns.
            missed = state.a(-missed);
            if (missed == 0) {
                break;
            }
        }

        return;
    }
}

public static boolean checkTerminated(boolean done, boolean empty, StreamObserver observer, TransferService queue, ResultLogger disposable, io.reactivex.internal.util.c_2 state) {
    // This check runs before the done check and disposes without a null test; an error wins over
    // completion, and done with items left returns false so they drain first.
    if (state.d()) {
        queue.clear();
        disposable.dispose();
        return true;
    }
    if (done) {
        Throwable e = state.e();
        if (e != null) {
            queue.clear();
            if (disposable != null) {
                disposable.dispose();
            }
            observer.onError(e);
            return true;
        }
        if (empty) {
            if (disposable != null) {
                disposable.dispose();
            }
            observer.onComplete();
            return true;
        }
    }
    return false;
}


/**
 * 将 int 的 4 个字节以大端序（注意网络通信默认是使用大端序即 BigEndian）写入至流中
 */
public static void writeInt(int v, ByteSink out) {
    // Most significant byte first: 0x01020304 writes 0x01, 0x02, 0x03, 0x04.
    out.write((byte) (v>>>24));
    out.write((byte) (v>>>16));
    out.write((byte) (v>>>8));
    out.write((byte) v);
}

public static boolean objectEquals(Object obj1, Object obj2) {
    // Two nulls compare equal; a null first argument with a non-null second gives false without
    // calling equals.
    return (obj1 == obj2) || (obj1 != null && obj1.equals(obj2));
}

}
