// Stand-in for a shrunk Firebase Instance ID class (the messenger IPC client's connection; no
// served library holds it under this name): the pending requests by id; a(code, reason) fails
// them all, c() is where the real one unbinds once idle (here there is no service to unbind).
package com.google.firebase.iid;

import android.util.SparseArray;

public class p0_2 {
    public final SparseArray<f_2> e = new SparseArray<>();

    public synchronized void a(int code, String reason) {
        for (int i = 0; i < e.size(); i++) {
            e.valueAt(i).c(new zzag(code, reason));
        }
        e.clear();
    }

    public synchronized void c() {
    }
}
