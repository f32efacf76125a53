/*
 * Interface for adding a result listener that runs on a given executor, and for dispatching a
 * result.
 */
package app.firebase;

import com.google.firebase.iid.f0_2;

import java.util.concurrent.Executor;

public interface TaskRegistrar {
    void addListener(Executor executor, ResultLogger resultLogger);

    void dispatchResult(f0_2 cancelListener);
}
