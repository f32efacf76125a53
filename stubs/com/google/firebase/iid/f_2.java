// Stand-in for a shrunk Firebase Instance ID class (one pending messenger IPC request; no served
// library holds it under this name): its id, and the task it fails with an error.
package com.google.firebase.iid;

import com.google.android.gms.tasks.TaskCompletionSource;

public class f_2 {
    public final int a;
    public final TaskCompletionSource<Object> b = new TaskCompletionSource<>();

    public f_2(int id) {
        this.a = id;
    }

    /** Fails the request with the error. */
    public final void c(zzag error) {
        b.trySetException(error);
    }
}
