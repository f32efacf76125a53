// Stand-in for a shrunk Firebase Instance ID class (the messenger IPC error; no served library
// holds it under this name): an exception with the error code it was made with.
package com.google.firebase.iid;

public final class zzag extends Exception {
    public final int code;

    public zzag(int code, String message) {
        super(message);
        this.code = code;
    }
}
